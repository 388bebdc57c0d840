package nl.talririx.controllers.fragments.settings.advanced.general;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.vtrafic.app.R;

import app.alerts.AppPreferences;
import app.dialog.confirmation.ConfirmationDialog;
import app.settings.callbacks.OverlayPermissionAction;
import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * Whether the app shows its overlay over other apps. Switching it on without the permission to
 * draw over other apps first asks to grant it in the system settings.
 */
public final class SettingsOverlayFragment extends BaseSettingsFragment {
    /** The request code of the system permission screen (OverlayPermissionAction). */
    public static final int REQUEST_OVERLAY_PERMISSION = 2244;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_overlay, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final SettingsNormalLayout row = view.findViewById(R.id.showOverlaySetting);
        row.toggleSwitch.setChecked(AppPreferences.getBoolean(view.getContext(), AppPreferences.showOverlay) && Settings.canDrawOverlays(view.getContext()));
        row.toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                setOverlayEnabled(row, checked);
            }
        });
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row.toggleSwitch.toggle();
            }
        });
    }

    private void setOverlayEnabled(SettingsNormalLayout row, boolean enabled) {
        Context context = row.getContext();
        if (enabled && !Settings.canDrawOverlays(context)) {
            row.toggleSwitch.setChecked(false);
            new ConfirmationDialog(context, getString(R.string.common_overlay), getString(R.string.settings_overlay_permission),
                    false, getString(android.R.string.ok), getString(android.R.string.cancel),
                    new OverlayPermissionAction(requireActivity(), this), null).show();
            return;
        }
        AppPreferences.setBoolean(context, AppPreferences.showOverlay, enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        View view = getView();
        if (requestCode == REQUEST_OVERLAY_PERMISSION && view != null && Settings.canDrawOverlays(view.getContext())) {
            ((SettingsNormalLayout) view.findViewById(R.id.showOverlaySetting)).toggleSwitch.setChecked(true);
        }
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.common_overlay);
    }
}
