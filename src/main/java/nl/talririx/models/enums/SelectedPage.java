/*
 * Lists the app's selectable pages. Report tabs carry an R.integer resource id, and the other
 * pages carry -1.
 */
package nl.talririx.models.enums;

import com.vtrafic.app.R;

public enum SelectedPage {
    MAP(-1),
    DASHBOARD(-1),
    PARKING_4411(-1),
    TRAFFIC_MAP(R.integer.reports_tab_traffic_map),
    TRAVEL_TIMES(R.integer.reports_tab_trip_times),
    SPEEDTRAPS(R.integer.reports_tab_speed_traps),
    DELAYS(R.integer.reports_tab_traffic_jams),
    ROADWORKS(R.integer.reports_tab_road_works),
    PLAN_ROUTE(-1),
    REPORT(-1);

    public int id;

    SelectedPage(int idResource) {
        this.id = idResource;
    }

    /**
     * Linear search that returns the first match. Since several pages share -1, forId(-1) yields
     * MAP. An unknown id returns null.
     */
    public static SelectedPage forId(int id) {
        for (SelectedPage sp : values()) {
            if (sp.getId() == id) {
                return sp;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }
}
