package app.welrenix.tasks;

import android.location.Location;

/**
 * Runs one update through the task's handler, using the location stored at construction rather
 * than a later fix.
 */
public final class TrafficJamLocationAction extends s0.v.c.l implements s0.v.b.l<x1.d.a.a<TrafficJamTask>, s0.o> {
   public final Location location;
   public final TrafficJamTask.TrafficJamCallback callback;

   @Override
   public s0.o invoke(x1.d.a.a<TrafficJamTask> receiver) {
      TrafficJamTask task = callback.task;
      Location location = this.location;
      TrafficJamTask.handleLocation(task, location);
      return s0.o.a;
   }

   public TrafficJamLocationAction(TrafficJamTask.TrafficJamCallback callback, Location location) {
      super(1);
      this.callback = callback;
      this.location = location;
   }
}
