/*
 * Handles three buttons on a DashboardAlertView, chosen by id. Ids 0 and 1 both run its
 * closeRunnable, show a thanks message and schedule closeRunnable again, while id 2 reveals the
 * verify buttons and hides the rate button. The view is held as Object and cast on each use, so a
 * wrong type fails only at click time.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import nl.talririx.R;
import nl.talririx.views.alerts.v2.dashboard.DashboardAlertView;
import android.view.View;

public final class DashboardAlertClickListener implements android.view.View.OnClickListener {
    public final int id;
    public final Object alertView;

    public final void onClick(android.view.View view) {
        switch (this.id) {
            case 0:
                ((DashboardAlertView) this.alertView).closeRunnable.run();
                DashboardAlertView.showThanksMessage((DashboardAlertView) this.alertView);
                ((DashboardAlertView) this.alertView).postDelayed(((DashboardAlertView) this.alertView).closeRunnable, 10000);
                return;
            case 1:
                ((DashboardAlertView) this.alertView).closeRunnable.run();
                DashboardAlertView.showThanksMessage((DashboardAlertView) this.alertView);
                ((DashboardAlertView) this.alertView).postDelayed(((DashboardAlertView) this.alertView).closeRunnable, 10000);
                return;
            case 2:
                LinearLayout linearLayout = (LinearLayout) ((DashboardAlertView) this.alertView).findCachedViewById(R.id.verifyButtons);
                // The hidden rate button also gives up its layout
                // space.
                linearLayout.setVisibility(View.VISIBLE);
                Button button = (Button) ((DashboardAlertView) this.alertView).findCachedViewById(R.id.rateButton);
                button.setVisibility(View.GONE);
                return;
            default:
                throw null;
        }
    }

    public DashboardAlertClickListener(int id, Object alertView) {
        this.id = id;
        this.alertView = alertView;
    }
}
