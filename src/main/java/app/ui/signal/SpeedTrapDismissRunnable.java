/*
 * Delayed task that finishes a rated speed trap report: it first clears the fragment's pending
 * dismiss reference, then, only while the fragment is still attached, passes the current report to
 * the notification service with false and notifies the fragment's listener.
 */
package app.ui.signal;

import android.content.Context;

import app.alert2.AppNotificationServiceProvider;

public final class SpeedTrapDismissRunnable implements Runnable {
    public final Context context;
    public final SignalSpeedTrapHandler listener;

    public SpeedTrapDismissRunnable(SignalSpeedTrapHandler signalSpeedTrapHandler, Context context2) {
        this.listener = signalSpeedTrapHandler;
        this.context = context2;
    }

    @Override
    public final void run() {
        // Reset before the attachment check so no dismissal is left marked as pending even when
        // the fragment has gone and the update is skipped.
        this.listener.fragment.dismissRunnable = null;
        if (this.listener.fragment.isAdded()) {
            AppNotificationServiceProvider.getInstance(this.context).updateReport(this.listener.fragment.currentReport, false);
            this.listener.fragment.notifyListener();
        }
    }
}
