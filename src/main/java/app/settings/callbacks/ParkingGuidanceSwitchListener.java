/*
 * Handles the parking-guidance switch. With an account, it stores the new state in
 * extraParkingGuidance, restarts the shared background service and logs the change with the user
 * name. With no account, it shows an error dialog and sets the row's toggle back to off.
 */
package app.settings.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.vtrafic.app.R;

import h.a.e.account.AccountProvider;
import app.alerts.PreferenceKeys;
import app.phoneid.prefs.PrefValue;
import app.singleton.SingletonHolder;
import app.tasks.factory.FlitsBackgroundService;
import app.service.BaseService;
import app.user.profile.UserProfile;
import app.util.logging.LogHelper;
import app.dialogs.information.InformationDialog;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsExtraFunctionsFragment;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class ParkingGuidanceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsNormalLayout layout;
    public final View view;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {

        if (AccountProvider.getAccount(layout.getContext()) != null) {
            PrefValue pref = PreferenceKeys.extraParkingGuidance;
            pref.putBoolean(button.getContext(), checked);

            SingletonHolder holder = FlitsBackgroundService.notificationHolder;
            BaseService service = (FlitsBackgroundService) holder.getInstance(view.getContext());
            service.stop();
            // Logging comes after the restart here, so an exception while stopping or starting
            // skips the log entry.
            service.start();

            Context context = layout.getContext();
            // For example, turning the switch off logs "Parking guidance disabled for <name>",
            // where the name comes from a second account lookup.
            StringBuilder builder = new StringBuilder().append("Parking guidance ").append(checked ? "enabled" : "disabled")
                    .append(" for ");
            UserProfile account = AccountProvider.getAccount(layout.getContext());
            LogHelper.logParkingGuidance(context, builder.append(account.getUserName()).toString());
        } else {
            // Without an account the preference is not written, and the dialog shows even when the
            // switch was being turned off.
            Context context = layout.getContext();
            Integer closeText = R.string.action_close;
            new InformationDialog(context, R.string.oops, R.string.parking_guidance_error_dialog_text, closeText, null, 16).show();
            layout.toggle.setChecked(false);
        }

    }

    public ParkingGuidanceSwitchListener(SettingsNormalLayout layout, SettingsExtraFunctionsFragment fragment, View view) {
        this.layout = layout;
        this.view = view;
    }

}
