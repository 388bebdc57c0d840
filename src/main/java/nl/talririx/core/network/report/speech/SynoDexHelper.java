package nl.talririx.core.network.report.speech;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;

import app.state.LocationHistory;
import app.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.models.enums.ReportType;

/**
 * The spoken report's calls: its events, the device id, the user's location for the report, and
 * sending the report once its type and both locations are known.
 */
public final class SynoDexHelper {

    private SynoDexHelper() {
    }

    public static void logEvent(String event, StringParam[] params) {
        AppUtils.logFlurryEvent(event, params);
    }

    public static String getDeviceId(Context context) {
        return AppUtils.getDeviceId(context);
    }

    /** Hands the given location, or else the last known one, to the action; nothing without either. */
    public static void loadUserLocation(Context context, Location location, Function2<Context, Location, Unit> action) {
        Location userLocation = location != null ? location : LocationHistory.lastLocation;
        if (context != null && userLocation != null) {
            action.invoke(context, userLocation);
        }
    }

    /** Runs the send action in the background, only when the type and both locations are known. */
    public static void sendReport(ReportType reportType, Location userLocation, Location reportLocation,
                                  Function3<ReportType, Location, Location, Unit> action) {
        if (reportType != null && userLocation != null && reportLocation != null) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> action.invoke(reportType, userLocation, reportLocation));
        }
    }
}
