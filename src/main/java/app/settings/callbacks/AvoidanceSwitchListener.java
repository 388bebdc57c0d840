/*
 * Reacts to the report-avoidance switch. With an account, it logs the change, stores the new state
 * in the extraSocratesAmsterdam preference and restarts the shared background service. Without an
 * account, it shows an error dialog and turns the row's toggle back off.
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

public final class AvoidanceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsNormalLayout layout;
    public final View view;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Code to activate or deactivate Socrates here
        if (AccountProvider.getAccount(layout.getContext()) != null) {
            LogHelper logHelper = LogHelper.INSTANCE;
            Context context = layout.getContext();
            StringBuilder builder = new StringBuilder().append("Report avoidance enabled for user with email: ");
            // The account is fetched again here; the null check above is what allows getUserName
            // to be called on it.
            UserProfile account = AccountProvider.getAccount(layout.getContext());
            // The logged text is the fixed prefix followed by the user name, and it does not
            // depend on the new switch state.
            LogHelper.log(logHelper, context, builder.append(account.getUserName()).toString(), null, 4);

            PrefValue pref = PreferenceKeys.extraSocratesAmsterdam;
            // The preference is written with the button's context, and this happens before the
            // service restart below.
            pref.putBoolean(button.getContext(), checked);

            SingletonHolder holder = FlitsBackgroundService.notificationHolder;
            // The service instance comes from the shared notificationHolder, using the stored
            // view's context.
            BaseService service = (FlitsBackgroundService) holder.getInstance(view.getContext());
            // Stop is called before start, so that one shared instance goes through a full restart
            // on every toggle, on or off.
            service.stop();
            service.start();
        } else {
            // This branch also runs when the switch is turned off without an account: the dialog
            // appears in both directions, and the preference is left unchanged.
            Context context = layout.getContext();
            Integer closeText = R.string.action_close;
            new InformationDialog(context, R.string.oops, R.string.socrates_amsterdam_error_dialog_text, closeText, null, 16).show();
            layout.toggle.setChecked(false);
        }

    }

    public AvoidanceSwitchListener(SettingsNormalLayout layout, SettingsExtraFunctionsFragment fragment, View view) {
        this.layout = layout;
        this.view = view;
    }

}
