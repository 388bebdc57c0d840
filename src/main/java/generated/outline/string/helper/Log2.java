package generated.outline.string.helper;

/** Shared string-building snippet. */
public final class Log2 {
    private Log2() {
    }

    /** A builder holding both texts, one after the other. */
    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
