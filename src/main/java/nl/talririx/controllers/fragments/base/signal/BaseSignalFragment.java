/*
 * Base for fragments that react to the device's movement, road information and hardware button for
 * a single current report. While the fragment is started it subscribes to three buses. On each
 * location update it hands speed and distance work to a background task and passes speed in km/h
 * to the subclass. It also forwards road-info events, and forwards button presses once they pass
 * several checks. The current report survives recreation through the saved-state bundle.
 */
package nl.talririx.controllers.fragments.base.signal;

import android.location.Location;
import android.os.Bundle;

import app.location.LocationBusHub;
import app.utils.AppUtils;
import app.bluetooth2.TalririxDeviceManager;
import app.device.one.AlarmSounds;
import app.signal.speed.SignalCallbackSingleton;
import app.signal.speed.SpeedDistanceTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle;
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus;
import nl.talririx.models.eventbuses.DeviceBusKt;

import kotlin.Unit;

/**
 * Subclasses supply the location to compare against and handle speed, road-info and button
 * callbacks. T is the report type kept in currentReport.
 */
public abstract class BaseSignalFragment<T extends BaseReport> extends BaseFragment {

    public Callback listener;
    /**
     * A single-thread executor, so SpeedDistanceTask instances submitted from successive location
     * updates run one at a time in submission order.
     */
    public Executor executor = Executors.newSingleThreadExecutor();
    public float lastDistance = Float.MAX_VALUE;

    public abstract void refreshSignal();

    public abstract void onSpeedChanged(float speed);

    public abstract void onSpeedKmhChanged(float speedKmh);

    public abstract void onDeviceButtonPressed(boolean delayedTriggered);

    public abstract Location getLastLocation();

    public abstract void onRoadInfoChanged(RoadInfoBundle roadInfoBundle);

    /** A line the card adds under its title; none by default. */
    public String getExtraText() {
        return "";
    }

    public T currentReport;

    public boolean reportingEnabled = true;

    public Boolean fromMap = false;

    public void notifyListener() {
        // The callback only fires when a listener is set and the fragment is attached. Otherwise
        // the notification is dropped.
        if (listener != null && isAdded()) listener.onTriggered();
    }

    public void requestClusterUpdate() {
        // Without a context the device manager cannot be obtained, so the CLUSTER_H sound request
        // is skipped.
        if(getContext() == null) return;
        TalririxDeviceManager
                .Companion
                .getInstance(getContext())
                .playSound(AlarmSounds.CLUSTER_H, SignalCallbackSingleton.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The report is restored only if the saved bundle carries the "report" key written in
        // onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey("report")) {
            currentReport = savedInstanceState.getParcelable("report");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("report", currentReport);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Subscriptions are added here and emptied in onStop, so bus events reach the fragment
        // only between start and stop.
        addSubscription(LocationBusHub.getBus250M().subscribe(location -> {
            if(!isAdded()) return;
            // The distance task is started only when there is a previous location to compare with.
            // The speed callback below still runs for every update.
            if (getLastLocation() != null) {
                Location lastLocation = getLastLocation();
                new SpeedDistanceTask(
                        this,
                        location,
                        lastLocation).executeOnExecutor(executor);
            }
            // Location speed is in m/s, convert to km/h
            onSpeedKmhChanged(location.getSpeed() * 3.6f);
        }));
        addSubscription(RoadInfoBus.getBusRoadInfo().subscribe(this::onRoadInfoChanged));

        addSubscription(DeviceBusKt.getBusDeviceButton().subscribe(event -> {
            // A press reaches the subclass only if it is a press event, the fragment is attached
            // with a context, a report is current, and that report was not recently rated. The
            // event's positive flag becomes the delayedTriggered argument.
            if(!isAdded() || !event.isPressed()) return;
            if (getContext() == null) return;
            if (currentReport == null) return;
            if (app.core.data.reports.ratings.RatedReports.isRecentlyRated(currentReport, getContext())) return;

            onDeviceButtonPressed(event.isPositive());
        }));

    }

    @Override
    public void onStop() {
        super.onStop();
        // Empties the subscriptions collection filled in onStart; onStart adds fresh ones on the
        // next start.
        subscriptions.clear();
    }

    public static Unit handleBooleanResult(Boolean result) {
        return null;
    }

    public interface Callback {
        void onTriggered();
    }

}
