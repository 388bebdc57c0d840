package nl.talririx.models.enums;

/**
 * C-ITS build variant: which C-ITS features a build offers and the suffix of its version name.
 * The app runs as NONE (AppVariant.getCitrusVariant).
 */
public enum CitrusVariant {
    NONE("", true, true, false, false),
    COLRUYT_BASELINE_MEASUREMENT("-colruyt", false, false, false, true),
    INTERCOR_BASELINE_MEASUREMENT("-intercor", false, false, false, false),
    DEVENTER("-deventer", true, true, true, false);

    private final String versionSuffix;
    private final boolean vmsEnabled;
    private final boolean vriEnabled;
    private final boolean impactAttenuatorEnabled;
    private final boolean dispatchingEnabled;

    CitrusVariant(String versionSuffix, boolean vmsEnabled, boolean vriEnabled, boolean impactAttenuatorEnabled, boolean dispatchingEnabled) {
        this.versionSuffix = versionSuffix;
        this.vmsEnabled = vmsEnabled;
        this.vriEnabled = vriEnabled;
        this.impactAttenuatorEnabled = impactAttenuatorEnabled;
        this.dispatchingEnabled = dispatchingEnabled;
    }

    public final String getVersionSuffix() {
        return versionSuffix;
    }

    public final boolean isVMSEnabled() {
        return vmsEnabled;
    }

    public final boolean isVRIEnabled() {
        return vriEnabled;
    }

    public final boolean isImpactAttenuatorEnabled() {
        return impactAttenuatorEnabled;
    }

    public final boolean isDispatchingEnabled() {
        return dispatchingEnabled;
    }

    /** Closed bridges come as road events with the signs' events: where signs are shown, closed bridges are too. */
    public final boolean isCitsBridgeClosedEnabled() {
        return vmsEnabled;
    }

    /** A base URL of its own for the C-ITS connection; no variant has one, so the stored or default URL is used. */
    public final landeto.cits.sdk.core.model.enums.CITSBaseURL getOverrideCITSBaseURL() {
        return null;
    }

    /** The baseline-measurement builds only record; they run no early warnings. */
    public final boolean isBaselineMeasurement() {
        return this == COLRUYT_BASELINE_MEASUREMENT || this == INTERCOR_BASELINE_MEASUREMENT;
    }
}
