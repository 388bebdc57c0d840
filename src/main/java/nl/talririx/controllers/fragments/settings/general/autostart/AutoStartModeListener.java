/*
 * Reacts to the two radio buttons that choose whether motion auto-start runs in the background or
 * the foreground, keeping the buttons exclusive and the motionAutoStartBg preference in step. The
 * fragment creates one instance per button, passing a mode number, itself and its root view. Below
 * Android Q, a newly checked button unchecks its partner, saves the choice and logs it. Every
 * change ends by letting the fragment hide the foreground row when needed.
 */
package nl.talririx.controllers.fragments.settings.general.autostart;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.alerts.AppVariant;
import app.alerts.PreferenceKeys;
import app.utils.AppUtils;
import app.phoneid.prefs.PrefValue;

import nl.talririx.fmcore.data.model.StringParam;

public final class AutoStartModeListener implements CompoundButton.OnCheckedChangeListener {
    // Mode 0 belongs to the background button, mode 1 to the foreground button.
    public final int mode;
    /**
     * Held as Object and cast to SettingsAutostartMotionFragment on every use, so only that
     * fragment can be passed here.
     */
    public final Object fragment;
    public final Object view;

    public AutoStartModeListener(int mode, Object fragment, Object view) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode != 1) {
                throw null;
            }
            // From Android Q on, nothing is saved here; only the visibility check at the end runs.
            if (isChecked && !AppVariant.isAndroidQOrLater()) {
                RadioButton backgroundButton = (AppCompatRadioButton) ((SettingsAutostartMotionFragment) this.fragment)
                        ._$_findCachedViewById(nl.talririx.R.id.autoStartInBackground);
                // Unchecking the partner fires its own listener with isChecked false. That call
                // skips this branch and only reruns the visibility check.
                backgroundButton.setChecked(false);
                PrefValue backgroundPref = PreferenceKeys.motionAutoStartBg;
                Context context = ((View) this.view).getContext();
                backgroundPref.putBoolean(context, false);
                AppUtils.logEvent("setting - autostart motion - background or foreground",
                        new StringParam[]{new StringParam("value", String.valueOf(false))});
            }
            SettingsAutostartMotionFragment.access$setAutoStartForegroundGoneWhenNeeded((SettingsAutostartMotionFragment) this.fragment);
            return;
        }
        if (isChecked && !AppVariant.isAndroidQOrLater()) {
            RadioButton foregroundButton = (AppCompatRadioButton) ((SettingsAutostartMotionFragment) this.fragment)
                    ._$_findCachedViewById(nl.talririx.R.id.autoStartInForeground);
            foregroundButton.setChecked(false);
            PrefValue backgroundPref = PreferenceKeys.motionAutoStartBg;
            Context context = ((View) this.view).getContext();
            // The background button stores true and the foreground button stores false. The logged
            // value matches the stored one.
            backgroundPref.putBoolean(context, true);
            AppUtils.logEvent("setting - autostart motion - background or foreground",
                    new StringParam[]{new StringParam("value", String.valueOf(true))});
        }
        SettingsAutostartMotionFragment.access$setAutoStartForegroundGoneWhenNeeded((SettingsAutostartMotionFragment) this.fragment);
    }
}
