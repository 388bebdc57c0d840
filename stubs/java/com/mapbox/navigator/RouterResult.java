// Stand-in for the native navigator's offline routing result (mapbox-navigation-native, not served and native
// code). The stand-in navigator has no offline tiles, so it never finds a route.
package com.mapbox.navigator;

public class RouterResult {
    private final String json;
    private final boolean success;

    public RouterResult(String json, boolean success) {
        this.json = json;
        this.success = success;
    }

    public String getJson() {
        return json;
    }

    public boolean getSuccess() {
        return success;
    }
}
