/*
 * Groups child subscriptions so that unsubscribing this composite unsubscribes every child once. A
 * volatile flag allows quick checks without the lock, and each check is repeated under
 * synchronized before the child set is touched. After unsubscribe the set is null and any newly
 * added child is unsubscribed at once.
 */
package subscriptions;

import rx.Subscription;

import rx.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unused")
public final class CompositeSubscription implements Subscription {
  /**
   * Created lazily on first add and set back to null when the composite is unsubscribed.
   */
  public Set<Subscription> subscriptions;
  public volatile boolean unsubscribed;

  public CompositeSubscription() {
  }

  @Override
  public boolean isUnsubscribed() {
    return unsubscribed;
  }

  @SuppressWarnings("WeakerAccess")
  public void add(Subscription subscription) {
    // Children already unsubscribed are never stored.
    if (subscription.isUnsubscribed()) {
      return;
    }

    if (!unsubscribed) {
      synchronized (this) {
        // Rechecked under the lock because unsubscribe() may have run since the unlocked check.
        if (!unsubscribed) {
          if (subscriptions == null) {
            // A HashSet, so adding the same subscription twice stores it once.
            subscriptions = new HashSet<>(4);
          }

          subscriptions.add(subscription);
          return;
        }
      }
    }

    // Reached only when this composite is already unsubscribed.
    subscription.unsubscribe();
  }

  @SuppressWarnings("unused")
  public void remove(Subscription subscription) {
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

      // The child's unsubscribe() runs only if it was held here, and outside the lock.
      unsubscribe = subscriptions.remove(subscription);
    }

    if (unsubscribe) {
      subscription.unsubscribe();
    }
  }

  // unsubscribes every child and passes the collected errors on
  @Override
  public void unsubscribe() {
    if (unsubscribed) {
      return;
    }

    Set<Subscription> subscriptions = null;
    synchronized (this) {
      if (unsubscribed) {
        return;
      }

      // Flag and set change together under the lock, so add and remove cannot touch the detached
      // set; children are unsubscribed after the lock is released.
      unsubscribed = true;
      subscriptions = this.subscriptions;
      this.subscriptions = null;
    }

    if (subscriptions != null) {
      // A throwing child does not stop the rest; the errors are gathered and throwIfAny throws a
      // single one directly or several as a CompositeException, and nothing when the list is null.
      List<Throwable> thrown = null;
      Iterator<Subscription> iter = subscriptions.iterator();
      while (iter.hasNext()) {
        try {
          iter.next().unsubscribe();
        } catch (Throwable e) {
          if (thrown == null) {
            thrown = new ArrayList<>();
          }
          thrown.add(e);
        }
      }
      Exceptions.throwIfAny(thrown);
    }
  }
}
