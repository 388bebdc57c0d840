package h.a.e.taskmanager;

import android.content.Context;

import app.tasks2.TaskRegistry;
import app.welrenix.tasks.ElneTroTask;
import app.welrenix.tasks.ContextualPoliceHotspotTask;
import app.welrenix.tasks.IncidentTask;
import app.welrenix.tasks.PoliceHotspotTask;
import app.welrenix.tasks.WelreNixTask;
import app.welrenix.tasks.SpeedTrapTask;
import app.welrenix.tasks.SpeedTrapTaskCompat;
import app.welrenix.tasks.TrafficJamTask;
import app.singleton.SingletonHolder;
import app.environment.NightmodeTask;
import app.autoclose.idle.BaseCheckIdleTask;
import app.autoclose.idle.LocationTask;
import app.autoclose.idle.SingletonLocationTask;
import app.avoidance.LbaTask;
import app.avoidance.ParkingGuidanceTask;
import app.avoidance.ReportAvoidanceTask;
import app.avoidance.RoadClosureHandler;
import h.a.d.tasks.ContextFcdCollectorManager;
import h.a.d.tasks.FcdCollectorManager;
import h.a.d.tasks.IdleCheckTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Creates and holds the app's background tasks, with one instance per application through the
 * companion.
 */
public final class TaskManager {
    public static final Companion companion = new Companion(null);
    /**
     * Field names do not match the task types they hold. Go by the declared type of each field.
     */
    public SpeedTrapTask speedTrapTask;
    public PoliceHotspotTask policeHotspotTask;
    public LbaTask checkIdleTaskImpl;
    public TrafficJamTask reportAvoidanceTask;
    public IncidentTask elneTroTask;
    public LocationTask gpsCollectTask;
    public NightmodeTask lbaTask;
    public final Context context;
    public final TaskRegistry taskScheduler;
    public FcdCollectorManager projectFcdCollectTask;
    public ElneTroTask parkingGuidanceTask;
    public WelreNixTask validateRoadClosuresTask;
    public RoadClosureHandler nightmodeTask;
    public ReportAvoidanceTask incidentTask;
    public ParkingGuidanceTask trafficJamTask;
    public BaseCheckIdleTask welreNixTask;

    /** Holds the single {@link TaskManager} instance per application. */
    public static final class Companion extends SingletonHolder<TaskManager> {
        private Companion() {
            super(TaskManagerConstructor.INSTANCE);
        }

        /**
         * The marker parameter is ignored; it only gives outside code a way to reach the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private TaskManager(Context context) {
        this.context = context;
        // The registry is the shared static instance, not one owned by this manager.
        this.taskScheduler = TaskRegistry.instance;
        // Tasks built with new belong to this manager. Those obtained through getInstance come
        // from their own holders and may be shared beyond it.
        SpeedTrapTaskCompat speedTrapTask_ = new SpeedTrapTaskCompat(context);
        this.speedTrapTask = speedTrapTask_;
        ContextualPoliceHotspotTask policeHotspotTask_ = new ContextualPoliceHotspotTask(context);
        this.policeHotspotTask = policeHotspotTask_;
        this.checkIdleTaskImpl = LbaTask.Companion.getInstance(context);
        this.reportAvoidanceTask = new TrafficJamTask(context);
        this.elneTroTask = IncidentTask.Companion.getInstance(context);
        SingletonLocationTask gpsCollectTask_ = SingletonLocationTask.getInstance(context);
        this.gpsCollectTask = gpsCollectTask_;
        this.lbaTask = new NightmodeTask(context);
        ContextFcdCollectorManager projectFcdCollectTask_ = new ContextFcdCollectorManager(context);
        this.projectFcdCollectTask = projectFcdCollectTask_;
        this.parkingGuidanceTask = new ElneTroTask(context);
        this.validateRoadClosuresTask = new WelreNixTask(context);
        this.nightmodeTask = RoadClosureHandler.Companion.getInstance(context);
        this.incidentTask = ReportAvoidanceTask.Companion.getInstance(context);
        this.trafficJamTask = ParkingGuidanceTask.companion.getInstance(context);
        this.welreNixTask = new IdleCheckTask(context);
    }

    /**
     * Registers the driving tasks with the task registry and starts them. Parking guidance and
     * report avoidance are left to FlitsBackgroundService, which runs them when they are switched
     * on in the extra functions settings.
     */
    public final void startTasks() {
        for (app.tasks.BaseTask task : new app.tasks.BaseTask[]{speedTrapTask, policeHotspotTask, checkIdleTaskImpl,
                reportAvoidanceTask, elneTroTask, gpsCollectTask, lbaTask, projectFcdCollectTask, parkingGuidanceTask,
                validateRoadClosuresTask, nightmodeTask, welreNixTask}) {
            taskScheduler.addTask(task);
        }
        taskScheduler.startTasks();
    }

    public TaskManager(Context context, DefaultConstructorMarker marker) {
        // TaskManagerConstructor calls this with a null marker.
        this(context);
    }
}
