package app.tasks2;

import app.eventbus.Subscriptions;
import app.tasks.BaseTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

/**
 * TaskRegistry utility to register tasks
 */
public final class TaskRegistry {

  public static final TaskRegistry instance = new TaskRegistry();
  public static final ArrayList<Timer> timers = new ArrayList<Timer>();
  /**
   * Duplicates are decided by BaseTask equals and hashCode, so adding an equal task again leaves
   * the set unchanged.
   */
  public static final HashSet<BaseTask> tasks = new HashSet();
  public static final Subscriptions executor = new Subscriptions();

  /**
   * Add task to registry. No duplicates
   */
  public final void addTask(BaseTask baseTask) {
    // A null task never reaches the set; the method throws instead.
    if (baseTask == null) {
      Intrinsics.checkNotNullParameter(null, "baseTask");
      throw null;
    }
    this.tasks.add(baseTask);
  }

  /** Starts every registered task, and runs the timer task of each that has an interval. */
  public final synchronized void startTasks() {
    for (BaseTask task : tasks) {
      task.start();
      java.util.TimerTask timerTask = task.createTimerTask();
      if (timerTask != null && task.getIntervalMs() > 0) {
        Timer timer = new Timer(task.getClass().getSimpleName(), true);
        timer.schedule(timerTask, task.getIntervalMs(), task.getIntervalMs());
        timers.add(timer);
      }
    }
  }

  /** Cancels the timers and stops every registered task. */
  public final synchronized void stopTasks() {
    for (Timer timer : timers) {
      timer.cancel();
    }
    timers.clear();
    for (BaseTask task : tasks) {
      task.stop();
    }
  }

}
