package app.eventbus;

import a2.f;
import a2.Subscription;
import a2.j.l;
import a2.j.m;
import a2.j.n;
import a2.k.c.i;
import a2.m.k;
import a2.o.a;
import a2.o.b;
import a2.o.c;
import a2.o.g;

import app.errors.ExceptionUtils;
import app.log.LogUtil;

import rx.exceptions.OnErrorFailedException;

/**
 * Class that serves as 'event bus'.
 * Useful when service A wants to send data to multiple observers, without knowing any observer ahead of time.
 * Observers can be added with the 'subscribe()' method, which returns a 'Subscription' immediately.
 * This enables them to be removed at any time, from within (at the end of) or outside of the observer code.
 *
 * @param <T> The type of value sent to the observers.
 */
public class EventObservable<T> {

    public final a2.o.e<T, T> subject;
    public final String name;

    /**
     * @param name The name.
     * @param type Selects the kind of subject that backs this bus (1 or any other value).
     */
    public EventObservable(String name, int type) {
        // Any type other than 1 takes this branch. Both branches wrap their source in a2.o.d.
        if (type != 1) {
            g state = new g<>();
            state.e = state.d = new a(state);
            b subjectSource = new b<>(state, state);
            subject = new a2.o.d<>(subjectSource);
        } else {
            c.b state = new c.b<>();
            c subjectSource = new c<>(state);
            subject = new a2.o.d<>(subjectSource);
        }
        this.name = name;
    }

    public Subscription subscribe(final a2.j.b<T> action) {
        return subscribe(action, a2.i.b.a.a());
    }

    public Subscription subscribe(final a2.j.b<T> action, f scheduler) {
        // actionName only labels log lines, so each failure can be traced to the subscribing
        // class.
        final String actionName = action.getClass() == null ? "" : action.getClass().getName();
        // Exceptions thrown by the observer are logged instead of ending the subscription.
        a2.j.b<T> safeAction = value -> {
            try {
                action.call(value);
            } catch (Throwable throwable) {
                // Each failure is logged twice: once with the cause, and once as a single line
                // naming only the bus.
                LogUtil.logErrorWithCause("Exception thrown on EventBus call [" + name + "] [" + actionName + "]", throwable);
                LogUtil.logError("Exception thrown on EventBus call [" + name + "]: " + throwable);
            }
        };
        a2.c source = subject;
        // This is passed along with the limit of 5 below. Its log line names both the bus and the
        // subscriber.
        a2.j.a onOverflow = () -> LogUtil.logError("Overflow on EventBus: [" + name + "] [" + actionName + "]");
        a2.a.c overflowStrategy = a2.a.b_4;
        // Buffer at most 5 values before the overflow strategy applies.
        a2.c buffered = source.a(new a2.k.a.e<>(5L, onOverflow, overflowStrategy));
        int bufferSize = a2.k.c.d.a_4;
        a2.c observed;
        if (buffered instanceof i) {
            i scalar = (i) buffered;
            m scheduleFunction;
            if (scheduler instanceof a2.k.b.c) {
                a2.k.b.c loopScheduler = (a2.k.b.c) scheduler;
                scheduleFunction = new a2.k.c.f(scalar, loopScheduler);
            } else {
                scheduleFunction = new a2.k.c.h_2(scalar, scheduler);
            }
            a2.c.a onSubscribe = new i.a<>(null, scheduleFunction);
            m createHook;
            // Hook k.b may replace onSubscribe. When k.b is null, the original is used.
            observed = new a2.c<>((createHook = k.b) != null ? (a2.c.a) createHook.call(onSubscribe) : onSubscribe);
        } else {
            observed = buffered.a(new a2.k.a.d<>(scheduler, false, bufferSize));
        }
        a2.j.b<Throwable> onError = throwable -> {
            LogUtil.logErrorWithCause("Exception thrown on EventBus [" + name + "] [" + actionName + "]", throwable);
            LogUtil.logError("Exception thrown on EventBus [" + name + "] [" + actionName + "]: " + throwable);
        };
        if (safeAction == null) {
            throw new IllegalArgumentException("onNext can not be null");
        }
        if (onError == null) {
            throw new IllegalArgumentException("onError can not be null");
        }
        l.a onCompleted = l.a;
        a2.g subscriber = new a2.k.c.a<>(safeAction, onError, onCompleted);
        Subscription subscription = subscriber;
        if (observed.a_4 == null) {
            throw new IllegalStateException("onSubscribe function can not be null.");
        }
        // The subscriber is wrapped at most once, so subscribe returns the a2.l.a wrapper, not the
        // raw subscriber.
        if (!(subscription instanceof a2.l.a)) {
            subscriber = new a2.l.a<>(subscriber);
            subscription = subscriber;
        }
        try {
            a2.j.b onSubscribe = observed.a_4;
            n startHook = k.d;
            (startHook != null ? (a2.c.a) startHook.a(observed, onSubscribe) : onSubscribe).call(subscription);
            m<Subscription, Subscription> returnHook = k.f;
            if (returnHook != null) {
                subscription = returnHook.call(subscription);
            }
        } catch (Throwable error) {
            // This runs before any error routing, so an error it rethrows reaches neither k.a nor
            // onError.
            ExceptionUtils.throwIfFatal(error);
            // When subscriber.a_4.b is set, the error goes to k.a and onError is not called.
            if (subscriber.a_4.b) {
                k.a(k.b(error));
            } else {
                try {
                    subscriber.a(k.b(error));
                } catch (Throwable onErrorFailure) {
                    ExceptionUtils.throwIfFatal(onErrorFailure);
                    // If onError itself fails, both errors go into one OnErrorFailedException. Its
                    // message carries the first error and its cause is the second. It is passed to
                    // k.b and then thrown out of subscribe.
                    OnErrorFailedException failedException = new OnErrorFailedException("Error occurred attempting to subscribe ["
                            + error.getMessage() + "] and then again while trying to pass to onError.", onErrorFailure);
                    k.b(failedException);
                    throw failedException;
                }
            }
            // A failed subscribe that did not throw returns a2.p.c.a instead of the subscriber.
            subscription = a2.p.c.a;
        }
        return subscription;
    }
}
