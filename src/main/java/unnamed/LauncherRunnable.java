/*
 * Runs one of two launcher steps, chosen by kind. Kind 0 finishes service start-up on
 * LauncherActivity. When AppVariant.isTruckmeisterVariant() is true, it marks PDA data as
 * initialized, calls init and schedules the activity's delayed runnable. Otherwise it marks the
 * service as launched and lets the activity check whether launching is done. Kind 1 makes a
 * ProgressBar visible, since 0 is View.VISIBLE.
 */
package unnamed;

import android.widget.ProgressBar;

import app.alerts.AppVariant;
import app.alerts.ColorUtils;
import app.util.logging.LogHelper;
import nl.talririx.controllers.activities.launcher.LauncherActivity;

import org.slf4j.Logger;

public final class LauncherRunnable implements Runnable
{

    public final int kind;
    /**
     * Must be a LauncherActivity for kind 0 and a ProgressBar for kind 1; a mismatch ends in a
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void run()
    {
        switch(kind)
        {
        case 0:
        {
            LauncherActivity launcheractivity;
            if(!AppVariant.isTruckmeisterVariant())
            {
                launcheractivity = (LauncherActivity)target;
                launcheractivity.serviceIsLaunched = true;
                LauncherActivity.access$checkIfDone(launcheractivity);
                return;
            }
            Logger logger = LogHelper.truckmeisterLogger;
            ColorUtils.log(logger, "No PDA data received (not logged in), start initializing service");
            launcheractivity = (LauncherActivity)target;
            launcheractivity.pdaInitialized = true;
            launcheractivity.init();
            LauncherActivity.access$executeRunnableAfterTimeHasPassed((LauncherActivity)target);
            return;
        }

        case 1:
            ((ProgressBar)target).setVisibility(0);
            return;

        default:
            throw null;
        }
    }

    public LauncherRunnable(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }
}
