package nl.talririx.validators;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.eventbus.EventObservable;
import app.inarea.AreaReportManager;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.reporting.data.bus.BaseReportDataBus;

/**
 * The check of which reports the floating overlay shows ahead of the user
 * ({@code OverlayStandOutWindow.reportsValidator}, read by app.overlay.RefreshReportsAction): it keeps
 * the reports of the report caches (speed traps, jams, incidents, road works, police hotspots,
 * average-speed checks) and gives those in the area ahead of a location, as the dashboard does; as
 * the dashboard's ReportFilter it then decides which of them the user is to be alerted for.
 */
public final class DashboardReportsValidator extends app.alerts3.ReportFilter {

    public final AreaReportManager<BaseReport> reportsInArea = new AreaReportManager<>(4);

    public DashboardReportsValidator() {
        keep(BaseReportDataBus.getSpeedTrapsCache(), "speedTraps");
        keep(BaseReportDataBus.getTrafficJamsCache(), "trafficJams");
        keep(BaseReportDataBus.getIncidentsCache(), "incidents");
        keep(BaseReportDataBus.getRoadWorksCache(), "roadWorks");
        keep(BaseReportDataBus.getPoliceHotspotsCache(), "policeHotspots");
        keep(BaseReportDataBus.getAvgSpeedChecksCache(), "avgSpeedChecks");
    }

    /** Each emission of a cache (reports by country id) replaces that cache's set. */
    private void keep(EventObservable<? extends Map<Integer, ? extends List<? extends BaseReport>>> cache, String key) {
        cache.subscribe(reportsByCountry -> {
            List<BaseReport> reports = new ArrayList<>();
            for (List<? extends BaseReport> countryReports : reportsByCountry.values()) {
                reports.addAll(countryReports);
            }
            reportsInArea.updateReports(reports, key);
        });
    }

    /** The kept reports in the area ahead of the location. */
    public ArrayList<BaseReport> findReports(Location location) {
        return new ArrayList<>(reportsInArea.getReportsInArea(location));
    }
}
