/*
 * Click handler that passes its row's road label, fixed when the listener is created, to
 * selectRoad on the step 1 fragment owning the view holder.
 */
package app.report.speedtrap;

import android.view.View;

import nl.talririx.controllers.fragments.report.speedtrap.ReportSpeedTrapNLStep1Fragment;

public final class StepClickListener implements View.OnClickListener {
    public final String label;
    public final ReportSpeedTrapNLStep1Fragment.SelectRoadViewHolder owner;

    public StepClickListener(ReportSpeedTrapNLStep1Fragment.SelectRoadViewHolder stepViewHolder, String label) {
        this.owner = stepViewHolder;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        this.owner.fragment.selectRoad(this.label);
    }
}
