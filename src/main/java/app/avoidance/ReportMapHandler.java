/*
 * Handles a report map from either the incidents cache or the roadworks cache, chosen by kind, for
 * a ReportAvoidanceTask. The map is filtered to the countries in RouteIds and stripped of disabled
 * reports. It is then handed to the task's incidents manager, tagged "incidents" or "roadworks",
 * so both sources feed the same manager.
 */
package app.avoidance;

import java.util.Map;

import app.inarea.AreaReportManager;
import app.state.RouteIds;
import app.utils.AppUtils;
import nl.talririx.fmcore.data.model.reports.Incident;

/**
 * Feeds the incident map (kind 0) or the roadworks map (kind 1) into the
 * incidents manager of a {@link ReportAvoidanceTask}.
 */
public final class ReportMapHandler<T> implements rx.functions.Action1 {
    public final int kind;
    public final Object task;

    @Override
    public final void call(Object o) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException, because throwing null
                // raises one.
                throw null;
            }
            Map roadWorksMap = (Map) o;
            AreaReportManager<Incident> manager = ((ReportAvoidanceTask) task).incidentsInAreaManager;
            manager.updateReports(AppUtils.removeDisabledReports$default(AppUtils.filterByCountries(roadWorksMap, RouteIds.getAllIds()), ((ReportAvoidanceTask) task).context, false, 2), "roadworks");
            return;
        }
        Map incidentMap = (Map) o;
        AreaReportManager<Incident> manager = ((ReportAvoidanceTask) task).incidentsInAreaManager;
        manager.updateReports(AppUtils.removeDisabledReports$default(AppUtils.filterByCountries(incidentMap, RouteIds.getAllIds()), ((ReportAvoidanceTask) task).context, false, 2), "incidents");
    }

    public ReportMapHandler(int kind, Object task) {
        this.kind = kind;
        this.task = task;
    }
}
