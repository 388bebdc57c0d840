/*
 * Runnable that shows the stored message as a toast in the stored context each time it runs.
 */
package app.ui.animation;

import android.content.Context;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final Context context;
    public final String message;

    public ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The value 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, message, 1).show();
    }
}
