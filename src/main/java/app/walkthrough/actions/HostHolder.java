package app.walkthrough.actions;

import android.app.Activity;

/** Holds the host activity that FinishHostAction finishes. */
public class HostHolder {
    public final Activity host;

    public HostHolder(Activity host) {
        this.host = host;
    }
}
