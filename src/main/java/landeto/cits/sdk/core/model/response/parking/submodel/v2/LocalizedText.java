package landeto.cits.sdk.core.model.response.parking.submodel.v2;

/** A text in one language. */
public final class LocalizedText {
    private String lang;
    private String text;

    public String getLang() {
        return lang;
    }

    public String getText() {
        return text;
    }
}
