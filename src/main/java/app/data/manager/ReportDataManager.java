/*
 * Keeps the latest reports of each kind in maps keyed by the Integer id the data services update
 * for, and each store ends by publishing a whole map to an AppUtils cache. The services in
 * listeners fetch reports and hand them to the store methods, while startUpdates, stopUpdates,
 * refresh and notifyListeners drive those services. Speed trap and police hotspot stores both end
 * in filterValidHotspots, which rebuilds validHotspotsByKey from those two maps. The get methods
 * put an empty list for a missing key and return the stored list itself.
 */
package app.data.manager;

import android.content.Context;

import app.config.AppConfig;
import elnetro.data.ElneTroDataService;
import app.police.hotspots.PoliceHotspotDataService;
import h.a.c.g.c.roadworks.RoadWorksDataService;
import app.data.fmdata.TrafficDataService;
import h.a.c.g.c.traveltimes.TravelTimesDataService;
import app.eventbus.EventObservable;
import app.log.LogUtil;
import app.utils.AppUtils;

import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.GenericTravelTime;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.data.model.reports.PoliceHotspot;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.SpeedTrapHmp;
import nl.talririx.fmcore.data.model.reports.TrafficJam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ReportDataManager {

    /**
     * Collections.synchronizedMap serializes single get and put calls coming from service threads;
     * the lists stored as values are the caller's own lists or new ArrayLists, and are not
     * wrapped.
     */
    public final Map<Integer, List<SpeedTrap>> speedTrapsByKey = Collections.synchronizedMap(new HashMap<>());
    public final Map<Integer, List<TrafficJam>> trafficJamsByKey = Collections.synchronizedMap(new HashMap<>());
    public final Map<Integer, List<Incident>> incidentsByKey = Collections.synchronizedMap(new HashMap<>());
    public final Map<Integer, List<Incident>> roadworksByKey = Collections.synchronizedMap(new HashMap<>());
    public final Map<Integer, List<Incident>> nonRoadworkIncidentsByKey = Collections.synchronizedMap(new HashMap<>());
    public final Map<Integer, List<ElneTro>> avgSpeedChecksByKey = Collections.synchronizedMap(new HashMap<>());
    public final Map<Integer, List<PoliceHotspot>> policeHotspotsByKey = Collections.synchronizedMap(new HashMap<>());
    public final Map<Integer, List<PoliceHotspot>> validHotspotsByKey = Collections.synchronizedMap(new HashMap<>());
    public final Map<Integer, List<GenericTravelTime>> travelTimesByKey = Collections.synchronizedMap(new HashMap<>());

    public TrafficDataService speedTrapManager;
    public PoliceHotspotDataService incidentManager;
    public RoadWorksDataService travelTimeManager;
    public ElneTroDataService policeHotspotManager;
    public TravelTimesDataService trafficJamManager;
    /**
     * When it is non-null and of the matching type, every store method except storeTrafficJams
     * appends it to the incoming list.
     */
    public BaseReport currentReport = null;
    public Context context;

    /**
     * Filled by ReportDataManagerImpl.init_; as a HashSet it gives no fixed order for starting,
     * stopping or notifying the services.
     */
    public final Set<BaseReportDataService> listeners = new HashSet<>();

    /**
     * Only keys present in the argument are replaced, each after currentReport's ElneTro is
     * appended to its list; the caller's lists are modified and stored by reference.
     */
    public void storeAvgSpeedChecks(Map<Integer, List<ElneTro>> avgSpeedChecks) {
        for (Integer key : avgSpeedChecks.keySet()) {
            List<ElneTro> list = avgSpeedChecks.get(key);
            if (currentReport != null && currentReport.isElneTro()) list.add(currentReport.elneTro());
            avgSpeedChecksByKey.put(key, list);
        }
        AppUtils.getAvgSpeedChecksCache().subject.onNext(avgSpeedChecksByKey);
    }

    public final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Returns at once: the task calls updateDataForCountry on every listener on this class's
     * single-thread executor, so successive calls run one after another, and with a null
     * onComplete nothing follows on the main thread.
     */
    public final void notifyListeners(Integer countryId) {

        NotifyListenersTask notifyListenersTask = new NotifyListenersTask(this, countryId, null);
        notifyListenersTask.executeOnExecutor(executor);
    }

    /** The driving services started: every data service fetches its reports every interval until stopUpdates. */
    public final void startUpdates() {
        // A service that is already updating returns early from its own startUpdates, so repeating
        // this call starts no second timer.
        for (BaseReportDataService service : listeners) {
            service.startUpdates();
        }
    }

    public final void stopUpdates() {
        for (BaseReportDataService service : listeners) {
            service.stopUpdates();
        }
    }

    /** Has every data service fetch its reports again for the current country (currentReport joins them as they are stored). */
    public final void refresh() {
        notifyListeners(app.state.RouteIds.currentId);
    }

    /**
     * Example: incidents [A of type ROADWORKS, B of another type] makes roadworksByKey [A] and
     * nonRoadworkIncidentsByKey [B], each replacing the old entry. currentReport is appended to
     * the caller's list before the split, so it lands in the matching part.
     */
    public void storeRoadworksAndIncidents(Integer key, List<Incident> incidents) {
        if (currentReport != null && currentReport.isIncident()) incidents.add(currentReport.incident());

        // Copy roadworks
        List<Incident> roadworks = new ArrayList<>();
        for (Incident incident : incidents) {
            boolean isRoadworks = incident.getIncidentType() == IncidentType.ROADWORKS;
            if (isRoadworks) roadworks.add(incident);
        }

        // Copy everything that is not roadworks
        List<Incident> nonRoadworks = new ArrayList<>();
        for (Incident incident : incidents) {
            boolean isIncident = incident.getIncidentType() != IncidentType.ROADWORKS;
            if (isIncident) nonRoadworks.add(incident);
        }

        nonRoadworkIncidentsByKey.put(key, nonRoadworks);
        roadworksByKey.put(key, roadworks);

        // Only an existing incidentsByKey entry gains the non-roadworks incidents it lacks; if
        // storeIncidents has not yet stored this key nothing is written, and storeIncidents folds
        // nonRoadworkIncidentsByKey in when it runs.
        if (incidentsByKey.get(key) != null && !incidentsByKey.get(key).containsAll(nonRoadworks)) {
            List<Incident> list = incidentsByKey.get(key);
            for (Incident incident : nonRoadworks) {
                if (!list.contains(incident)) list.add(incident);
            }
            incidentsByKey.put(key, list);
        }

        AppUtils.getRoadWorksCache().subject.onNext(roadworksByKey);
    }

    public void storeSpeedTraps(Integer key, List<SpeedTrap> speedTraps) {
        // SpeedTrapHmp is a SpeedTrap, so both branches add to the same list; filterValidHotspots
        // runs after the put, so it checks hotspots against these traps.
        if (currentReport != null && currentReport.isSpeedTrap()) {
            if (currentReport.isSpeedTrapHmp()) {
                speedTraps.add((SpeedTrapHmp) currentReport);
            } else {
                speedTraps.add((SpeedTrap) currentReport);
            }
        }
        speedTrapsByKey.put(key, speedTraps);
        AppUtils.getSpeedTrapsCache().subject.onNext(speedTrapsByKey);
        filterValidHotspots(key);
    }

    public void storeTrafficJams(Integer key, List<TrafficJam> trafficJams) {
        // On the first store for a key, neither the carry-over nor the early warning check below
        // runs.
        if (trafficJamsByKey.containsKey(key)) {
            List<TrafficJam> old = trafficJamsByKey.get(key);

            if (old != null) {
                // Each old jam that has a first-entered location passes it to the first new jam
                // equal to it, so the value survives the list being replaced.
                for (TrafficJam oldJam : old) {
                    if (oldJam.getLocationUserFirstEntered() != null) {
                        for (TrafficJam t : trafficJams) {
                            if (oldJam.equals(t)) {
                                t.setLocationUserFirstEntered(oldJam.getLocationUserFirstEntered());
                                break;
                            }
                        }
                    }
                }
            }


            // If the notifier's jam is missing from the new list, it is removed from the notifier
            // and null is pushed to the trigger traffic jams cache.
            final TrafficJam journeyJam = AppConfig.getEarlyWarningNotifier().getTrafficJam(context);
            if (journeyJam != null && !trafficJams.contains(journeyJam)) {
                AppConfig.getEarlyWarningNotifier().removeReport(context, journeyJam);
                AppUtils.getTriggerTrafficJamsCache().subject.onNext(null);
            }
        }
        trafficJamsByKey.put(key, trafficJams);
        AppUtils.getTrafficJamsCache().subject.onNext(trafficJamsByKey);
    }

    public void storeTravelTimes(Integer key, List<GenericTravelTime> travelTimes) {
        if (currentReport != null && currentReport.isGenericTravelTime()) travelTimes.add(currentReport.genericTravelTime());
        travelTimesByKey.put(key, travelTimes);
        if (AppUtils.genericTravelTimesCache == null) {
            AppUtils.genericTravelTimesCache = new EventObservable<>("TravelTimes", 0);
        }
        AppUtils.genericTravelTimesCache.subject.onNext(travelTimesByKey);
    }

    /**
     * Like the other getters, stores an empty list for a missing or null entry and returns the
     * map's own list, so the caller's changes show up in the map.
     */
    public List<Incident> getRoadworks(Integer key) {
        if(roadworksByKey.get(key) == null) roadworksByKey.put(key, new ArrayList<>());
        return roadworksByKey.get(key);
    }

    public List<SpeedTrap> getSpeedTraps(Integer key) {
        if(speedTrapsByKey.get(key) == null) speedTrapsByKey.put(key, new ArrayList<>());
        return speedTrapsByKey.get(key);
    }

    public List<TrafficJam> getTrafficJams(Integer key) {
        if (trafficJamsByKey.get(key) == null)  trafficJamsByKey.put(key, new ArrayList<>());
        return trafficJamsByKey.get(key);
    }

    /**
     * The incoming list gets currentReport's incident unless the non-roadworks entry already holds
     * it, then all non-roadworks incidents of the key, and it replaces the previous entry.
     * Example: incoming [C], non-roadworks [B] and a current incident D give [C, D, B].
     */
    public void storeIncidents(Integer key, List<Incident> incidents) {
        if (currentReport != null && currentReport.isIncident()
                && (nonRoadworkIncidentsByKey.get(key) == null || !nonRoadworkIncidentsByKey.get(key).contains(currentReport.incident()))) {
            incidents.add(currentReport.incident());
        }
        if (nonRoadworkIncidentsByKey.get(key) != null) incidents.addAll(nonRoadworkIncidentsByKey.get(key));
        this.incidentsByKey.put(key, incidents);

        AppUtils.getIncidentsCache().subject.onNext(incidentsByKey);
    }

    public void storePoliceHotspots(Integer key, List<PoliceHotspot> policeHotspots) {

        if (currentReport != null && currentReport.isPoliceHotspot()) policeHotspots.add(currentReport.policeHotspot());
        policeHotspotsByKey.put(key, policeHotspots);
        filterValidHotspots(key);
    }

    public List<ElneTro> getAvgSpeedChecks(Integer key) {
        if (avgSpeedChecksByKey.get(key) == null)  avgSpeedChecksByKey.put(key, new ArrayList<>());
        return avgSpeedChecksByKey.get(key);

    }

    public List<PoliceHotspot> getPoliceHotspots(Integer key) {
        if (policeHotspotsByKey.get(key) == null) policeHotspotsByKey.put(key, new ArrayList<>());
        return policeHotspotsByKey.get(key);

    }

    // Every hotspot that already has a speedtrap attached to it will be not valid.
    public final void filterValidHotspots(Integer key) {

        // Both getters create empty entries for a new key, so with no traps every hotspot is
        // valid, and with no hotspots an empty list is stored and published.
        final List<PoliceHotspot> hotspots = getPoliceHotspots(key);
        final List<PoliceHotspot> validHotspots = new ArrayList<>();
        for (PoliceHotspot hotspot : hotspots) {
            boolean isValid = true;
            for(BaseReport trap : getSpeedTraps(key)) {
                // A speed trap with the same geohash covers the hotspot
                if (trap.getGeoHash().equals(hotspot.getGeoHash())) {
                    isValid = false;
                    break;
                }
                // A speed trap within 200m covers the hotspot
                if (trap.getLocation() != null && (hotspot.getLocation().distanceTo(trap.getLocation()) < 200)) {
                    isValid = false;
                    break;
                }
                // Or if the hectometer is on or next to the speed trap's hectometer on the same road
                if (trap instanceof SpeedTrapHmp) {
                    Float trapHectometer = ((SpeedTrapHmp) trap).getHectometer();
                    if (trapHectometer != null && hotspot.getHmp() != null && hotspot.getRoad().equals(trap.getRoad())) {
                        // Matches equal hectometers or ones about 0.1 apart, with 0.001 allowed
                        // for float error. Example: hotspot 12.3 and trap 12.4 give |0.1 - 0.1|
                        // near 0, so the hotspot is invalid; trap 12.5 gives 0.1, so the hotspot
                        // stays valid.
                        if (Math.abs(Math.abs(hotspot.getHmp() - trapHectometer) - 0.1f) < 0.001f || hotspot.getHmp().equals(trapHectometer)) {
                            isValid = false;
                            break;
                        }
                    }
                }
            }
            if (isValid) {
                validHotspots.add(hotspot);
            } else {
                LogUtil.logInfo("[DataManager] Hotspot not valid since a speed trap is active: " + hotspot.getId());
            }
        }

        validHotspotsByKey.put(key, validHotspots);
        AppUtils.getPoliceHotspotsCache().subject.onNext(validHotspotsByKey);
    }

    public List<Incident> getIncidents(Integer key) {
        if (incidentsByKey.get(key) == null)  incidentsByKey.put(key, new ArrayList<>());
        return incidentsByKey.get(key);
    }

    /**
     * A new list each call, holding the speed traps, traffic jams and incidentsByKey entries for
     * the key in that order; hotspots, travel times and avg speed checks are not included.
     */
    public List<BaseReport> getAllReports(Integer key) {
        List<BaseReport> list = new ArrayList<>();
        list.addAll(getSpeedTraps(key));
        list.addAll(getTrafficJams(key));
        list.addAll(getIncidents(key));
        return list;
    }
}
