package nl.talririx.fmcore.service.event;

import app.eventbus.Subscriptions;

import rx.Subscription;

/**
 * Holds the bus subscriptions of one owner (a view, service or screen), so that it can drop them
 * all at once when it goes away: the app's {@link Subscriptions}, under the name the core uses.
 */
public class SubscriptionManager extends Subscriptions {

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /** Kotlin owners add with {@code subscriptions += bus.subscribe {...}}. */
    public void plusAssign(Subscription subscription) {
        add(subscription);
    }

    public void unsubscribe() {
        unsubscribeAll();
    }
}
