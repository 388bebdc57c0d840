/*
 * Body that ShowReportsAction runs through doAsync. It finds the reports around the last recorded
 * location, drops the disabled ones and keeps those the validator alerts for. It stores them as
 * the window's reports ahead, sorts them by distance from the overlay's last known user location,
 * and updates the shown report. The window comes from the ShowReportsAction given to the
 * constructor.
 */
package app.overlay;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import app.state.LocationHistory;
import app.utils.AppUtils;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.services.standoutwindows.OverlayStandOutWindow;

import kotlin.Unit;

/**
 * This class is responsible to refresh the reports to show ahead from the last known location
 */
public final class RefreshReportsAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<OverlayStandOutWindow>, Unit> {
    public final ShowReportsAction showAction;

    public RefreshReportsAction(ShowReportsAction showAction) {
        super(1);
        this.showAction = showAction;
    }

    @Override
    public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<OverlayStandOutWindow> receiver) {
        // A null receiver goes to Kotlin's null check, which throws.
        if (receiver == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // Without a recorded location nothing changes; the search uses this location, while the
        // sort below uses the window's own last known location.
        Location userLocation = LocationHistory.lastLocation;
        if (userLocation != null) {
            OverlayStandOutWindow window = this.showAction.window;
            List reports = AppUtils.removeDisabledReports(window.reportsValidator.findReports(userLocation), this.showAction.window, true);
            // The filter's settings are loaded first so shouldAlert sees the current state.
            window.reportsValidator.loadSettings(window.getApplicationContext());
            ArrayList filteredReports = new ArrayList();
            // Keeps only the reports to alert for, in their original order.
            for (Object element : (ArrayList) reports) {
                if (window.reportsValidator.shouldAlert((BaseReport) element)) {
                    filteredReports.add(element);
                }
            }
            // Clear and addAll replace the list in place, keeping the same list object in the
            // window.
            window.reportsToShowAhead.clear();
            window.reportsToShowAhead.addAll(filteredReports);
            Location lastKnownUserLocation = window.lastKnownUserLocation;
            // Without a known user location the list is still replaced, but it is not sorted and
            // the shown report is not updated.
            if (lastKnownUserLocation != null) {
                List reportsToShowAhead = window.reportsToShowAhead;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(reportsToShowAhead, "reportsToShowAhead");
                // Lists of zero or one report need no sort.
                if (reportsToShowAhead.size() > 1) {
                    kotlin.collections.CollectionsKt.sortWith(reportsToShowAhead, new ReportDistanceComparator(lastKnownUserLocation));
                }
                window.updateCurrentlyShownReport();
            }
        }
        return Unit.INSTANCE;
    }
}
