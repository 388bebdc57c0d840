/*
 * Takes each emitted collection of alerted reports, puts the report of every alert into the
 * overlay's active report list in place of the old contents, and then asks the overlay to pick the
 * report it shows.
 */
package app.overlay;

import java.util.Collection;
import java.util.Iterator;

import nl.talririx.fmcore.models.eventbuses.AlertedReport;
import nl.talririx.services.standoutwindows.OverlayStandOutWindow;

/**
 * This class is responsible for reacting when user is alerted for a report
 */
public final class AlertedReportsListener<T> implements rx.functions.Action1 {
    public final OverlayStandOutWindow window;

    public AlertedReportsListener(OverlayStandOutWindow window) {
        this.window = window;
    }

    @Override
    public void call(Object it) {
        Iterable alerts = (Collection) it;
        OverlayStandOutWindow overlay = this.window;
        // A null emission fails here, before the old list is cleared.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(alerts, "it");
        // Clearing first makes the list match only the latest emission; an empty collection leaves
        // it empty.
        overlay.currentlyActiveReports.clear();
        Collection activeReports = overlay.currentlyActiveReports;
        Iterator iterator = alerts.iterator();
        while (iterator.hasNext()) {
            activeReports.add(((AlertedReport) iterator.next()).getReport());
        }
        overlay.updateCurrentlyShownReport();
    }
}
