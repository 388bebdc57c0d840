/*
 * Receives report maps from a cache subscription and feeds them into the task's area report
 * manager. Type 0 handles incidents and type 1 roadworks. Both filter by the country ids from
 * RouteIds, drop disabled reports and update the same incidentsInAreaManager under a different
 * label.
 */
package app.welrenix.tasks;

import rx.functions.Action1;

import app.inarea.AreaReportManager;
import app.state.RouteIds;
import app.utils.LoggerProvider;

import java.util.Map;

import nl.talririx.fmcore.data.model.reports.Incident;

import kotlin.jvm.internal.Intrinsics;

public final class ReportsCallback<T> implements Action1 {
	public final int type;
	/**
	 * Must be an IncidentTask, because call casts it, and any other object fails with a
	 * ClassCastException.
	 */
	public final Object task;

	@Override
	public final void call(Object it) {
		int callbackType = this.type;
		if (callbackType != 0) {
			if (callbackType != 1) {
				// Any type other than 0 or 1 throws a NullPointerException here.
				throw null;
			}
			Map allRoadworks = (Map) it;
			AreaReportManager<Incident> roadworksManager = ((IncidentTask) this.task).incidentsInAreaManager;
			Intrinsics.checkExpressionValueIsNotNull(allRoadworks, "it");
			roadworksManager.updateReports(LoggerProvider.AppUtils.removeDisabledReports(
					LoggerProvider.AppUtils.filterByCountries(allRoadworks, RouteIds.getAllIds()),
					((IncidentTask) this.task).context, false, 2), "roadworks");
			return;
		}
		Map allIncidents = (Map) it;
		AreaReportManager<Incident> incidentsManager = ((IncidentTask) this.task).incidentsInAreaManager;
		Intrinsics.checkExpressionValueIsNotNull(allIncidents, "it");
		incidentsManager.updateReports(LoggerProvider.AppUtils.removeDisabledReports(
				LoggerProvider.AppUtils.filterByCountries(allIncidents, RouteIds.getAllIds()),
				((IncidentTask) this.task).context, false, 2), "incidents");
	}

	public ReportsCallback(int type, Object task) {
		this.type = type;
		this.task = task;
	}
}
