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

/**
 * Collects the reports worth pinning for each country on the route and queues one PinDrawer per
 * report.
 */
public final class ReportLoader extends Lambda implements kotlin.jvm.functions.Function1 {
    public final MapPinState this$0;
    public final RouteAnalyzer $countries;

    public ReportLoader(MapPinState mapPinState, RouteAnalyzer routeAnalyzer) {
        super(1);
        this.this$0 = mapPinState;
        this.$countries = routeAnalyzer;
    }

    @Override
    public Object invoke(Object obj) {
        if (((org.jetbrains.anko.AnkoAsyncContext) obj) == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Nothing removes duplicates, so a report returned for two countries is drawn twice.
        Iterator it = this.$countries.countryIds.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            int countryId = ((Number) it.next()).intValue();
            List<Incident> roadworks = this.this$0.reportDataManager.getRoadworks(countryId);
            Intrinsics.checkExpressionValueIsNotNull((Object) roadworks, "baseReportDataManager.ge\u2026dWorksForCountry(country)");
            List<Incident> incidents = this.this$0.reportDataManager.getIncidents(Integer.valueOf(countryId));
            Intrinsics.checkExpressionValueIsNotNull((Object) incidents, "baseReportDataManager.ge\u2026identsForCountry(country)");
            Iterable<Incident> allIncidents = CollectionsKt.plus(roadworks, incidents);
            ArrayList arrayList3 = new ArrayList();
            for (Incident incident : allIncidents) {
                // Road closures on main roads or alerting ones, and alerting accidents
                boolean z2 = incident.hasRoadClosure() && (AppUtils.isTypeA(incident.incident().getRoad()) || AppUtils.isTypeN(incident.incident().getRoad()) || this.this$0.reportFilter.shouldAlert(incident));
                if (!z2) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) incident, "it");
                    // Tried only when the closure rule fails, so shouldAlert may run twice for one
                    // incident.
                    z2 = incident.getIncidentType() == IncidentType.ACCIDENT && this.this$0.reportFilter.shouldAlert(incident);
                }
                if (z2) {
                    arrayList3.add(incident);
                }
            }
            // Each country's incidents are added before its traffic jams, which sets the drawing
            // order.
            arrayList2.addAll(arrayList3);
            Iterable<TrafficJam> trafficJams = this.this$0.reportDataManager.getTrafficJams(countryId);
            Intrinsics.checkExpressionValueIsNotNull((Object) trafficJams, "baseReportDataManager.ge\u2026icJamsForCountry(country)");
            ArrayList arrayList4 = new ArrayList();
            for (TrafficJam trafficJam : trafficJams) {
                // Traffic jams only have to pass the alert filter. Closures and road class play no
                // part for them.
                if (this.this$0.reportFilter.shouldAlert(trafficJam)) {
                    arrayList4.add(trafficJam);
                }
            }
            arrayList2.addAll(arrayList4);
        }
        arrayList.addAll(arrayList2);
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            BaseReport baseReport = (BaseReport) it2.next();
            MapPinState mapPinState = this.this$0;
            Intrinsics.checkExpressionValueIsNotNull((Object) baseReport, "baseReport");
            Context access$getAppContext$p = mapPinState.appContext;
            Intrinsics.checkExpressionValueIsNotNull((Object) access$getAppContext$p, "context");
            // Each drawer is bound to this state's application context.
            org.jetbrains.anko.AsyncKt.runOnUiThread(access$getAppContext$p, new PinDrawer(mapPinState, baseReport));
        }
        return Unit.INSTANCE;
    }
}
