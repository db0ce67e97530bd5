package lat.dan.dictionary;

class OtherRecords8 {
    public static void check() {
        // Danish words from "masse" to "opmærksomhed": this word list is not in the sources, so it loads no record
    }
}
