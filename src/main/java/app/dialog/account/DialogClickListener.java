/*
 * One click handler serves both close controls of ValidationMailSentDialog, told apart by the
 * index it was built with.
 */
package app.dialog.account;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public DialogClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    // 0: close icon, 1: bottom close button; both dismiss the dialog
    @Override
    public final void onClick(View it) {
        switch (this.index) {
            case 0:
            case 1:
                ((ValidationMailSentDialog) this.target).dismiss();
                return;
            default:
                // Any other index throws NullPointerException, since throwing null does so.
                throw null;
        }
    }
}
