/*
 * Builds one of each driving-related background task from a Context, some created directly and
 * some fetched through their own getInstance methods, and keeps them in public fields. startTasks
 * hands them to the shared TaskRegistry and then starts the registry, so building a TaskManager
 * alone registers and starts nothing. The single instance comes from Companion, which is given
 * TaskManagerConstructor and so reaches the private constructor through the public one that takes
 * a DefaultConstructorMarker. Parking guidance and report avoidance are built here but never
 * registered by this class.
 */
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

public final class TaskManager {
    /**
     * Created when the class loads; callers get the shared TaskManager through this holder rather
     * than calling a constructor.
     */
    public static final Companion companion = new Companion(null);
    public SpeedTrapTask speedTrapTask;
    public PoliceHotspotTask policeHotspotTask;
    public LbaTask lbaTask;
    public TrafficJamTask trafficJamTask;
    public IncidentTask incidentTask;
    public LocationTask gpsCollectTask;
    public NightmodeTask nightmodeTask;
    public final Context context;
    /**
     * This is the global TaskRegistry.instance, so tasks added here join whatever other code has
     * already put into that same registry.
     */
    public final TaskRegistry taskScheduler;
    public FcdCollectorManager projectFcdCollectTask;
    public ElneTroTask elneTroTask;
    public WelreNixTask welreNixTask;
    public RoadClosureHandler roadClosureHandler;
    public ReportAvoidanceTask reportAvoidanceTask;
    public ParkingGuidanceTask parkingGuidanceTask;
    public BaseCheckIdleTask checkIdleTask;

    /** Holds the single {@link TaskManager} instance per application. */
    public static final class Companion extends SingletonHolder<TaskManager> {
        private Companion() {
            super(TaskManagerConstructor.INSTANCE);
        }

        /**
         * Public entry for the static field above; the marker is ignored and only selects this
         * overload.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private TaskManager(Context context) {
        this.context = context;
        this.taskScheduler = TaskRegistry.instance;
        // The fields have base types, but concrete subclasses that take a Context are stored in
        // them, as with this compat speed trap task and the contextual hotspot and FCD collector
        // below.
        SpeedTrapTaskCompat speedTrapTask_ = new SpeedTrapTaskCompat(context);
        this.speedTrapTask = speedTrapTask_;
        ContextualPoliceHotspotTask policeHotspotTask_ = new ContextualPoliceHotspotTask(context);
        this.policeHotspotTask = policeHotspotTask_;
        this.lbaTask = LbaTask.Companion.getInstance(context);
        this.trafficJamTask = new TrafficJamTask(context);
        this.incidentTask = IncidentTask.Companion.getInstance(context);
        SingletonLocationTask gpsCollectTask_ = SingletonLocationTask.getInstance(context);
        this.gpsCollectTask = gpsCollectTask_;
        this.nightmodeTask = new NightmodeTask(context);
        ContextFcdCollectorManager projectFcdCollectTask_ = new ContextFcdCollectorManager(context);
        this.projectFcdCollectTask = projectFcdCollectTask_;
        this.elneTroTask = new ElneTroTask(context);
        this.welreNixTask = new WelreNixTask(context);
        this.roadClosureHandler = RoadClosureHandler.Companion.getInstance(context);
        this.reportAvoidanceTask = ReportAvoidanceTask.Companion.getInstance(context);
        // Built alongside the rest but left out of the array in startTasks, as is
        // reportAvoidanceTask.
        this.parkingGuidanceTask = ParkingGuidanceTask.companion.getInstance(context);
        this.checkIdleTask = new IdleCheckTask(context);
    }

    /**
     * Registers the driving tasks with the task registry and starts them. Parking guidance and
     * report avoidance are left to FlitsBackgroundService, which runs them when they are switched
     * on in the extra functions settings.
     */
    public final void startTasks() {
        // Tasks are added in array order. Nothing here guards against a second call, so calling
        // startTasks twice adds every task again; how a repeated task is handled is up to
        // TaskRegistry.
        for (app.tasks.BaseTask task : new app.tasks.BaseTask[]{speedTrapTask, policeHotspotTask, lbaTask,
                trafficJamTask, incidentTask, gpsCollectTask, nightmodeTask, projectFcdCollectTask, elneTroTask,
                welreNixTask, roadClosureHandler, checkIdleTask}) {
            taskScheduler.addTask(task);
        }
        // Runs only after every addTask call, so all twelve tasks are already in the registry when
        // it starts.
        taskScheduler.startTasks();
    }

    /**
     * Used by TaskManagerConstructor.invoke, which passes null for the marker.
     */
    public TaskManager(Context context, DefaultConstructorMarker marker) {
        this(context);
    }
}
