package subscriptions;

import a2.h_2;

import app.alerts.j;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Children are held until this composite is unsubscribed, then each is unsubscribed once.
 */
@SuppressWarnings("unused")
public final class CompositeSubscription implements h_2 {
  public Set<h_2> subscriptions;
  public volatile boolean unsubscribed;

  public CompositeSubscription() {
  }

  @Override
  public boolean a() {
    return unsubscribed;
  }

  @SuppressWarnings("WeakerAccess")
  public void add(h_2 subscription) {
    // A child that is already unsubscribed is not stored.
    if (subscription.a()) {
      return;
    }

    if (!unsubscribed) {
      synchronized (this) {
        // Rechecked under the lock because b() may have run since the unlocked check.
        if (!unsubscribed) {
          if (subscriptions == null) {
            subscriptions = new HashSet<>(4);
          }

          subscriptions.add(subscription);
          return;
        }
      }
    }

    // Reached only once the composite is unsubscribed, so a late child is unsubscribed at once.
    subscription.b();
  }

  @SuppressWarnings("unused")
  public void remove(h_2 subscription) {
    if (unsubscribed) {
      return;
    }

    boolean unsubscribe = false;
    synchronized (this) {
      if (unsubscribed) {
        return;
      }

      if (subscriptions == null) {
        return;
      }

      // The child's b() runs only if it was held here, and outside the lock.
      unsubscribe = subscriptions.remove(subscription);
    }

    if (unsubscribe) {
      subscription.b();
    }
  }

  // unsubscribes every child and passes the collected errors on
  @Override
  public void b() {
    if (unsubscribed) {
      return;
    }

    Set<h_2> subscriptions = null;
    synchronized (this) {
      if (unsubscribed) {
        return;
      }

      unsubscribed = true;
      // The set is detached under the lock and its children unsubscribed outside it.
      subscriptions = this.subscriptions;
      this.subscriptions = null;
    }

    if (subscriptions != null) {
      List<Throwable> thrown = null;
      Iterator<h_2> iter = subscriptions.iterator();
      while (iter.hasNext()) {
        // A throwing child does not stop the rest from being unsubscribed.
        try {
          iter.next().b();
        } catch (Throwable e) {
          if (thrown == null) {
            thrown = new ArrayList<>();
          }
          thrown.add(e);
        }
      }
      j.a(thrown);
    }
  }
}
