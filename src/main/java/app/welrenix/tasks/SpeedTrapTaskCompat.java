/*
 * Sets the inherited context field, which SpeedTrapTask reads for config, cache and alert calls.
 */
package app.welrenix.tasks;

import android.content.Context;

public final class SpeedTrapTaskCompat extends SpeedTrapTask {
    public Context taskContext;

    public SpeedTrapTaskCompat(Context taskContext) {
        this.taskContext = taskContext;
        this.context = taskContext;
    }
}
