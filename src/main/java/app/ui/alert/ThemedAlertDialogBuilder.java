package app.ui.alert;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import com.vtrafic.app.R;

import androidx.appcompat.app.AlertDialog;

/**
 * Builder that defaults to the app's alert theme and tints the dialog's buttons with one app
 * color.
 */
public class ThemedAlertDialogBuilder extends AlertDialog.Builder {

    public ThemedAlertDialogBuilder(final Context context) {
        super(context, R.style.Theme_Default_Dialog_Alert);
    }

    public ThemedAlertDialogBuilder(final Context context, final int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns null instead of a dialog when an activity is finishing, so callers must handle null.
     */
    @Override
    public AlertDialog show() {
        // No dialog is built for an activity that is finishing
        if ((getContext() instanceof Activity) && ((Activity) getContext()).isFinishing()) {
            return null;
        }
        return buildWithButtonColors();
    }

    /**
     * Convenience method for building a dialog, using an alternative
     * font color. This applies to the positive, negative and neutral buttons.
     *
     * @return alert dialog with custom button color
     */
    public final AlertDialog buildWithButtonColors() {
        AlertDialog dialog = super.show();
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // Each button is checked for null, and only the ones present are tinted.
        if (positiveButton != null) {
            positiveButton.setTextColor(getContext().getResources().getColor(R.color.fav_roads));
        }
        if (neutralButton != null) {
            neutralButton.setTextColor(getContext().getResources().getColor(R.color.fav_roads));
        }
        if (negativeButton != null) {
            negativeButton.setTextColor(getContext().getResources().getColor(R.color.fav_roads));
        }
        return dialog;
    }
}
