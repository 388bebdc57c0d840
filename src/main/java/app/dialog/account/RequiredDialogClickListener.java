/*
 * Routes taps on the three buttons of AccountRequiredDialog by the index fixed at construction.
 * Register and login open their activity from the dialog's context and then dismiss the dialog,
 * while close only dismisses it. The target is cast to AccountRequiredDialog on each click, so it
 * must be one.
 */
package app.dialog.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import nl.talririx.controllers.activities.login.LoginActivity;
import nl.talririx.controllers.activities.register.RegisterActivity;

public final class RequiredDialogClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public RequiredDialogClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    // 0: register, 1: login, 2: close
    @Override
    public final void onClick(View it) {
        Context context;
        Intent intent;
        switch (this.index) {
            case 0:
                // The context is read from the dialog before the dialog is dismissed below.
                context = ((AccountRequiredDialog) this.target).getContext();
                intent = new Intent(((AccountRequiredDialog) this.target).getContext(), RegisterActivity.class);
                // Passes false under the backToMainOnBackPress key to RegisterActivity; the login
                // branch sends the same value.
                intent.putExtra("backToMainOnBackPress", false);
                context.startActivity(intent);
                ((AccountRequiredDialog) this.target).dismiss();
                return;
            case 1:
                context = ((AccountRequiredDialog) this.target).getContext();
                intent = new Intent(((AccountRequiredDialog) this.target).getContext(), LoginActivity.class);
                intent.putExtra("backToMainOnBackPress", false);
                context.startActivity(intent);
                ((AccountRequiredDialog) this.target).dismiss();
                return;
            case 2:
                ((AccountRequiredDialog) this.target).dismiss();
                return;
            default:
                // Any other index throws NullPointerException.
                throw null;
        }
    }
}
