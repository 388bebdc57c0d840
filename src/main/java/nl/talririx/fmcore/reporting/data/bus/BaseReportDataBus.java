package nl.talririx.fmcore.reporting.data.bus;

import java.util.List;
import java.util.Map;

import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.GenericTravelTime;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.PoliceHotspot;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmcore.service.event.EventBus;

/**
 * The latest reports of each kind by country id, as the report data manager publishes them. Each
 * bus replays its last map, so a list or map layer that subscribes late still gets the reports.
 */
public final class BaseReportDataBus {

    public static final EventBus<Map<Integer, ? extends List<? extends SpeedTrap>>> speedTrapsCache = new EventBus<>("SpeedTrapsCache", 0);
    public static final EventBus<Map<Integer, ? extends List<? extends TrafficJam>>> trafficJamsCache = new EventBus<>("TrafficJamsCache", 0);
    public static final EventBus<Map<Integer, ? extends List<? extends Incident>>> incidentsCache = new EventBus<>("IncidentsCache", 0);
    public static final EventBus<Map<Integer, ? extends List<? extends Incident>>> roadWorksCache = new EventBus<>("RoadWorksCache", 0);
    public static final EventBus<Map<Integer, ? extends List<? extends PoliceHotspot>>> policeHotspotsCache = new EventBus<>("PoliceHotspotsCache", 0);
    public static final EventBus<Map<Integer, ? extends List<? extends ElneTro>>> avgSpeedChecksCache = new EventBus<>("AvgSpeedChecksCache", 0);
    public static final EventBus<Map<Integer, ? extends List<? extends GenericTravelTime>>> travelTimesCache = new EventBus<>("TravelTimesCache", 0);

    private BaseReportDataBus() {
    }

    public static EventBus<Map<Integer, ? extends List<? extends SpeedTrap>>> getSpeedTrapsCache() {
        return speedTrapsCache;
    }

    public static EventBus<Map<Integer, ? extends List<? extends TrafficJam>>> getTrafficJamsCache() {
        return trafficJamsCache;
    }

    public static EventBus<Map<Integer, ? extends List<? extends Incident>>> getIncidentsCache() {
        return incidentsCache;
    }

    public static EventBus<Map<Integer, ? extends List<? extends Incident>>> getRoadWorksCache() {
        return roadWorksCache;
    }

    public static EventBus<Map<Integer, ? extends List<? extends PoliceHotspot>>> getPoliceHotspotsCache() {
        return policeHotspotsCache;
    }

    public static EventBus<Map<Integer, ? extends List<? extends ElneTro>>> getAvgSpeedChecksCache() {
        return avgSpeedChecksCache;
    }

    public static EventBus<Map<Integer, ? extends List<? extends GenericTravelTime>>> getTravelTimesCache() {
        return travelTimesCache;
    }
}
