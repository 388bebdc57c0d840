/*
 * Picks the reports worth showing along a route and queues each one for drawing. invoke runs in an
 * Anko async context. For every country id in the route, it reads roadworks, incidents and traffic
 * jams from the report data manager and keeps only those the filter rules admit. Each kept report
 * is then posted to the UI thread as its own PinDrawer, so the lookups stay off the UI thread and
 * only drawing runs there.
 */
package app.reports.map;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.navigation.routeparts.RouteAnalyzer;
import app.utils.AppUtils;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.data.model.reports.TrafficJam;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportLoader extends Lambda implements kotlin.jvm.functions.Function1 {
    public final MapPinState pinState;
    public final RouteAnalyzer route;

    public ReportLoader(MapPinState mapPinState, RouteAnalyzer routeAnalyzer) {
        super(1);
        this.pinState = mapPinState;
        this.route = routeAnalyzer;
    }

    @Override
    public Object invoke(Object obj) {
        if (((org.jetbrains.anko.AnkoAsyncContext) obj) == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // Kept reports are ordered by country, and within a country as roadworks, then incidents,
        // then traffic jams.
        ArrayList reportsToDraw = new ArrayList();
        ArrayList countryReports = new ArrayList();
        // An empty countryIds list posts no drawing work.
        Iterator it = this.route.countryIds.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            int countryId = ((Number) it.next()).intValue();
            List<Incident> roadworks = this.pinState.reportDataManager.getRoadworks(countryId);
            Intrinsics.checkExpressionValueIsNotNull(roadworks, "baseReportDataManager.ge\u2026dWorksForCountry(country)");
            List<Incident> incidents = this.pinState.reportDataManager.getIncidents(Integer.valueOf(countryId));
            Intrinsics.checkExpressionValueIsNotNull(incidents, "baseReportDataManager.ge\u2026identsForCountry(country)");
            Iterable<Incident> allIncidents = CollectionsKt.plus(roadworks, incidents);
            ArrayList alertingIncidents = new ArrayList();
            for (Incident incident : allIncidents) {
                // Road closures on main roads or alerting ones, and alerting accidents
                boolean shouldShow = incident.hasRoadClosure() && (AppUtils.isTypeA(incident.incident().getRoad()) || AppUtils.isTypeN(incident.incident().getRoad()) || this.pinState.reportFilter.shouldAlert(incident));
                // Worked cases: a roadwork with a closure on a road that AppUtils.isTypeA accepts
                // is kept even when shouldAlert is false. An accident without a closure is kept
                // only when shouldAlert is true. Any other incident without a closure is dropped.
                if (!shouldShow) {
                    Intrinsics.checkExpressionValueIsNotNull(incident, "it");
                    shouldShow = incident.getIncidentType() == IncidentType.ACCIDENT && this.pinState.reportFilter.shouldAlert(incident);
                }
                if (shouldShow) {
                    alertingIncidents.add(incident);
                }
            }
            countryReports.addAll(alertingIncidents);
            Iterable<TrafficJam> trafficJams = this.pinState.reportDataManager.getTrafficJams(countryId);
            Intrinsics.checkExpressionValueIsNotNull(trafficJams, "baseReportDataManager.ge\u2026icJamsForCountry(country)");
            ArrayList alertingTrafficJams = new ArrayList();
            for (TrafficJam trafficJam : trafficJams) {
                // Traffic jams pass on shouldAlert alone, with no closure or road check.
                if (this.pinState.reportFilter.shouldAlert(trafficJam)) {
                    alertingTrafficJams.add(trafficJam);
                }
            }
            countryReports.addAll(alertingTrafficJams);
        }
        // countryReports already holds the reports for all countries, so reportsToDraw ends up as
        // a copy of it.
        reportsToDraw.addAll(countryReports);
        Iterator reportIterator = reportsToDraw.iterator();
        while (reportIterator.hasNext()) {
            BaseReport baseReport = (BaseReport) reportIterator.next();
            MapPinState mapPinState = this.pinState;
            Intrinsics.checkExpressionValueIsNotNull(baseReport, "baseReport");
            Context appContext = mapPinState.appContext;
            Intrinsics.checkExpressionValueIsNotNull(appContext, "context");
            // Each report gets a separate UI-thread task, and all of them read and write the same
            // MapPinState.
            org.jetbrains.anko.AsyncKt.runOnUiThread(appContext, new PinDrawer(mapPinState, baseReport));
        }
        return Unit.INSTANCE;
    }
}
