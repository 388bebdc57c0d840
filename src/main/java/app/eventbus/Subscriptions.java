package app.eventbus;

import rx.Subscription;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Subscriptions {
    public final Set<Subscription> subscriptions = new HashSet<>();
    // The same set, under the name some owners use.
    public final Set<Subscription> subscriptionList = subscriptions;

    // Unsubscribes and removes from subscription list specific subscription.
    public void unsubscribe(Subscription subscription) {
        subscription.unsubscribe();
        subscriptions.remove(subscription);
    }

    // Unsubscribes and removes from subscription list all subscriptions.
    public void unsubscribeAll() {
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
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
                subscription.unsubscribe();
            }
        }
        // Removal happens after the loop for the same reason. Excepted entries stay subscribed,
        // and ones not already held are not added.
        subscriptions.retainAll(exceptionList);
    }
}
