/*
 * Lambda that ElneTroTask.start hands to Anko doAsync. It captures the task and one location and,
 * when run, forwards that location to onLocationUpdate; a null async receiver makes invoke throw
 * instead.
 */
package app.welrenix.tasks;

import android.location.Location;

public final class LocationUpdateAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<ElneTroTask>, kotlin.Unit> {

	public final ElneTroTask task;
	public final Location location;

	public LocationUpdateAction(ElneTroTask task, Location location) {
		super(1);
		this.task = task;
		this.location = location;
	}

	@Override
	public kotlin.Unit invoke(org.jetbrains.anko.AnkoAsyncContext<ElneTroTask> receiver) {
		if (receiver != null) {
			task.onLocationUpdate(location);
		} else {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
			throw null;
		}
		return kotlin.Unit.INSTANCE;
	}

}
