package nl.talririx.models.data.config;

/**
 * The app's own part of the remote config: whether it still runs as a white label.
 */
public final class VTraffic {
    public Boolean whiteLabel;

    public Boolean getWhiteLabel() {
        return whiteLabel;
    }
}
