package lat.dan.dictionary;

class OtherRecords10 {
    public static void check() {
        // Danish words from "rive itu" to "smuk": this word list is not in the sources, so it loads no record
    }
}
