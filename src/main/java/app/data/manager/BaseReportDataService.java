package app.data.manager;

import android.content.Context;

import app.eventbus.Subscriptions;

import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Abstract base class for consistent behaviour of data services.
 * @param context Context will not be saved but passed on to other libraries that MAY use the given context afterwards
 */
public abstract class BaseReportDataService {

    public final ReportDataManager dataManager;
    public final Executor executor;
    public boolean isUpdating;
    public Timer timer;
    /**
     * Ticks remaining until all watched routes are refreshed, as counted down by UpdateTimerTask.
     */
    public int refreshCountdown;
    public final Subscriptions eventBus;

    /**
     * Every service shares the single ReportDataManagerImpl. Each has its own single-thread
     * executor, so its updates run in order but alongside other services.
     */
    public BaseReportDataService(final Context context) {
        this.dataManager = ReportDataManagerImpl.getInstance_(context);
        this.executor = Executors.newSingleThreadExecutor();
        this.eventBus = new Subscriptions();
    }

    public void onUpdatesStopped() {
    }

    public void onStart() {
    }

    /**
     * Starts the updates: onStart, then an UpdateTimerTask at once and every getInterval().
     */
    public final synchronized void startUpdates() {
        if (isUpdating) {
            return;
        }
        isUpdating = true;
        onStart();
        timer = new Timer(getClass().getSimpleName(), true);
        timer.schedule(new UpdateTimerTask(this), 0, getInterval());
    }

    /**
     * Stops the updates that startUpdates started.
     */
    public final synchronized void stopUpdates() {
        if (!isUpdating) {
            return;
        }
        isUpdating = false;
        timer.cancel();
        timer = null;
        onUpdatesStopped();
    }


    /**
     * @return int The amount of refreshes needed before all watched routes are updated
     */
    public abstract int getIntervalCountForBorderingCountries();

    public abstract boolean updateDataForCountry(Integer key);
    public abstract long getInterval();
}
