/*
 * Shows one switch bound to the fcdEnabled preference. The switch starts from the stored value,
 * and each toggle writes the new value back and logs an analytics event with it. Opening the
 * screen logs a separate screen event.
 */
package nl.talririx.controllers.fragments.settings.advanced.general;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.vtrafic.app.R;

import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import app.utils.AppUtils;
import nl.talririx.fmcore.data.model.StringParam;
import app.alert.PreferenceKeys;

public class SettingsFcdFragment extends BaseSettingsFragment {
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    AppUtils.logFlurryEventNoParams("settings - fcd - screen");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.setting_fcd, container, false);

    SwitchCompat fcdToggle = rootView.findViewById(R.id.enableFcdToggle);
    // The switch is seeded before the listener is attached, so this initial setChecked neither
    // writes the preference nor logs a toggle event.
    fcdToggle.setChecked(PreferenceKeys.fcdEnabled.get(getActivity()));

    fcdToggle.setOnCheckedChangeListener( (btn, checked) -> {
        PreferenceKeys.fcdEnabled.set(btn.getContext(), checked);
        // String.valueOf sends the flag as the text "true" or "false".
        AppUtils.logFlurryEventWithParams("settings - action - toggle fcd", new StringParam[]{new StringParam("value", String.valueOf(checked))});
    });

    return rootView;
  }

  @Override public String getPageTitle() {
    return getString(R.string.setting_fcd_list_title);
  }
}
