package nl.talririx.controllers.fragments.settings.general.autostart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.vtrafic.app.R;

import app.alerts.AppVariant;
import app.alerts.PreferenceKeys;
import app.ui.settings.fmone.AutostartToggleListener;
import app.ui.settings.fmone.FmOneLinkListener;
import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.views.settings.SettingsNormalLayout;
import unnamed.AutoStartCheckedListener;

/**
 * Auto start by the paired device: a switch, and while it is on the choice of starting in the
 * background or in the foreground (from Android Q on only the foreground is possible), and a link
 * to the device's page.
 */
public final class SettingsAutostartFMOneFragment extends BaseSettingsFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_autostart_fmone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        SettingsNormalLayout row = (SettingsNormalLayout) findView(R.id.settingFmOneAutoStart);
        boolean enabled = PreferenceKeys.fmOneAutoStart.getBoolean(context);
        row.toggle.setChecked(enabled);
        int visibility = enabled ? View.VISIBLE : View.GONE;
        findView(R.id.autoStartBehaviourContainer).setVisibility(visibility);
        findView(R.id.autoStartBehaviourParentContainer).setVisibility(visibility);
        row.findCachedViewById(R.id.newTxtDescription).setVisibility(visibility);
        row.setOnClickListener(new AutostartToggleListener(row, this, context));
        updateAutostartOptions(context);
        ((RadioButton) findView(R.id.autoStartInBackground)).setOnCheckedChangeListener(new AutoStartCheckedListener(0, this, context));
        ((RadioButton) findView(R.id.autoStartInForeground)).setOnCheckedChangeListener(new AutoStartCheckedListener(1, this, context));
        findView(R.id.fmOneLink).setOnClickListener(new FmOneLinkListener(context));
    }

    /** Checks the stored choice; from Android Q on only starting in the foreground can be picked. */
    private void updateAutostartOptions(Context context) {
        RadioButton background = (RadioButton) findView(R.id.autoStartInBackground);
        RadioButton foreground = (RadioButton) findView(R.id.autoStartInForeground);
        boolean inBackground = !AppVariant.isAndroidQOrLater() && PreferenceKeys.motionAutoStartBg.getBoolean(context);
        background.setEnabled(!AppVariant.isAndroidQOrLater());
        if (background.isChecked() != inBackground) {
            background.setChecked(inBackground);
        }
        if (foreground.isChecked() == inBackground) {
            foreground.setChecked(!inBackground);
        }
    }

    public static void access$updateAutostartOptions(SettingsAutostartFMOneFragment fragment, Context context) {
        fragment.updateAutostartOptions(context);
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.settings_fm_one_auto_start);
    }
}
