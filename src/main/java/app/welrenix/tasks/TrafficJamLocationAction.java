/*
 * Runs one location update through TrafficJamTask inside an Anko async block: it holds the
 * Location and the callback that created it, and invoke passes that location to the callback's
 * task.
 */
package app.welrenix.tasks;

import android.location.Location;

public final class TrafficJamLocationAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<TrafficJamTask>, kotlin.Unit> {
   public final Location location;
   public final TrafficJamTask.TrafficJamCallback callback;

   @Override
   public kotlin.Unit invoke(org.jetbrains.anko.AnkoAsyncContext<TrafficJamTask> receiver) {
      TrafficJamTask task = callback.task;
      Location location = this.location;
      // The async receiver is ignored; the task is taken from the callback instead.
      TrafficJamTask.handleLocation(task, location);
      return kotlin.Unit.INSTANCE;
   }

   public TrafficJamLocationAction(TrafficJamTask.TrafficJamCallback callback, Location location) {
      super(1);
      this.callback = callback;
      this.location = location;
   }
}
