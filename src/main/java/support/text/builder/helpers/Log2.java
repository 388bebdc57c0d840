package support.text.builder.helpers;

/** Shared string-building snippet. */
public final class Log2 {
    private Log2() {
    }

    /** A builder holding both texts, one after the other. */
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
