/*
 * Reports, once per process, whether the current activity is in multi-window mode in landscape,
 * caching the answer in public static flags.
 */
package app.alerts;

import android.app.Activity;
import android.os.Build;

import app.alert.OrientationUtils;

import nl.talririx.TalririxApplication;

public class MultiWindowCheck {
    public static boolean multiWindowActive=false;
    public static boolean multiWindowChecked =false;
    public static boolean isInMultiWindow() {
        // The first call decides for good: if no activity is current at that point, every later
        // call also returns false. Setting multiWindowChecked back to false forces a fresh check.
        if (!multiWindowChecked) {
            multiWindowChecked=true;

            // The first call inspects the current activity; later calls use the stored flag.
            final Activity activity = TalririxApplication.Companion.getCurrentActivity();
            if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (activity.isInMultiWindowMode()) {
                    if (!OrientationUtils.isPortrait(activity)) {
                        multiWindowActive=true;
                        return true;
                    }
                }
            }
            return false;
        } else {
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && multiWindowActive);
        }
    }
}
