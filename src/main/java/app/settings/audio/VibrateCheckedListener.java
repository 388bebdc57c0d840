/*
 * Reacts to a choice in the vibration radio group of the audio settings. It stores the chosen mode
 * as two boolean preferences, logs an analytics event, and for the long and short modes plays a
 * sample vibration through the fragment. The listener shares the fragment's vibrator and cancels
 * any running vibration before it applies the new choice, so samples never overlap.
 */
package app.settings.audio;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.vtrafic.app.R;

import app.alerts.AppPreferences;
import app.utils.LoggerProvider;

import nl.talririx.controllers.fragments.settings.audio.SettingsAudioFragment;
import nl.talririx.fmcore.data.model.StringParam;

public final class VibrateCheckedListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * The host fragment. It owns the vibrator that is cancelled here and supplies the activity
     * used as the context for every preference write.
     */
    public final SettingsAudioFragment fragment;

    // region ---------------------------------------- Constructors ----------------------------------------------------------------------------------------

    public VibrateCheckedListener(SettingsAudioFragment fragment) {
        this.fragment = fragment;
    }

    // endregion

    // region ---------------------------------------- OnCheckedChangeListener -----------------------------------------------------------------------------

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {

        // Looks up the checked button inside the group. A cleared group reports View.NO_ID, which
        // matches no view, so that case ends at the null check.
        View clickedView = group.findViewById(id);

        if (clickedView == null) {
            // Do nothing when nothing selected.
            return;
        }

        // Skips ids that belong to a view in the group that is not a checkable button.
        if (!(clickedView instanceof CompoundButton)) {
            return;
        }

        // Cancel any previous vibrations.
        if (fragment.vibrator != null) {
            fragment.vibrator.cancel();
        }

        // The two flags stay mutually exclusive. Long sets signalVibrateLong and clears
        // signalVibrate, short does the reverse, and any other checked id clears both, which means
        // vibration is off. The sample lasts 5000 ms for long and 500 ms for short. Off plays no
        // sample.
        switch (id) {
            case R.id.settingVibrateLong:
                AppPreferences.setBoolean(fragment.getActivity(), AppPreferences.signalVibrateLong, true);
                AppPreferences.setBoolean(fragment.getActivity(), AppPreferences.signalVibrate, false);
                LoggerProvider.INSTANCE.logFlurryEventWithParams("settings - audio - action - vibrate", new StringParam[]{new StringParam("value", "long")});
                SettingsAudioFragment.vibrateFor(fragment, 5000L);
                break;

            case R.id.settingVibrateShort:
                AppPreferences.setBoolean(fragment.getActivity(), AppPreferences.signalVibrate, true);
                AppPreferences.setBoolean(fragment.getActivity(), AppPreferences.signalVibrateLong, false);
                LoggerProvider.INSTANCE.logFlurryEventWithParams("settings - audio - action - vibrate", new StringParam[]{new StringParam("value", "short")});
                SettingsAudioFragment.vibrateFor(fragment, 500L);
                break;

            default:
                AppPreferences.setBoolean(fragment.getActivity(), AppPreferences.signalVibrate, false);
                AppPreferences.setBoolean(fragment.getActivity(), AppPreferences.signalVibrateLong, false);
                LoggerProvider.INSTANCE.logFlurryEventWithParams("settings - audio - action - vibrate", new StringParam[]{new StringParam("value", "off")});
        }
    }

    // endregion
}
