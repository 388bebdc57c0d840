/*
 * Applies a chosen warning time for a signal screen. It writes the seconds to the preference that
 * matches the screen's ordinal, closes the screen through the activity's back action, then logs an
 * analytics event with the value. The screen comes from the navigation arguments of the host's
 * settingsWhenFragment and is read twice in one run. The steps run in this order: store, navigate
 * back, log.
 */
package app.settings.signal;

import android.content.Context;

import androidx.activity.ComponentActivity;

import app.alerts.AppPreferences;

import app.utils.LoggerProvider;

import java.util.Map;

import nl.talririx.controllers.fragments.settings.advanced.signaling.SettingsWhenFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.data.preferences.AppPreference;
import nl.talririx.models.enums.SignalScreens;


public final class SettingsWhenRunnable implements Runnable {

    /**
     * Seconds to store and report. For example, 10 is logged with the value "10 s".
     */
    public final int seconds;

    /**
     * Supplies the context used for storage and the SettingsWhenFragment whose arguments and
     * activity are used.
     */
    public final SettingsWhenHostFragment host;

    // region ---------------------------------------- Constructors ----------------------------------------------------------------------------------------

    public SettingsWhenRunnable(int seconds, SettingsWhenHostFragment host, Map<Integer, Integer> dialogueValues) {
        this.seconds = seconds;
        this.host = host;
    }

    // endregion

    // region ---------------------------------------- Runnable --------------------------------------------------------------------------------------------

    @Override
    public final void run() {

        // The context comes from host.fragment, while the arguments and the activity come from
        // host.settingsWhenFragment.
        Context context = host.fragment.getContext();

        SettingsWhenFragment fragment = host.settingsWhenFragment;
        SignalScreens signalScreen = SettingsWhenFragment.getArgs(fragment).signalScreen;

        // Pick the seconds preference belonging to the signal screen; the fifth screen has none.
        AppPreference<Integer> secondsPreference;
        // Ordinal 4 and any ordinal above 6 leave the preference null, which is still passed to
        // setInt.
        switch (signalScreen.ordinal()) {
            case 0:
                secondsPreference = AppPreferences.signalSpeedTrapSeconds;
                break;
            case 1:
                secondsPreference = AppPreferences.signalWelreNixSeconds;
                break;
            case 2:
                secondsPreference = AppPreferences.signalSectionControlSeconds;
                break;
            case 3:
                secondsPreference = AppPreferences.signalTrafficJamSeconds;
                break;
            case 5:
                secondsPreference = AppPreferences.signalHotspotsSeconds;
                break;
            case 6:
                secondsPreference = AppPreferences.signalRoadWorksSeconds;
                break;
            default:
                secondsPreference = null;
                break;
        }

        // The preference is written before the back navigation below, so the value is stored even
        // if no activity is attached.
        AppPreferences.setInt(context, secondsPreference, seconds);

        ComponentActivity activity = host.settingsWhenFragment.getActivity();
        if (activity != null) {
            // When the fragment has no activity, no navigation happens, but the event below is
            // still logged.
            activity.onBackPressed();
        }

        // The event mapping differs from the preference mapping. Ordinals 4 and 6 share one event
        // name, and ordinal 4 still logs although nothing was stored.
        SignalScreens screen = host.settingsWhenFragment.getArgs().signalScreen;
        String event = null;
        switch (screen.ordinal()) {
            case 0: {
                event = "settings - flitsers - action - radius";
                break;
            }
            case 1: {
                event = "settings - flitspalen - action - radius";
                break;
            }
            case 2: {
                event = "settings - trajectcontroles - action - radius";
                break;
            }
            case 3: {
                event = "settings - files - action - radius";
                break;
            }
            case 4:
            case 6: {
                event = "settings - werkzaamheden - action - radius";
                break;
            }
            case 5: {
                event = "settings - hotspots - action - radius";
                break;
            }
            default:
                break;
        }

        // The event is null only for ordinals above 6, and then nothing is logged. For example,
        // ordinal 3 with 15 seconds logs the traffic jam event with the value "15 s".
        if (event != null) {
            LoggerProvider.INSTANCE.logFlurryEventWithParams(event,
                    new StringParam[]{new StringParam("value", new StringBuilder().append(seconds).append(" s").toString())});
        }
    }

    // endregion
}
