package app.models;

/** The country and language that localized texts (such as AlertC causes) are looked up for. */
public final class LocaleSettings {
    public final String countryCode;
    public final String languageCode;

    public LocaleSettings(String countryCode, String languageCode) {
        this.countryCode = countryCode;
        this.languageCode = languageCode;
    }
}
