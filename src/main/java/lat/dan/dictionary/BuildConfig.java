package lat.dan.dictionary;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
