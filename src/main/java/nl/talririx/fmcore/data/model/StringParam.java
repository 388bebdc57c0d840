package nl.talririx.fmcore.data.model;

/**
 * One named parameter of an analytics event: a key and its text value.
 */
public class StringParam {

    public final String key;
    public final String value;

    public StringParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
