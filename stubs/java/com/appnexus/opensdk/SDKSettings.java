// Stand-in for the AppNexus ad SDK (com.appnexus.opensdk): the SDK-wide settings the app sets.
package com.appnexus.opensdk;

public final class SDKSettings {
    private static boolean useHttps;
    private static boolean locationEnabled;

    private SDKSettings() {
    }

    public static void useHttps(boolean use) {
        useHttps = use;
    }

    public static void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
    }
}
