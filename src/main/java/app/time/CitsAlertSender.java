package app.time;

import android.content.Context;
import android.location.Location;

import java.util.UUID;

import app.cits2.CitsManager;
import app.state.LocationHistory;
import landeto.cits.sdk.core.model.enums.monitoring.UseCase;
import landeto.cits.sdk.core.model.request.MonitoringAlert;
import landeto.cits.sdk.core.model.request.MonitoringEvent;
import landeto.cits.sdk.core.model.response.parking.submodel.v2.Parking;
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice;
import landeto.cits.sdk.core.service.CITSService;
import nl.talririx.fmcore.models.data.cits.CitsParking;

/**
 * Reports to the C-ITS server, as a monitoring and evaluation message, each warning or advice of a
 * use case that the app gave the user: the event (its id, place and time) and the alert (where the
 * user was and when). It goes over the app's running C-ITS connection; without one nothing is sent.
 */
public final class CitsAlertSender {
    public static final CitsAlertSender INSTANCE = new CitsAlertSender();

    private CitsAlertSender() {
    }

    /** The event id of a warning that the app raised itself rather than took from a report: a new one each time. */
    public static String getMonitoringSource() {
        return UUID.randomUUID().toString();
    }

    public String getId() {
        return getMonitoringSource();
    }

    public void sendAlert(Context context, UseCase useCase, MonitoringEvent event, MonitoringAlert alert) {
        CITSService service = CitsManager.Companion.getInstance(context).getCitsService();
        if (service != null) {
            service.getRequestManager().sendEventMonitoringAndEvaluation(useCase, event, alert);
        }
    }

    public void send(Context context, UseCase useCase, MonitoringEvent event, MonitoringAlert alert) {
        sendAlert(context, useCase, event, alert);
    }

    public static void sendMonitoring(Context context, UseCase useCase, MonitoringEvent event, MonitoringAlert alert) {
        INSTANCE.sendAlert(context, useCase, event, alert);
    }

    /** The user took a parking of the trip advice: the parking is the event, the user's place the alert. */
    public static void send(Context context, UseCase useCase, ParkingsTripAdvice advice, Location userLocation) {
        Parking parking = advice.getParking();
        Location parkingLocation = parking.getParsedLocation();
        if (parkingLocation != null && userLocation != null) {
            long now = System.currentTimeMillis();
            INSTANCE.sendAlert(context, useCase, new MonitoringEvent(parking.getParkingID(), parkingLocation, now),
                    new MonitoringAlert(null, userLocation, now, null, 9, null));
        }
    }

    /** The user looked at a parking: the parking is the event, the user's last place the alert. */
    public static void sendUseCase(Context context, UseCase useCase, CitsParking parking) {
        Location parkingLocation = parking.getLocation();
        Location userLocation = LocationHistory.lastLocation;
        if (parkingLocation != null && userLocation != null) {
            long now = System.currentTimeMillis();
            INSTANCE.sendAlert(context, useCase, new MonitoringEvent(parking.getId(), parkingLocation, now),
                    new MonitoringAlert(null, userLocation, now, null, 9, null));
        }
    }
}
