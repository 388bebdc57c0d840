package app.overlay;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import app.state.LocationHistory;
import app.utils.AppUtils;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.services.standoutwindows.OverlayStandOutWindow;

import s0.o;

/**
 * This class is responsible to refresh the reports to show ahead from the last known location
 */
public final class RefreshReportsAction extends s0.v.c.l implements s0.v.b.l<x1.d.a.a<OverlayStandOutWindow>, o> {
    public final ShowReportsAction showAction;

    public RefreshReportsAction(ShowReportsAction showAction) {
        super(1);
        this.showAction = showAction;
    }

    @Override
    public o invoke(x1.d.a.a<OverlayStandOutWindow> receiver) {
        if (receiver == null) {
            s0.v.c.k.a("$receiver");
            throw null;
        }
        Location userLocation = LocationHistory.lastLocation;
        // Without a last location, nothing changes and the previous reports stay.
        if (userLocation != null) {
            OverlayStandOutWindow window = this.showAction.window;
            List reports = AppUtils.removeDisabledReports(window.reportsValidator.findReports(userLocation), this.showAction.window, true);
            // Subscriptions are refreshed first so isSubscribed sees the current state.
            window.subscriptionManager.refresh(window.getApplicationContext());
            ArrayList filteredReports = new ArrayList();
            // Keeps only subscribed reports, in their original order.
            for (Object element : (ArrayList) reports) {
                if (window.subscriptionManager.isSubscribed((BaseReport) element)) {
                    filteredReports.add(element);
                }
            }
            // The ahead list is replaced entirely, not appended to.
            window.reportsToShowAhead.clear();
            window.reportsToShowAhead.addAll(filteredReports);
            Location lastKnownUserLocation = window.lastKnownUserLocation;
            // Sorting and choosing the shown report need lastKnownUserLocation. Until one is
            // known, the list is filled but unsorted and the shown report is not updated.
            if (lastKnownUserLocation != null) {
                List reportsToShowAhead = window.reportsToShowAhead;
                s0.v.c.k.a(reportsToShowAhead, "reportsToShowAhead");
                // Lists with zero or one entry skip sorting.
                if (reportsToShowAhead.size() > 1) {
                    m1.z.a.a(reportsToShowAhead, new DistanceComparator(lastKnownUserLocation));
                }
                window.updateCurrentlyShownReport();
            }
        }
        return o.a;
    }
}
