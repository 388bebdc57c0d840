/*
 * Click listener that calls cancel, not dismiss, on the UsersAheadDialog it holds.
 */
package app.dialogs;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final UsersAheadDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
    
    public CancelClickListener(UsersAheadDialog dialog) {
        this.dialog = dialog;
    }
}
