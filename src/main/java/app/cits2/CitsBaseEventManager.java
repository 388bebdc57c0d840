package app.cits2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.slf4j.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cits.CitsUtilKt;
import app.config.AppConfig;
import app.enums.LogCategory;
import app.eventbus.Subscriptions;
import app.location.LocationBusHub;
import app.status.GPSConnectionManager;
import app.trip.updates.AlertPlayer;
import app.trip.updates.CitsVriCounter;
import landeto.cits.sdk.core.interfaces.CITSEventListener;
import landeto.cits.sdk.core.model.response.BridgeClosed;
import landeto.cits.sdk.core.model.response.ExpressLaneClosed;
import landeto.cits.sdk.core.model.response.ExpressLaneOpen;
import landeto.cits.sdk.core.model.response.Fog;
import landeto.cits.sdk.core.model.response.IceOnTheRoad;
import landeto.cits.sdk.core.model.response.ImpactAttenuator;
import landeto.cits.sdk.core.model.response.RoadWorks;
import landeto.cits.sdk.core.model.response.SpeedAdvice;
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.data.cits.CitsBridgeClosed;
import nl.talririx.fmcore.models.data.cits.CitsPortalItem;
import nl.talririx.fmcore.models.data.cits.CitsSpeedAdvice;
import nl.talririx.fmcore.models.data.cits.CitsTrafficLight;
import nl.talririx.fmcore.models.data.cits.CitsVMSSign;
import nl.talririx.fmcore.models.data.cits.CitsWeather;
import nl.talririx.fmcore.models.data.cits.VMSPortal;
import nl.talririx.fmcore.models.eventbuses.cits.ExpressLaneBus;

/**
 * Takes the road events of the C-ITS SDK: matrix signs go to the VMS portals, traffic lights to
 * the active VRIs, express-lane events to their bus, and the other events become alert reports.
 * The service that runs the SDK subclasses it and decides, through the abstract checks, which
 * kinds are shown and what happens with the reports.
 */
public abstract class CitsBaseEventManager implements CITSEventListener {
    public static final Companion Companion = new Companion();
    /** Set while the traffic lights must not be shown (no GPS or no internet): VriManager then sends none. */
    public static boolean lightsSent;

    public final Context context;
    public final VmsPortalManager vmsManager;
    public final Handler expressLaneHandler = new Handler(Looper.getMainLooper());
    public final Subscriptions subscriptionManager = new Subscriptions();
    public boolean gpsUnavailable;
    public boolean internetUnavailable;
    public VMSPortal activeVmsPortal;
    public int lastEventCount;
    private final Map<String, BaseReport> reports = new HashMap<>();

    public CitsBaseEventManager(Context context) {
        this.context = context;
        this.vmsManager = VmsPortalManager.Companion.getInstance(context);
    }

    public abstract boolean isAllowedToAddEvent(String eventId);

    public abstract boolean isVMSEnabled();

    public abstract void onAddedReport(BaseReport report);

    public abstract void onDeletedReport(BaseReport report);

    public abstract void onConfirmEvent(BaseEvent event);

    public abstract boolean isSpeedAdviceEnabled();

    public abstract boolean isSpeedAdviceVRIEnabled();

    public abstract boolean isImpactAttenuatorEnabled();

    public abstract boolean isBridgeClosedEnabled();

    public abstract boolean isVRIEnabled();

    /** Follows GPS, internet and location: the lights are hidden without GPS or internet, the VMS speed follows the position. */
    public void registerSubscriptions() {
        subscriptionManager.unsubscribeAll();
        subscriptionManager.subscriptions.add(GPSConnectionManager.getBusGpsStatus().subscribe(status ->
                org.jetbrains.anko.AsyncKt.doAsync(this, null, new GpsStateUpdate(this, status))));
        subscriptionManager.subscriptions.add(GPSConnectionManager.internetConnectionBus().subscribe(status ->
                org.jetbrains.anko.AsyncKt.doAsync(this, null, new InternetStateUpdate(this, status))));
        subscriptionManager.subscriptions.add(LocationBusHub.getBusRealTime().subscribe(location ->
                org.jetbrains.anko.AsyncKt.doAsync(this, null, new VmsSpeedUpdate(this))));
    }

    public static void refreshVriPortal(CitsBaseEventManager manager) {
        lightsSent = manager.gpsUnavailable || manager.internetUnavailable;
        VriManager.Companion.getInstance(manager.context).sendActiveVRIs();
    }

    @Override
    public void onEventAdded(BaseEvent event) {
        update(event, true);
    }

    @Override
    public void onEventChanged(BaseEvent event) {
        update(event, true);
    }

    @Override
    public void onEventDeleted(BaseEvent event) {
        update(event, false);
    }

    @Override
    public void onDeleteAllEvents() {
        List<BaseReport> all;
        synchronized (reports) {
            all = new ArrayList<>(reports.values());
            reports.clear();
        }
        for (BaseReport report : all) onDeletedReport(report);
        VriManager vri = VriManager.Companion.getInstance(context);
        vri.activeVRIs = new CitsTrafficLight[0];
        vri.sendActiveVRIs();
    }

    private void update(BaseEvent event, boolean added) {
        if (event instanceof ImpactAttenuator && isImpactAttenuatorEnabled()) {
            // The early warning of the vehicle: a new one is alerted (screen or notification, sound),
            // a change moves it, its deletion ends it.
            boolean known;
            synchronized (reports) {
                known = reports.containsKey(event.eventID);
            }
            AppConfig.getEarlyWarningNotifier().showAlertActivity(context,
                    added ? CitsUtilKt.toEarlyWarningImpactAttenuator((ImpactAttenuator) event, context) : null, added && !known);
        }
        if (event instanceof ExpressLaneOpen) {
            expressLaneHandler.removeCallbacksAndMessages(null);
            expressLaneHandler.post(() -> ExpressLaneBus.busExpressLaneOpen().subject.onNext(added));
        } else if (event instanceof ExpressLaneClosed) {
            vmsManager.updateExpressLaneClosedEvent((ExpressLaneClosed) event, added);
        } else if (CitsPortalItem.isCitsPortalItem(event)) {
            CitsPortalItem item = CitsPortalItem.citsPortalItem(context, event);
            if (item instanceof CitsTrafficLight && isVRIEnabled()) updateTrafficLight((CitsTrafficLight) item, added);
            if (item instanceof CitsVMSSign && isVMSEnabled()) vmsManager.updateVMSSign((CitsVMSSign) item, added);
        } else if (event instanceof SpeedAdvice && ((SpeedAdvice) event).isTrafficLight) {
            // The advice for the traffic light ahead goes to the driving views' speed advice; its end clears it.
            if (isSpeedAdviceVRIEnabled()) {
                nl.talririx.fmcore.models.eventbuses.cits.VRISpeedAdviceBusKt.getBusVRISpeedAdvice().subject.onNext(
                        new nl.talririx.fmcore.models.eventbuses.cits.CitsSpeedAdviceWrapper(added ? new CitsSpeedAdvice((SpeedAdvice) event) : null, added));
            }
        } else if (added) {
            BaseReport report = toReport(event);
            if (report == null || !isAllowedToAddEvent(event.eventID)) return;
            synchronized (reports) {
                reports.put(event.eventID, report);
            }
            Companion.log(Companion, "[CITS] Event added as report [" + event.type + "] [id: " + event.eventID + "]");
            onAddedReport(report);
        } else {
            BaseReport report;
            synchronized (reports) {
                report = reports.remove(event.eventID);
            }
            if (report != null) onDeletedReport(report);
        }
        if (added) onConfirmEvent(event);
    }

    /** The lights of one crossing (common id) are active at a time; a light of another crossing replaces them. */
    private void updateTrafficLight(CitsTrafficLight light, boolean added) {
        VriManager vri = VriManager.Companion.getInstance(context);
        List<CitsTrafficLight> lights = new ArrayList<>(Arrays.asList(vri.activeVRIs));
        boolean crossingShown = !lights.isEmpty() && light.getCommonId().equals(vri.activeCommonId);
        lights.remove(light);
        if (added) {
            if (!light.getCommonId().equals(vri.activeCommonId)) {
                lights.clear();
                vri.activeCommonId = light.getCommonId();
            }
            // the lights of a crossing not yet shown: one traffic light shown in the session's trip data
            if (!crossingShown) AlertPlayer.instance.play(context, CitsVriCounter.instance);
            lights.add(light);
        }
        vri.activeVRIs = lights.toArray(new CitsTrafficLight[0]);
        vri.sendActiveVRIs();
    }

    private BaseReport toReport(BaseEvent event) {
        if (event instanceof RoadWorks) return CitsUtilKt.toRoadWorksIncident((RoadWorks) event);
        if (event instanceof ImpactAttenuator) {
            return isImpactAttenuatorEnabled() ? CitsUtilKt.toRoadWorksIncident((ImpactAttenuator) event, context) : null;
        }
        if (event instanceof BridgeClosed) return isBridgeClosedEnabled() ? new CitsBridgeClosed((BridgeClosed) event) : null;
        if (event instanceof SpeedAdvice) return isSpeedAdviceEnabled() ? new CitsSpeedAdvice((SpeedAdvice) event) : null;
        if (event instanceof Fog || event instanceof IceOnTheRoad) return new CitsWeather(event);
        return null;
    }

    public static final class Companion {
        public static void log(Companion companion, String message) {
            Logger logger = AppConfig.getLoggerProvider().getLogger(LogCategory.CITS);
            if (logger != null) logger.info(message);
        }
    }
}
