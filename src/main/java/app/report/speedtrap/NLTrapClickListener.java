/*
 * Click handler for a row in the automatic NL speed trap list: it keeps the passed trap and the
 * row's view holder, and on click queues a SpeedTrapReportRunnable for that trap and the holder's
 * fragment on the UI thread.
 */
package app.report.speedtrap;

import android.app.Activity;
import android.view.View;

import nl.talririx.controllers.fragments.report.speedtrap.ReportSpeedTrapNLAutomaticFragment;

import app.state.DriveSession.PassedHmp;

public final class NLTrapClickListener implements View.OnClickListener {
    public final PassedHmp trap;
    public final ReportSpeedTrapNLAutomaticFragment.HmpRoadViewHolder owner;

    public NLTrapClickListener(ReportSpeedTrapNLAutomaticFragment.HmpRoadViewHolder hmpRoadViewHolder, PassedHmp passedHmp) {
        this.owner = hmpRoadViewHolder;
        this.trap = passedHmp;
    }

    @Override
    public final void onClick(View view) {
        ReportSpeedTrapNLAutomaticFragment reportSpeedTrapNLAutomaticFragment = this.owner.fragment;
        PassedHmp passedHmp = this.trap;
        Activity activity = reportSpeedTrapNLAutomaticFragment.getActivity();
        // getActivity returns null once the fragment is detached, so a click at that moment is
        // ignored.
        if (activity != null) {
            activity.runOnUiThread(new SpeedTrapReportRunnable(reportSpeedTrapNLAutomaticFragment, passedHmp));
        }
    }
}
