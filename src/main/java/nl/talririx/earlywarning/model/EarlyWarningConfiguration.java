package nl.talririx.earlywarning.model;

/**
 * Who asks for early warnings: the client's name, version and build number (sent in the user
 * agent) and the language the warnings come in.
 */
public class EarlyWarningConfiguration {
    public static final Companion Companion = new Companion();

    private final String clientName;
    private final String clientVersion;
    private final int clientBuildNumber;
    private final String languageCode;

    public EarlyWarningConfiguration(String clientName, String clientVersion, int clientBuildNumber, String languageCode) {
        this.clientName = clientName;
        this.clientVersion = clientVersion;
        this.clientBuildNumber = clientBuildNumber;
        this.languageCode = languageCode;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public int getClientBuildNumber() {
        return clientBuildNumber;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public static final class Companion {
        /** The configuration of a stopped manager. */
        public EarlyWarningConfiguration getEmptyConfiguration() {
            return new EarlyWarningConfiguration("", "", 0, "");
        }
    }
}
