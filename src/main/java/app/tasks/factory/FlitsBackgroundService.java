package app.tasks.factory;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.alerts.PreferenceKeys;
import app.avoidance.ParkingGuidanceTask;
import app.avoidance.ReportAvoidanceTask;
import app.service.BaseService;
import app.singleton.SingletonHolder;
import app.tasks.BaseTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Background service of the optional functions: while started it runs the tasks of the functions
 * switched on in the extra functions settings. Settings restart it (stop, then start) after a
 * switch changes, so that it picks up the new values.
 */
public final class FlitsBackgroundService extends BaseService {
    /** The one instance, made from the application context by ContextTaskFactory. */
    public static final SingletonHolder<FlitsBackgroundService> notificationHolder = new SingletonHolder<>(ContextTaskFactory.INSTANCE);
    public static final SingletonHolder<FlitsBackgroundService> notificationService = notificationHolder;

    public final Context context;
    private final List<BaseTask> runningTasks = new ArrayList<>();

    public FlitsBackgroundService(Context context, DefaultConstructorMarker marker) {
        this.context = context;
    }

    public static final class NotificationService {
        private NotificationService() {
        }

        public static FlitsBackgroundService getInstance(Context context) {
            return notificationHolder.getInstance(context);
        }
    }

    @Override
    public void onStart() {
        if (PreferenceKeys.extraParkingGuidance.getBoolean(context)) {
            runTask(ParkingGuidanceTask.companion.getInstance(context));
        }
        if (PreferenceKeys.extraSocratesAmsterdam.getBoolean(context)) {
            runTask(ReportAvoidanceTask.Companion.getInstance(context));
        }
    }

    private void runTask(BaseTask task) {
        task.start();
        runningTasks.add(task);
    }

    @Override
    public void onStop() {
        for (BaseTask task : runningTasks) {
            task.stop();
        }
        runningTasks.clear();
    }

    @Override
    public String getName() {
        return "FlitsBackgroundService";
    }
}
