package app.walkthrough.actions;

import android.app.Activity;

/** Holds the activity that FinishActivityAction finishes. */
public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
