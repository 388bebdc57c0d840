package app.status;

import app.eventbus.EventObservable;
import nl.talririx.fmcore.service.connection.InternetConnectionBusKt;

/**
 * Where the GPS state (published by AppLocationService) and the internet state can be followed.
 * A new subscriber first gets the latest state.
 */
public final class GPSConnectionManager {

    private static final EventObservable<GpsStatus> busGpsStatus = new EventObservable<>("GPSConnection", 0);

    private GPSConnectionManager() {
    }

    public static EventObservable<GpsStatus> gpsConnectionBus() {
        return busGpsStatus;
    }

    public static EventObservable<GpsStatus> getBusGpsStatus() {
        return busGpsStatus;
    }

    public static EventObservable<GpsStatus> getInstance() {
        return busGpsStatus;
    }

    public static EventObservable<InternetStatus> internetConnectionBus() {
        return InternetConnectionBusKt.getBusInternetConnection();
    }
}
