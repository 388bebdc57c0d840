/*
 * Opens a UsersAheadDialog on each click. The dialog is built from the context of the
 * NightmodeTextView given at construction, not from the clicked view passed to onClick.
 */
package nl.talririx.views;

import android.content.Context;
import android.view.View;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import app.dialogs.UsersAheadDialog;

public final class UsersAheadInfoListener implements View.OnClickListener {
    public final NightmodeTextView anchor;

    @Override
    public final void onClick(View view) {
        Context context = this.anchor.getContext();
        new UsersAheadDialog(context).show();
    }

    public UsersAheadInfoListener(NightmodeTextView nightmodeTextView) {
        this.anchor = nightmodeTextView;
    }
}
