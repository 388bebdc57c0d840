/*
 * Stateless button listener shared through one instance; a click cancels the dialog, which, unlike
 * dismiss, also runs its cancel listener.
 */
package app.dialogs.exit;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
    public static final CancelOnClickListener INSTANCE = new CancelOnClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
