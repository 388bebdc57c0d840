package landeto.cits.sdk.core.service.task

import android.content.Context
import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.model.data.CITSConfiguration
import landeto.cits.sdk.core.model.data.CITSRegistration
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * A base class for cyclic service tasks.
 *
 * This abstract class manages the lifecycle of tasks, such as starting, stopping, and restarting,
 * and provides functionality for scheduling periodic execution.
 *
 * @param context The application [Context] required for certain task operations.
 */
abstract class BaseCITSTask(val context: Context, val webSocketManager: CITSWebSocketManager) {

    /**
     * The service configuration used to configure task behavior.
     */
    lateinit var serviceConfiguration: CITSConfiguration

    /**
     * The service registration information.
     */
    lateinit var serviceRegistration: CITSRegistration

    /**
     * The scheduler used to execute tasks periodically.
     */
    private var scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * Indicates whether the task is currently running.
     */
    var isRunning = false
        /**
         * Only start() and stop() change this, so it shows the last lifecycle call and not whether
         * a scheduled run is in progress.
         */
        private set

    /**
     * The tag used to identify this class in log messages.
     */
    protected abstract val TAG: String

    /**
     * Restarts the task.
     */
    fun restart() {
        // The order matters: stop() shuts the scheduler down first, so the scheduling done in
        // onStart() builds a new executor. Starting first would schedule on the old executor,
        // which stop() would then shut down.
        CITSLogger.logDebug(TAG, "Restarting task")
        stop()
        start()
    }

    /**
     * Schedules a task to run at a fixed interval.
     *
     * @param task A callback representing the task to execute.
     * @param millisInterval The interval (in milliseconds) between task executions.
     * @param initialDelay The initial delay (in milliseconds) before the first execution (default is 0).
     */
    protected fun scheduleAtFixedRate(task: () -> Unit, millisInterval: Long, initialDelay: Long = 0) {
        // The lock makes the shutdown check and the executor swap one step, so two concurrent
        // calls cannot each replace it. A shut-down executor rejects new tasks, so it is replaced
        // here.
        synchronized(this) {
            if (scheduler.isShutdown) {
                scheduler = Executors.newSingleThreadScheduledExecutor()
            }
            scheduler.scheduleAtFixedRate(
                task,
                initialDelay,
                millisInterval,
                TimeUnit.MILLISECONDS
            )
        }
    }

    /**
     * Starts the task.
     */
    fun start() {
        // This is set before onStart(), so subclass start logic already sees the task as running.
        isRunning = true
        onStart()
        CITSLogger.logDebug(TAG, "Task started")
    }

    /**
     * Stops the task.
     */
    fun stop() {
        isRunning = false
        // Periodic runs are cancelled and no new ones start. A run already executing is allowed to
        // finish.
        scheduler.shutdown()
        onStop()
        CITSLogger.logDebug(TAG, "Task stopped")
    }

    /**
     * Called when the task starts. Subclasses should implement task-specific initialization.
     */
    protected abstract fun onStart()

    /**
     * Called when the task stops. Subclasses should implement cleanup logic.
     */
    protected abstract fun onStop()

    /**
     * Updates the service registration and configuration for the task.
     *
     * @param registration The new service registration.
     * @param configuration The new service configuration.
     */
    fun updateConfiguration(registration: CITSRegistration, configuration: CITSConfiguration) {
        // Both properties are lateinit. Reading either one before this is first called throws.
        serviceRegistration = registration
        serviceConfiguration = configuration
    }
}
