package app.drivestate;

import android.content.Context;
import android.location.Location;

import app.location.LocationBusHub;
import app.service.BaseService;
import app.state.DriveSession;
import app.state.LocationHistory;
import app.log.LogUtil;
import app.singleton.SingletonHolder;

import java.util.Timer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The DriveStateService tries to identify if the user is driving a car or not.
 * [DriveState.IDLE] is the most obvious, in this case the user is stopped and not in a car that's moving.
 * [DriveState.IDLE_WHILE_DRIVING] is similar, but the user has entered a car, driven a bit and is now stopped
 * [DriveState.DRIVING] means the user is moving in a car
 */
public final class DriveStateService extends BaseService {

    /**
     * Singleton access through SingletonHolder, built by DriveStateServiceFactory.
     */
    public static final Companion Companion = new Companion(null);

    public final String name = "DriveStateService";
    /**
     * Stays UNKNOWN until onStart sets IDLE.
     */
    public DriveState currentDriveState = DriveState.UNKNOWN;
    // Remember if the user has entered the car or not
    public boolean userHasDriven;
    public Timer idleTimer;

    public DriveStateService() {
    }

    public DriveStateService(Context context) {
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Repeating the current state does nothing, so the session, bus and logs see each change once.
     */
    public final void setCurrentDriveState(DriveState driveState) {
        if (driveState != currentDriveState) {
            currentDriveState = driveState;
            DriveSession.setCurrentDriveState(driveState);
            DriveStateBus.getBusDriveStateChanged().subject.onNext(driveState);
            String message = "[DriveStateService] current drive state changed to: " + driveState ;
            LogUtil.logInfo$default(null, message, 1);
            LogUtil.requireMessage("DriveState changed: " + driveState);
        }
    }

    @Override
    public void onStart() {
        // Every start begins at IDLE, so the first reading at 10 km/h or more switches to DRIVING.
        setCurrentDriveState(DriveState.IDLE);
        Subscription subscription = LocationBusHub.getBusRealTime().subscribe(new Action1() {
            @Override
            public void call(Object obj) {
                DriveStateService.this.checkIfUserIsDriving((Location)obj);
            }
        }
        );

        // Tracked so that stop drops the location subscription.
        this.addSubscription(subscription);
    }

    //Check if the user is actually driving (in car) or just using the app
    //If the location has a speed of at least 10kmph, we assume a vehicle is being used
    private void checkIfUserIsDriving(Location location) {
        // Readings without a speed leave the state and the timer untouched.
        if (location.hasSpeed()) {
            // Converts m/s to km/h, so 2.78 m/s * 3.6 gives about 10 km/h, the threshold.
            float speed = location.getSpeed() * 3.6f;
            if (speed >=10) {
                // A fast reading cancels any pending idle timer; leaving an idle state also records
                // that the user has driven.
                if (idleTimer != null)
                    idleTimer.cancel();
                idleTimer = null;
                if (currentDriveState == DriveState.IDLE || currentDriveState == DriveState.IDLE_WHILE_DRIVING) {
                    setCurrentDriveState(DriveState.DRIVING);
                    userHasDriven = true;
                }
            } else {
                // With a history limit of 0, slow readings never start the idle countdown.
                if (LocationHistory.historyLimit == 0) {
                    return;
                }
                // Only one countdown runs at a time; a slow reading while DRIVING starts a 30 s
                // timer unless one is pending.
                if (currentDriveState == DriveState.DRIVING && idleTimer == null) {
                    Timer idleTimer = new Timer();
                    idleTimer .schedule(new IdleTimerTask(this),  30 * 1000);
                    this.idleTimer = idleTimer;
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Cleared so the next session's first idle state is IDLE rather than IDLE_WHILE_DRIVING.
        userHasDriven = false;
        if (this.idleTimer != null)
            this.idleTimer.cancel();
        this.idleTimer = null;
        this.unsubscribeToAll();
    }

    public static final class Companion extends SingletonHolder<DriveStateService> {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            super( DriveStateServiceFactory.INSTANCE);
        }
    }


}
