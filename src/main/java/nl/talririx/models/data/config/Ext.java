package nl.talririx.models.data.config;

/**
 * One extension entry of the remote config (a named value), stored as JSON under configExt.
 */
public final class Ext {
    public String name;
    public String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
