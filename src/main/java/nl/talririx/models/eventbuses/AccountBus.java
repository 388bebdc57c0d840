package nl.talririx.models.eventbuses;

import app.eventbus.EventObservable;

/**
 * Tells the screens that the user was logged out: by the user (MANUAL) or because the server no
 * longer accepts the session (FORCED).
 */
public final class AccountBus {
    public static final AccountBus INSTANCE = new AccountBus();

    public enum LogOutEvent {
        MANUAL,
        FORCED
    }

    private EventObservable<LogOutEvent> busUserLoggedOut;

    private AccountBus() {
    }

    /**
     * Built on first use; later calls share it.
     */
    public synchronized EventObservable<LogOutEvent> getBusUserLoggedOut() {
        if (busUserLoggedOut == null) {
            busUserLoggedOut = new EventObservable<>("UserLoggedOut", 0);
        }
        return busUserLoggedOut;
    }
}
