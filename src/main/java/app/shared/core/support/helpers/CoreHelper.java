package app.shared.core.support.helpers;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.utils.AppUtils;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport;
import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.Incident;

/**
 * The core helpers that the report details screen reaches through {@link #INSTANCE}: analytics, the
 * context in the user's language, and a report's path along the road.
 */
public final class CoreHelper {

    public static final CoreHelper INSTANCE = new CoreHelper();

    private CoreHelper() {
    }

    public void logEvent(String event) {
        AppUtils.logEventNoParams(event);
    }

    /** The context with the app's language applied. */
    public Context getLocaleContext(Context context) {
        return AppUtils.getLocaleContext(context);
    }

    /**
     * The report's path when it has one (jams and other stretches, average-speed checks, incidents
     * with a path); null for point reports and for an empty path.
     */
    public List<LatLng> optGpsPath(BaseReport report) {
        List<LatLng> path = null;
        if (report instanceof BaseTrajectReport) {
            path = ((BaseTrajectReport) report).getGpsPath();
        } else if (report instanceof ElneTro) {
            path = ((ElneTro) report).getGpsPath();
        } else if (report instanceof Incident) {
            path = ((Incident) report).getGpsPath();
        }
        return path == null || path.isEmpty() ? null : path;
    }
}
