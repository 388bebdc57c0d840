/*
 * Alert builder configured as the exit confirmation, with the app name in its title; callers still
 * have to create and show it.
 */
package app.dialogs.exit;

import android.content.Context;

import com.vtrafic.app.R;

import app.ui.alert.ThemedAlertDialogBuilder;

public final class ExitDialog extends ThemedAlertDialogBuilder {
    public ExitDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.view_alert_exit_title, new Object[]{context.getString(R.string.app_name)}));
        String dontShowText = context.getString(R.string.common_dont_show_popup);
        // Passing null for the checked states makes the box start unchecked.
        setMultiChoiceItems(new CharSequence[]{dontShowText}, null, new DontShowExitListener(context));
        setPositiveButton(context.getString(R.string.action_exit), new ExitConfirmListener(context));
        setNegativeButton(context.getString(R.string.action_cancel), CancelOnClickListener.INSTANCE);
    }
}
