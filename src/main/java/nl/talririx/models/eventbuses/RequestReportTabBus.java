package nl.talririx.models.eventbuses;

import app.eventbus.EventObservable;
import nl.talririx.models.enums.ReportScreen;

/**
 * Asks the reports overview to open a tab. It keeps the last request (a behaviour subject), so an
 * overview that subscribes later still opens the tab, and then sets it back to NONE.
 */
public final class RequestReportTabBus {

    public static final RequestReportTabBus INSTANCE = new RequestReportTabBus();

    private final EventObservable<ReportScreen> busRequestReportTab = new EventObservable<>("RequestReportTabBus", 0);

    private RequestReportTabBus() {
    }

    public EventObservable<ReportScreen> getBusRequestReportTab() {
        return busRequestReportTab;
    }
}
