/*
 * Runnable that, when run, dismisses the AddRouteDialog passed to its constructor and keeps no
 * other state.
 */
package app.dialogs.dismiss;

public final class DismissRunnable implements Runnable {
    public final AddRouteDialog dialog;

    public DismissRunnable(AddRouteDialog addRouteDialog) {
        this.dialog = addRouteDialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
    }
}
