package nl.talririx.controllers.activities.settings;

import android.view.View;

import com.vtrafic.app.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen as the user opens it and walks down its pages, one tapped row after another. */
public final class SettingsPath {
    private SettingsPath() {
    }

    /** Opens the settings screen and taps the given rows in turn, each on the page that the one before opened. */
    public static SettingsActivity open(int... rows) {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (int row : rows) {
            tap(activity.findViewById(row));
        }
        return activity;
    }

    /** Taps a settings row and lets what it opens settle. */
    public static void tap(View row) {
        row.findViewById(R.id.mainLayout).performClick();
        ShadowLooper.idleMainLooper();
    }
}
