package app.environment;

import java.util.TimerTask;

/**
 * Fires once after the delay chosen in NightmodeTask. It applies the sensor state and
 * re-evaluates, then clears the timer field so the next change can be scheduled.
 */
public final class NightmodeTimerTask extends TimerTask {
    public final NightmodeTask owner;
    public final boolean active;

    public NightmodeTimerTask(NightmodeTask nightmodeTask, boolean active) {
        this.owner = nightmodeTask;
        this.active = active;
    }

    @Override
    public void run() {
        this.owner.sensorNightmode = this.active;
        this.owner.checkForNightmode();
        this.owner.changeSensorNightmodeTimer = null;
    }
}
