/*
 * Requests a report tab by publishing a ReportScreen value on the report-tab request bus when
 * clicked. Each of the four shared instances fixes one tab: speedTraps uses id 0, trafficJams 1,
 * roadWorks 2 and incidents 3.
 */
package unnamed;

import android.view.View;

import app.eventbus.EventObservable;
import nl.talririx.models.enums.ReportScreen;
import nl.talririx.models.eventbuses.RequestReportTabBus;

public final class ReportTabClickListener implements View.OnClickListener {
    public static final ReportTabClickListener incidents = new ReportTabClickListener(3);
    public static final ReportTabClickListener roadWorks = new ReportTabClickListener(2);
    public static final ReportTabClickListener speedTraps = new ReportTabClickListener(0);
    public static final ReportTabClickListener trafficJams = new ReportTabClickListener(1);
    public final int id;

    public final void onClick(View view) {
        Enum enumR;
        EventObservable busRequestReportTab;
        // The switch only chooses the bus and the enum value, and publishing happens once after
        // it, so a new tab needs just a new case with both assignments. For example, incidents has
        // id 3, which selects INCIDENTS and sends it through onNext.
        switch (this.id) {
            case 0:
                busRequestReportTab = RequestReportTabBus.INSTANCE.getBusRequestReportTab();
                enumR = ReportScreen.SPEED_TRAPS;
                break;
            case 1:
                busRequestReportTab = RequestReportTabBus.INSTANCE.getBusRequestReportTab();
                enumR = ReportScreen.TRAFFIC_JAMS;
                break;
            case 2:
                busRequestReportTab = RequestReportTabBus.INSTANCE.getBusRequestReportTab();
                enumR = ReportScreen.ROAD_WORKS;
                break;
            case 3:
                busRequestReportTab = RequestReportTabBus.INSTANCE.getBusRequestReportTab();
                enumR = ReportScreen.INCIDENTS;
                break;
            default:
                throw null;
        }
        busRequestReportTab.subject.onNext(enumR);
    }

    public ReportTabClickListener(int id) {
        this.id = id;
    }
}
