package subscriptions;

import a2.h_2;
import a2.j.a;

import java.util.concurrent.atomic.AtomicReference;

public final class ActionSubscription implements h_2 {
  /**
   * Sentinel compared by identity; storing it in action is what marks this subscription
   * unsubscribed.
   */
  public static final a unsubscribed = new a() {
    @Override
    public void call() {
    }
  };

  public final AtomicReference<a> action;

  public ActionSubscription() {
    this.action = new AtomicReference<>();
  }

  public ActionSubscription(a action) {
    this.action = new AtomicReference<>(action);
  }

  // true once this subscription has been unsubscribed
  @Override
  public boolean a() {
    return action.get() == unsubscribed;
  }

  // marks this subscription unsubscribed and runs its action at most once
  @Override
  public void b() {
    if (action.get() == unsubscribed) {
      return;
    }

    // getAndSet hands the old action to only one of several racing callers, so it runs once.
    a oldAction = action.getAndSet(unsubscribed);
    if (oldAction != null && oldAction != unsubscribed) {
      oldAction.call();
    }
  }
}
