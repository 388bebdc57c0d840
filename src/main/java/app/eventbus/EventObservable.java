package app.eventbus;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.internal.util.ScalarSynchronousObservable;
import rx.plugins.RxJavaHooks;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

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

    public final rx.subjects.Subject<T, T> subject;
    public final String name;

    /**
     * @param name The name.
     * @param type Selects the kind of subject that backs this bus (1 or any other value).
     */
    public EventObservable(String name, int type) {
        // Any type other than 1 takes this branch. Both branches wrap their source in a SerializedSubject.
        if (type != 1) {
            BehaviorSubject<T> subjectSource = BehaviorSubject.create();
            subject = new rx.subjects.SerializedSubject<>(subjectSource);
        } else {
            PublishSubject<T> subjectSource = PublishSubject.create();
            subject = new rx.subjects.SerializedSubject<>(subjectSource);
        }
        this.name = name;
    }

    /** Sends the value to the observers. */
    public void emit(T value) {
        subject.onNext(value);
    }

    public Subscription subscribe(final rx.functions.Action1<? super T> action) {
        return subscribe(action, rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Subscription subscribe(final rx.functions.Action1<? super T> action, Scheduler scheduler) {
        // actionName only labels log lines, so each failure can be traced to the subscribing
        // class.
        final String actionName = action.getClass() == null ? "" : action.getClass().getName();
        // Exceptions thrown by the observer are logged instead of ending the subscription.
        rx.functions.Action1<T> safeAction = value -> {
            try {
                action.call(value);
            } catch (Throwable throwable) {
                // Each failure is logged twice: once with the cause, and once as a single line
                // naming only the bus.
                LogUtil.logErrorWithCause("Exception thrown on EventBus call [" + name + "] [" + actionName + "]", throwable);
                LogUtil.logError("Exception thrown on EventBus call [" + name + "]: " + throwable);
            }
        };
        rx.Observable source = subject;
        // This is passed along with the limit of 5 below. Its log line names both the bus and the
        // subscriber.
        rx.functions.Action0 onOverflow = () -> LogUtil.logError("Overflow on EventBus: [" + name + "] [" + actionName + "]");
        rx.BackpressureOverflow.Strategy overflowStrategy = rx.BackpressureOverflow.ON_OVERFLOW_DEFAULT;
        // Buffer at most 5 values before the overflow strategy applies.
        rx.Observable buffered = source.onBackpressureBuffer(5L, onOverflow, overflowStrategy);
        rx.Observable observed = buffered.observeOn(scheduler);
        rx.functions.Action1<Throwable> onError = throwable -> {
            LogUtil.logErrorWithCause("Exception thrown on EventBus [" + name + "] [" + actionName + "]", throwable);
            LogUtil.logError("Exception thrown on EventBus [" + name + "] [" + actionName + "]: " + throwable);
        };
        return observed.subscribe(safeAction, onError);
    }
}
