// Stand-in for the native navigator's route state (mapbox-navigation-native, not served and native code):
// the states that the navigation SDK 0.26 reads.
package com.mapbox.navigator;

public enum RouteState {
    INVALID, INITIALIZED, TRACKING, COMPLETE, OFFROUTE, STALE
}
