/*
 * Lifecycle base for services. start and stop run the subclass hooks under the instance lock, log
 * rather than rethrow their exceptions, and set isStarted either way. Subscriptions given to
 * addSubscription are kept in one Subscriptions manager.
 */
package app.service;

import app.eventbus.Subscriptions;
import app.log.LogUtil;

import rx.Subscription;

/**
 * Base for services that can be started and stopped; all subscriptions are dropped on stop.
 */
public abstract class BaseService {
    public final Subscriptions subscriptionManager = new Subscriptions();
    public boolean isStarted;

    public Subscription addSubscription(Subscription subscription) {
        subscriptionManager.subscriptions.add(subscription);
        return subscription;
    }

    public abstract void onStart();

    public abstract void onStop();

    public final synchronized void start() {
        try { onStart(); } catch(Exception ex) { LogUtil.logInfo$default(null, String.format("[%s] didn't start when needed! " + ex, getName()), 1); }
        // Set even when onStart threw, so true means start was called, not that it succeeded.
        isStarted = true;
    }

    public final synchronized void stop() {
        try { onStop(); } catch(Exception ex) { LogUtil.logInfo$default(null, String.format("[%s] didn't stop when needed! " + ex, getName()), 1); }
        // Runs after onStop, so subscriptions stay live inside the hook and are still cleared when
        // it fails.
        unsubscribeToAll();
        isStarted = false;
    }

    public final boolean isStarted() { return isStarted; }

    public void removeSubscription(Subscription subscription) {
        subscriptionManager.unsubscribe(subscription);
    }

    public void unsubscribeToAll() {
        subscriptionManager.unsubscribeAll();
    }

    public void unsubscribeToAllExcept(Subscription... except) {
        subscriptionManager.unsubscribeExcept(except);
    }

    public abstract String getName();
}
