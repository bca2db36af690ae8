package androidx.activity;

/**
 * String helpers.
 */
public final class h_2 {
    private h_2() {
    }

    /** The three parts joined: ("item ", 3, " is wrong") gives "item 3 is wrong". */
    public static String i(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
