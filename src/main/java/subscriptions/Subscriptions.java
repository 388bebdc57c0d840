package subscriptions;

import a2.h_2;
import a2.j.a;

import java.util.concurrent.Future;

@SuppressWarnings("unused")
public final class Subscriptions {
  /**
   * Shared instance: a() is always true and b() does nothing.
   */
  public static final EmptySubscription empty = new EmptySubscription();

  public static h_2 from(Future<?> future) {
    return new FutureSubscription(future);
  }

  public static h_2 create(a onUnsubscribe) {
    return new ActionSubscription(onUnsubscribe);
  }

  public static final class EmptySubscription implements h_2 {
    @Override
    public boolean a() {
      return true;
    }

    @Override
    public void b() {
    }
  }

  public static final class FutureSubscription implements h_2 {
    public final Future<?> future;

    public FutureSubscription(Future<?> future) {
      this.future = future;
    }

    @Override
    public boolean a() {
      // Stays false if the future completed before it was cancelled.
      return future.isCancelled();
    }

    @Override
    public void b() {
      // true lets a task that is already running be interrupted.
      future.cancel(true);
    }
  }
}
