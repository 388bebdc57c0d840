/*
 * Runnable that fits the map camera of the owner's WalkingRouteActivity to the from and to
 * locations. It performs the same camera move as the no-route branch of WalkingRouteCallback.
 */
package app.route.walking.callbacks;

import android.location.Location;

import app.alerts.ColorUtils;

import nl.talririx.controllers.activities.route.WalkingRouteActivity;
import nl.talririx.fmcore.models.data.Target;

public final class WalkingRouteRunnable implements Runnable {

    private final SettingsWhenHostFragment owner;
    private final Location from;
    private final Location to;

    public WalkingRouteRunnable(
            final SettingsWhenHostFragment settingsWhenHostFragment,
            final Location from,
            final Location to) {

        owner = settingsWhenHostFragment;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void run() {
        // Each Location is copied into a Target by latitude and longitude. The 48 dp padding is
        // turned into pixels by ColorUtils.dpToPixels for the owner's activity.
        WalkingRouteActivity.getPresenter(owner.activity)
                .moveCameraToBounds(kotlin.collections.CollectionsKt.listOf(
                new Target[]{
                        new Target(this.from.getLatitude(), this.from.getLongitude()),
                        new Target(this.to.getLatitude(), this.to.getLongitude())
                }),
                ColorUtils.dpToPixels(owner.activity, 48)
        );
    }
}
