package app.eventbus;

import a2.Subscription;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Subscriptions {
    public Set<Subscription> subscriptions = new HashSet<>();

    // Unsubscribes and removes from subscription list specific subscription.
    public void unsubscribe(Subscription subscription) {
        subscription.b();
        subscriptions.remove(subscription);
    }

    // Unsubscribes and removes from subscription list all subscriptions.
    public void unsubscribeAll() {
        for (Subscription subscription : subscriptions) {
            subscription.b();
        }
        // The set is cleared after the loop, because removing inside the for-each would throw
        // ConcurrentModificationException.
        subscriptions.clear();
    }

    // Unsubscribes and removes from subscriptions list all subscriptions except provided ones.
    public void unsubscribeExcept(Subscription... except) {
        List<Subscription> exceptionList = Arrays.asList(except);
        for (Subscription subscription : subscriptions) {
            if (!exceptionList.contains(subscription)) {
                subscription.b();
            }
        }
        // Removal happens after the loop for the same reason. Excepted entries stay subscribed,
        // and ones not already held are not added.
        subscriptions.retainAll(exceptionList);
    }
}
