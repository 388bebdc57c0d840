/*
 * Maps a fixed action code to an operation on the report activity. The speed codes change the
 * activity's max-speed field, then call updateSelectedMaxSpeed to clamp and redraw it, then halt
 * the send button's timed run. Code 0 changes the red-light state only by way of the switch.
 */
package nl.talririx.controllers.activities.report;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import nl.talririx.R;
import nl.talririx.fmcore.views.ProgressButton;

// action: 0 toggles the red light switch, 1 goes back, 2 sends the report, 3 lowers and 4 raises the max speed
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Cast to ReportWelreNixActivity for every action, so it must be one.
     */
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The nested checks pick the action. A code outside 0 to 4 reaches throw null, which
        // raises a NullPointerException.
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            ReportWelreNixActivity reportWelreNixActivity = (ReportWelreNixActivity) this.target;
                            int currentlySelectedMaxSpeed = reportWelreNixActivity.currentlySelectedMaxSpeed;
                            // Zero means no speed is chosen, so raising starts at the lowest step,
                            // 30. Otherwise the speed goes up by 10: 130 becomes 140, which
                            // updateSelectedMaxSpeed turns back into 0 and shows as "?".
                            if (currentlySelectedMaxSpeed == 0) {
                                reportWelreNixActivity.currentlySelectedMaxSpeed = 30;
                            } else {
                                reportWelreNixActivity.currentlySelectedMaxSpeed = currentlySelectedMaxSpeed + 10;
                            }
                            ((ReportWelreNixActivity) this.target).updateSelectedMaxSpeed();
                            ProgressButton progressButton = (ProgressButton) ((ReportWelreNixActivity) this.target)._$_findCachedViewById(R.id.sendButton);
                            if (progressButton != null) {
                                // Stops the send button run that onStart began with
                                // reportWelreNixAndFinish as its callback.
                                progressButton.stop();
                                return;
                            }
                            return;
                        }
                        throw null;
                    }
                    ReportWelreNixActivity reportWelreNixActivity = (ReportWelreNixActivity) this.target;
                    // There is no lower bound here, so updateSelectedMaxSpeed maps the result: 30
                    // becomes 20 and then 0 ("?"), and 0 becomes -10, which wraps to 130.
                    reportWelreNixActivity.currentlySelectedMaxSpeed = reportWelreNixActivity.currentlySelectedMaxSpeed - 10;
                    reportWelreNixActivity.updateSelectedMaxSpeed();
                    ProgressButton progressButton = (ProgressButton) ((ReportWelreNixActivity) this.target)._$_findCachedViewById(R.id.sendButton);
                    // As with raising, a manual change halts the send button's timed run.
                    if (progressButton != null) {
                        progressButton.stop();
                    }
                } else {
                    ((ReportWelreNixActivity) this.target).reportWelreNixAndFinish();
                }
            } else {
                ((ReportWelreNixActivity) this.target).finish();
            }
        } else {
            // Toggling fires the switch's CheckedChangeListener, which sets the flag, refreshes
            // the label and stops the send button.
            SwitchCompat switchCompat = (SwitchCompat) ((ReportWelreNixActivity) this.target)._$_findCachedViewById(R.id.redLightSwitch);
            if (switchCompat != null) {
                switchCompat.toggle();
            }
        }
    }
}
