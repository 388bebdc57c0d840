/*
 * Shows WelreNix reports near the camera target. reload looks them up in a WelreNixStore on a
 * single-thread executor through AsyncTask and hands the result to setReports on the main thread.
 * Loads start in onStart, on each location event from getBus50M and on each camera change. After
 * markers load, onReportsLoaded dims WelreNix markers unless the filter says they should alert,
 * and it does so only while following a user who is driving or has driven. onDestroy unsubscribes
 * and shuts the executor down, and reload creates a new one.
 */
package app.report.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.CameraPosition;

import app.alerts.AppVariant;
import app.alert.PreferenceKeys;
import app.eventbus.Subscriptions;
import app.location.LocationBusHub;
import app.core.map.layer.ReportLayer;
import app.map.markers.MapController;
import app.alerts3.ReportFilter;
import app.cache.destination.dao.ContextWelreNixStore;
import app.cache.destination.dao.WelreNixStore;
import app.utils.LoggerProvider;
import app.state.DriveSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.models.data.markers.ReportMarker;

public class WelreNixLoader extends ReportLayer<WelreNix> {

    /**
     * Single-threaded, so lookups run one after another in submit order. It is typed as Executor,
     * hence the instanceof checks before shutdown and isShutdown.
     */
    public Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Holds this layer's own subscriptions, separate from the base dispatcher; onDestroy empties
     * this holder.
     */
    public Subscriptions subscriptions = new Subscriptions();

    /**
     * Its settings are reloaded from context on each onReportsLoaded pass that passes the driving
     * check.
     */
    public ReportFilter welreNixFilter = new ReportFilter();

    public AsyncTask<Void, Void, List<WelreNix>> loadTask;
    public WelreNixStore welreNixRepository;

    /**
     * Kept so that each reload can read the camera position.
     */
    public MapController mapProvider;


    public WelreNixLoader(Context context, MapController mapProvider) {
        super(context, mapProvider, PreferenceKeys.signalPaal, AppVariant.isRoadClubVariant() ? 1 : 2);
        this.welreNixRepository = new ContextWelreNixStore(context);
        this.mapProvider = mapProvider;
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribeAll();
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        subscriptions.subscriptionList.add(LocationBusHub.getBus50M().subscribe(location -> reload()));
        reload();
    }

    public void reload() {
        // Skip while a previous lookup is still running
        if(loadTask != null && loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            return;
        }
        // onDestroy runs on every pause and shuts the executor down; the next load gets a new one
        if (executor instanceof ExecutorService && ((ExecutorService) executor).isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        // The camera position is read on the calling thread, and the background lookup uses this
        // snapshot even if the camera moves meanwhile. A task still PENDING does not block a new
        // one, which then queues behind it on the executor.
        final CameraPosition cameraPosition = mapProvider.getCameraPosition();
        loadTask = new AsyncTask<Void, Void, List<WelreNix>>() {
            @Override
            public List<WelreNix> doInBackground(Void... params) {
                // With no camera position or target, an empty list is returned and still passed to
                // setReports.
                if(cameraPosition != null && cameraPosition.target != null) {
                    return welreNixRepository.findSpeedCams(LoggerProvider.appUtils.toLocation(cameraPosition.target));
                }
                else {
                    return new ArrayList<>();
                }
            }

            @Override
            public void onPostExecute(List<WelreNix> speedCams) {
                // AsyncTask runs onPostExecute on the main thread, so setReports is called there.
                setReports(speedCams);
            }
        }.executeOnExecutor(executor);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        super.onCameraChange(cameraPosition);
        reload();
    }

    @Override
    public void onReportsLoaded(List<ReportMarker> reportMarkers) {
        // Outside this state the markers keep whatever alpha they already had.
        if(DriveSession.shouldFollowUser && DriveSession.currentDriveState.isDrivingOrHasDriven()) {
            welreNixFilter.loadSettings(context);
            for(ReportMarker reportMarker : reportMarkers) {
                BaseReport baseReport = reportMarker.getBaseReport();
                if (baseReport != null && baseReport.isWelreNix()) {
                    // Every WelreNix marker is first dimmed to half opacity and raised to full
                    // only when shouldAlert accepts it, so markers that do not alert stay at 0.5.
                    reportMarker.setAlpha(0.5f);
                    if (welreNixFilter.shouldAlert(baseReport.welreNix())) {
                        reportMarker.setAlpha(1f);
                    }
                }
            }
        }
    }

    /**
     * Database-id updates are ignored; reloads come from start, location events and camera moves.
     */
    @Override
    public void onUpdate(Integer dbID) {}
}
