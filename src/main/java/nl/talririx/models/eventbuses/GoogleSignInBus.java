package nl.talririx.models.eventbuses;

import app.eventbus.EventObservable;

/**
 * Carries the outcome of a Google sign-in (true when it succeeded).
 */
public final class GoogleSignInBus {
    private static EventObservable<Boolean> busGoogleSignIn;

    private GoogleSignInBus() {
    }

    public static synchronized EventObservable<Boolean> getBusGoogleSignIn() {
        if (busGoogleSignIn == null) {
            busGoogleSignIn = new EventObservable<>("GoogleSignIn", 0);
        }
        return busGoogleSignIn;
    }
}
