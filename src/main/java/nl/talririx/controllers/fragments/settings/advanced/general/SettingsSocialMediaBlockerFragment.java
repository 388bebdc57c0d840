package nl.talririx.controllers.fragments.settings.advanced.general;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;

import com.vtrafic.app.R;

import app.alerts.AppPreferences;
import app.dialog.confirmation.ConfirmationDialog;
import app.settings.callbacks.SocialMediaBlockerCheckListener;
import app.settings.callbacks.SocialMediaBlockerDismissAction;
import app.settings.callbacks.SocialMediaToggleClickListener;
import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * The social media blocker switch. Blocking needs the app's access to notifications; switching it
 * on without that access first asks to grant it in the system settings.
 */
public final class SettingsSocialMediaBlockerFragment extends BaseSettingsFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_social_media_blocker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SettingsNormalLayout row = (SettingsNormalLayout) getCachedView(R.id.socialMediaBlockerSwitch);
        row.settingSwitch.setChecked(AppPreferences.getBoolean(view.getContext(), AppPreferences.blockSocialMedia) && hasNotificationAccess(view.getContext()));
        row.settingSwitch.setOnCheckedChangeListener(new SocialMediaBlockerCheckListener(this));
        row.setOnClickListener(new SocialMediaToggleClickListener(this));
    }

    public View getCachedView(int id) {
        return requireView().findViewById(id);
    }

    private static boolean hasNotificationAccess(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** Stores the switch; switching on without notification access asks for it instead. */
    public static void applyServiceState(SettingsSocialMediaBlockerFragment fragment, boolean enabled) {
        Context context = fragment.requireContext();
        if (enabled && !hasNotificationAccess(context)) {
            ((SettingsNormalLayout) fragment.getCachedView(R.id.socialMediaBlockerSwitch)).settingSwitch.setChecked(false);
            new ConfirmationDialog(context, fragment.getString(R.string.screen_settings_advanced_social_media_blocker),
                    fragment.getString(R.string.settings_social_media_blocker_access), false,
                    fragment.getString(android.R.string.ok), fragment.getString(android.R.string.cancel),
                    new SocialMediaBlockerDismissAction(fragment), null).show();
            return;
        }
        AppPreferences.setBoolean(context, AppPreferences.blockSocialMedia, enabled);
    }

    public static void openNotificationSettings(SettingsSocialMediaBlockerFragment fragment) {
        fragment.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.screen_settings_advanced_social_media_blocker);
    }
}
