package app.welrenix.tasks;

import android.location.Location;

/**
 * Runs one location update on the task, using the location captured when the update arrived.
 */
public final class LocationUpdateAction extends s0.v.c.l implements s0.v.b.l<x1.d.a.a<ElneTroTask>, s0.o> {

	public final ElneTroTask task;
	public final Location location;

	public LocationUpdateAction(ElneTroTask task, Location location) {
		super(1);
		this.task = task;
		this.location = location;
	}

	@Override
	public s0.o invoke(x1.d.a.a<ElneTroTask> receiver) {
		// A null receiver is rejected before the task is touched.
		if (receiver != null) {
			task.onLocationUpdate(location);
		} else {
			s0.v.c.k.a("$receiver");
			throw null;
		}
		return s0.o.a;
	}

}
