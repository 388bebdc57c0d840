/*
 * Shared no-op handler that keeps the continue button inert while input is invalid.
 */
package app.dialog.account;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View it) {
    }
}
