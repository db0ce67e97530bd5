package lat.dan.dictionary;

class OtherRecords13 {
    public static void check() {
        // Danish words after "vælger": this word list is not in the sources, so it loads no record
    }
}
