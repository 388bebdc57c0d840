/*
 * One click listener class whose integer action chooses what a tap does on the
 * SignalIncidentFragment held as target: close, rate positive, rate negative, or close from the
 * thanks view. Ratings are forwarded to SignalIncidentFragment.verifyReport, with the report
 * source chosen from the fragment's fromMap flag.
 */
package nl.talririx.controllers.fragments.signal;

import android.view.View;
import android.widget.LinearLayout;

import app.report.rating.ReportSource;

import nl.talririx.R;

/**
 * Click handler shared by the incident signal views; the action selects
 * close (0), rate positive (1), rate negative (2) or close from the thanks view (3).
 */
public final class SignalIncidentClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be a SignalIncidentFragment, because every action casts it to that type.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = action;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // An action outside 0 to 3 reaches throw null, which raises a
                        // NullPointerException.
                        throw null;
                    }
                    ((SignalIncidentFragment) target).notifyListener();
                    ((LinearLayout) ((SignalIncidentFragment) target)._$_findCachedViewById(R.id.thanksContainer)).removeCallbacks(null);
                    return;
                }
                SignalIncidentFragment fragment = (SignalIncidentFragment) target;
                Boolean isMap = fragment.fromMap;
                // The source is MAP when fromMap is true and DEFAULT otherwise; false records a
                // negative rating.
                SignalIncidentFragment.verifyReport(fragment, false, isMap.booleanValue() ? ReportSource.MAP : ReportSource.DEFAULT);
                return;
            }
            SignalIncidentFragment fragment = (SignalIncidentFragment) target;
            Boolean isMap = fragment.fromMap;
            // Same as action 2, but passes true for a positive rating.
            SignalIncidentFragment.verifyReport(fragment, true, isMap.booleanValue() ? ReportSource.MAP : ReportSource.DEFAULT);
            return;
        }
        ((SignalIncidentFragment) target).notifyListener();
    }

    public SignalIncidentClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
