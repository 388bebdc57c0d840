/*
 * Keeps the activity's red-light flag in step with the switch. It stores the new state, reruns the
 * label updater and then halts the send button's timed run.
 */
package nl.talririx.controllers.activities.report;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function0;

import nl.talririx.R;
import nl.talririx.fmcore.views.ProgressButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ReportWelreNixActivity activity;
    public final Function0 labelUpdater;

    public CheckedChangeListener(Function0 labelUpdater, ReportWelreNixActivity reportWelreNixActivity) {
        this.labelUpdater = labelUpdater;
        this.activity = reportWelreNixActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.isRedLightCam = isChecked;
        // This must follow the flag assignment, since the label updater reads isRedLightCam to
        // choose yes or no.
        this.labelUpdater.invoke();
        ProgressButton progressButton = (ProgressButton) this.activity._$_findCachedViewById(R.id.sendButton);
        if (progressButton != null) {
            progressButton.stop();
        }
    }
}
