/*
 * Reacts to the voucher switch in a settings row. Turning it on needs a signed-in account. With
 * one, it logs the user, restarts the background service and stores true. Without one, it shows an
 * error dialog and flips the switch back off. Turning it off only stores false.
 */
package app.settings.callbacks;

import android.widget.CompoundButton;

import com.vtrafic.app.R;

import h.a.e.account.AccountProvider;
import app.alert.PreferenceKeys;
import app.dialogs.information.InformationDialog;
import app.service.BaseService;
import app.tasks.factory.FlitsBackgroundService;
import app.util.logging.LogHelper;

import nl.talririx.views.settings.SettingsNormalLayout;

public final class LfkToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingsNormalLayout layout;

  public LfkToggleListener(SettingsNormalLayout layout) {
    this.layout = layout;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    if (checked) {
      if (AccountProvider.getAccount(layout.getContext()) != null) {
        LogHelper.LFK_LOGGER
            .info("Lfk enabled for user with email: " + AccountProvider.getAccount(
                layout.getContext()).getUserName());

        // The shared service instance for this context is stopped and then started. The preference
        // is written only after that restart.
        BaseService service = (FlitsBackgroundService) FlitsBackgroundService.notificationService
            .getInstance(layout.getContext());
        service.stop();
        service.start();

        PreferenceKeys.extraLfkVouchers.putBoolean(button.getContext(), true);
      } else {
        InformationDialog dialog =
            new InformationDialog(layout.getContext(), R.string.oops,
                R.string.lfk_voucher_error_dialog_text,
                R.string.action_close, null, 16);

        dialog.show();
        // If this listener is attached to that same switch, unchecking it re-enters with checked
        // false, which stores false.
        layout.settingSwitch.setChecked(false);
      }
    } else {
      PreferenceKeys.extraLfkVouchers.putBoolean(button.getContext(), false);
    }
  }
}
