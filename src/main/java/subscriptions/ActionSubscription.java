/*
 * Subscription that runs an optional Action0 when first unsubscribed. The AtomicReference holds
 * the pending action until unsubscribe swaps in the sentinel unsubscribed, which from then on
 * marks the subscription as done.
 */
package subscriptions;

import rx.Subscription;
import rx.functions.Action0;

import java.util.concurrent.atomic.AtomicReference;

public final class ActionSubscription implements Subscription {
  /**
   * Sentinel compared by identity; its call does nothing.
   */
  public static final Action0 unsubscribed = new Action0() {
    @Override
    public void call() {
    }
  };

  public final AtomicReference<Action0> action;

  /**
   * Starts with a null action, so unsubscribing only sets the sentinel.
   */
  public ActionSubscription() {
    this.action = new AtomicReference<>();
  }

  public ActionSubscription(Action0 action) {
    this.action = new AtomicReference<>(action);
  }

  // true once this subscription has been unsubscribed
  @Override
  public boolean isUnsubscribed() {
    return action.get() == unsubscribed;
  }

  // marks this subscription unsubscribed and runs its action at most once
  @Override
  public void unsubscribe() {
    if (action.get() == unsubscribed) {
      return;
    }

    // getAndSet hands the old action to exactly one of any racing callers, so it runs at most
    // once.
    Action0 oldAction = action.getAndSet(unsubscribed);
    if (oldAction != null && oldAction != unsubscribed) {
      oldAction.call();
    }
  }
}
