package nl.talririx.models.data.config;

/**
 * Texts of the remote config in one language (locale such as "nl"), as the config JSON holds them.
 */
public final class Translation {
    public String locale;
    public String footerText;
    public String closeText;
    public String closeTextBe;
    public String parkingDisabled;

    public String getLocale() {
        return locale;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getCloseText() {
        return closeText;
    }

    public String getCloseTextBe() {
        return closeTextBe;
    }

    public String getParkingDisabled() {
        return parkingDisabled;
    }
}
