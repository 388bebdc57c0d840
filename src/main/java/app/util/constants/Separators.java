/*
 * Reads the file.separator system property once, when the interface is initialized, and exposes it
 * as a constant.
 */
package app.util.constants;

public interface Separators {
    /** System-dependent directory separator */
    public String separator = createSeparator();

    public static String createSeparator() {
        System.getProperty("file.encoding");
        return System.getProperty("file.separator");
    }
}
