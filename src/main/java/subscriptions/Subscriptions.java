/*
 * Factories for Subscription: a shared empty one, one that cancels a Future, and one that runs an
 * action once on unsubscribe via ActionSubscription.
 */
package subscriptions;

import rx.Subscription;
import rx.functions.Action0;

import java.util.concurrent.Future;

@SuppressWarnings("unused")
public final class Subscriptions {
  /**
   * Shared instance: isUnsubscribed() is always true and unsubscribe() does nothing.
   */
  public static final EmptySubscription empty = new EmptySubscription();

  public static Subscription from(Future<?> future) {
    return new FutureSubscription(future);
  }

  public static Subscription create(Action0 onUnsubscribe) {
    return new ActionSubscription(onUnsubscribe);
  }

  public static final class EmptySubscription implements Subscription {
    @Override
    public boolean isUnsubscribed() {
      return true;
    }

    @Override
    public void unsubscribe() {
    }
  }

  public static final class FutureSubscription implements Subscription {
    public final Future<?> future;

    public FutureSubscription(Future<?> future) {
      this.future = future;
    }

    @Override
    public boolean isUnsubscribed() {
      // A future that completed normally is not cancelled, so this stays false for it.
      return future.isCancelled();
    }

    @Override
    public void unsubscribe() {
      // Passing true lets a running task's thread be interrupted; on a future already done, cancel
      // has no effect.
      future.cancel(true);
    }
  }
}
