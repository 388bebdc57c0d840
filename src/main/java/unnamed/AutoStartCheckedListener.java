/*
 * Keeps two auto-start radio buttons on SettingsAutostartFMOneFragment mutually exclusive and
 * records which one was chosen. Kind 0 serves the background option and kind 1 the foreground
 * option. When a button is checked and AppVariant.isAndroidQOrLater() is false, that kind unchecks
 * the other button, stores motionAutoStartBg as true or false and logs an analytics event with the
 * same value. Every call, checked or unchecked and on any Android version, ends by asking the
 * fragment to refresh its auto-start options.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.alerts.AppVariant;
import app.alerts.PreferenceKeys;
import app.utils.AppUtils;
import nl.talririx.R;
import nl.talririx.controllers.fragments.settings.general.autostart.SettingsAutostartFMOneFragment;
import nl.talririx.fmcore.data.model.StringParam;

public final class AutoStartCheckedListener implements CompoundButton.OnCheckedChangeListener
{

    /**
     * 0 for the background button and 1 for the foreground button; any other value throws
     * NullPointerException in onCheckedChanged.
     */
    public final int kind;
    /**
     * Held as Object and cast on use, so this must be a SettingsAutostartFMOneFragment and context
     * a Context, or a ClassCastException follows.
     */
    public final Object fragment;
    public final Object context;

    // Checking one auto start option unchecks the other one
    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked)
    {
        switch(kind)
        {
        case 0:
            if(isChecked && !AppVariant.isAndroidQOrLater())
            {
                RadioButton radiobutton = (AppCompatRadioButton)((SettingsAutostartFMOneFragment)fragment).findView(R.id.autoStartInForeground);
                radiobutton.setChecked(false);
                PreferenceKeys.motionAutoStartBg.putBoolean((Context)context, true);
                AppUtils.logFlurryEventWithParams("Talririx One Auto start", new StringParam[] {
                    new StringParam("value", String.valueOf(true))
                });
            }
            SettingsAutostartFMOneFragment.access$updateAutostartOptions((SettingsAutostartFMOneFragment)fragment, (Context)context);
            return;

        case 1:
            if(isChecked && !AppVariant.isAndroidQOrLater())
            {
                RadioButton radiobutton = (AppCompatRadioButton)((SettingsAutostartFMOneFragment)fragment).findView(R.id.autoStartInBackground);
                radiobutton.setChecked(false);
                PreferenceKeys.motionAutoStartBg.putBoolean((Context)context, false);
                AppUtils.logFlurryEventWithParams("Talririx One Auto start", new StringParam[] {
                    new StringParam("value", String.valueOf(false))
                });
            }
            SettingsAutostartFMOneFragment.access$updateAutostartOptions((SettingsAutostartFMOneFragment)fragment, (Context)context);
            return;

        default:
            throw null;
        }
    }

    public AutoStartCheckedListener(int kind, Object fragment, Object context)
    {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
    }
}
