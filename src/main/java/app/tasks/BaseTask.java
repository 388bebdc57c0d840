package app.tasks;

import rx.Subscription;

import app.eventbus.Subscriptions;

import java.util.TimerTask;

/**
 * Base class for tasks that keep their subscriptions
 */
public abstract class BaseTask {

	//region Fields

	public final Subscriptions subscriptions = new Subscriptions();

	//endregion

	//region Public Methods

	public abstract void start();

	public abstract void stop();

	/**
	 * Defaults of -1 and null mean no interval and no timer task unless a subclass overrides them.
	 */
	public long getIntervalMs() { return -1; }

	public TimerTask createTimerTask() { return null; }

	//endregion

	//region Helpers

	public Subscription subscribe(Subscription sub) {
		subscriptions.subscriptionList.add(sub);
		return sub;
	}

	//endregion

	@SuppressWarnings("EqualsHashCode")
	@Override
	public int hashCode() {
		// The hash depends only on the class name, so all instances of one task class hash alike.
		return this.getClass().getName().hashCode();
	}
}
