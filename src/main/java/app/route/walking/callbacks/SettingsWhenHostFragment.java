package app.route.walking.callbacks;

import nl.talririx.controllers.activities.route.WalkingRouteActivity;

/** The walking-route screen as its route callbacks reach it. */
public final class SettingsWhenHostFragment {
    public final WalkingRouteActivity activity;

    public SettingsWhenHostFragment(WalkingRouteActivity activity) {
        this.activity = activity;
    }
}
