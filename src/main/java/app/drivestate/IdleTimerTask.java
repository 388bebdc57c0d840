package app.drivestate;

import java.util.TimerTask;

import nl.talririx.fmcore.models.enums.DriveState;

/**
 * Timer task that sets the drive state to idle once the user has been slow for a while
 */

public final class IdleTimerTask extends TimerTask {
    public IdleTimerTask(DriveStateService service) {
        super();
        this.service = service;
    }

    public final DriveStateService service;

    @Override
    public void run() {
        service.setCurrentDriveState(service.userHasDriven ? DriveState.IDLE_WHILE_DRIVING : DriveState.IDLE);
        service.idleTimer = null;
    }
}
