/*
 * Predicts the user's likely destination and keeps the trip and point-of-interest tables up to
 * date. On start it loads all trips and POIs, then runs LocationCallback once: on the last known
 * bearing location, or on the first real-time location if none is known yet. The callback opens a
 * new trip row and finds the POI that contains the current location. It builds routines from
 * earlier trips that left that POI, publishes the best-matching destination on the route
 * suggestion bus, and may re-cluster all trip endpoints into new POIs. onStop clears the published
 * suggestion and writes the arrival of the open trip, using the departure location that the
 * callback stored in tripsDao.
 */
package app.talnelio;

import rx.Subscription;

import android.content.ContentValues;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import nl.talririx.app.DebugSettings;
import app.util.logging.LogHelper;
import poi.db.PointOfInterestDao;
import app.trips.db2.TripsByPoiDao;
import app.trips.db2.TripsDao;
import nl.talririx.fmcore.extensions.LocationFormatter;
import app.state.LocationHistory;
import app.service.BaseService;
import app.location.LocationBusHub;
import nl.talririx.fmcore.util.logging.DiagnosticsLog;
import app.singleton.SingletonHolder;
import app.maps.geo.LatLngPairMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import nl.talririx.models.data.talnelio.PointOfInterest;
import nl.talririx.models.data.talnelio.Routine;
import nl.talririx.models.data.talnelio.Trip;
import nl.talririx.models.data.talnelio.TripByPOI;
import nl.talririx.models.eventbuses.RouteSuggestionBus;

import org.apache.commons.math3.exception.NullArgumentException;
import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import unnamed.RoutineProbabilityComparator;

/**
 * Predicts the user's probable destination from the recorded trips and the points of interest
 * that are found by clustering the departure and arrival locations of those trips.
 */
public final class TalneLioService extends BaseService {

    /**
     * Singleton holder built with TalneLioServiceFactory; it also hosts buildRoutines, which the
     * callback calls for both the same-day and the weekday/weekend routine sets.
     */
    public static final Companion Companion = new Companion();

    /**
     * Empty after construction and filled from tripsDao in onStart. Clustering in the callback
     * uses this list as loaded at that point.
     */
    public ArrayList<Trip> allTrips;
    /**
     * Null until onStart loads it, which is why the callback null-checks it; after a successful
     * re-clustering it is replaced by the freshly reloaded POIs.
     */
    public ArrayList<PointOfInterest> allPOIs;
    /**
     * Reset to null in onStart and set only when a routine passes its probability threshold, so
     * the bus receives null when no prediction is made.
     */
    public PointOfInterest suggestedPOI;

    /**
     * Kotlin lambda of arity 1 that takes the current location, writes a departure and a
     * prediction, and returns Unit; onStart calls it either directly or through the real-time
     * subscriber.
     */
    final class LocationCallback extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Location, Unit> {
        @Override
        public Unit invoke(Location currentLocation) {
            TripsDao tripsDao = TalneLioService.this.tripsDao;
            // Departure row for the new trip: coordinates plus the current time as a Joda ISO
            // string; the arrival fields are added later by onStop.
            ContentValues values = new ContentValues();
            String currentDate = new DateTime().toString();
            values.put("departureLat", Double.valueOf(currentLocation.getLatitude()));
            values.put("departureLong", Double.valueOf(currentLocation.getLongitude()));
            values.put("departedAt", currentDate);
            // A separate Location holding only the departure coordinates is kept in tripsDao,
            // because onStop measures the 300 m movement against it.
            Location lastLocation = new Location("");
            lastLocation.setLatitude(currentLocation.getLatitude());
            lastLocation.setLongitude(currentLocation.getLongitude());
            tripsDao.lastLocation = lastLocation;
            tripsDao.insertTrip(values);
            TalneLioService talneLioService = TalneLioService.this;
            ArrayList<PointOfInterest> pois = talneLioService.allPOIs;
            // 0 means no POI contains the location; a non-zero id enables the prediction branch
            // below.
            int poiId = 0;
            // The last point of interest whose radius contains the current location is the departure POI
            if (pois != null) {
                for (PointOfInterest poi : pois) {
                    double latitude = currentLocation.getLatitude();
                    double longitude = currentLocation.getLongitude();
                    double latitude2 = poi.getLocation().getLatitude();
                    double longitude2 = poi.getLocation().getLongitude();
                    // Planar distance in degrees, compared with a radius that is also in degrees
                    // (see the cluster step). For example, offsets of 0.001 in both latitude and
                    // longitude give about 0.00141, which lies inside a 0.0018 radius. Because
                    // later matches overwrite earlier ones, overlapping POIs resolve to the last
                    // match in the list.
                    if (Math.sqrt(Math.pow(longitude - longitude2, 2) + Math.pow(latitude - latitude2, 2))
                            <= poi.getRadius()) {
                        poiId = poi.getId();
                    }
                }
            }
            AbstractDateTime now = new DateTime();
            if (poiId != 0) {
                ArrayList<TripByPOI> tripByPOIs = talneLioService.tripByPOIsDao.getTripsByDepartureCluster(poiId);
                // With zero or one earlier trip from this POI, no routine is built and
                // suggestedPOI stays null.
                if (tripByPOIs.size() > 1) {
                    // First try the routines of trips made on the same day of the week
                    AbstractDateTime localNow = new DateTime();
                    ArrayList<TripByPOI> destinationValue = new ArrayList<>();
                    for (TripByPOI trip : tripByPOIs) {
                        // Joda day of week runs from 1 (Monday) to 7 (Sunday); only trips that
                        // departed on today's weekday are kept here.
                        if (trip.getDepartureDateTime().getDayOfWeek() == localNow.getDayOfWeek()) {
                            destinationValue.add(trip);
                        }
                    }
                    List<Routine> dailyRoutine = TalneLioService.Companion.buildRoutines(destinationValue);
                    ArrayList<Routine> activeDailyRoutine = new ArrayList<>();
                    for (Routine routine : dailyRoutine) {
                        int minMillis = routine.getMinTime().getMillisOfDay();
                        int maxMillis = routine.getMaxTime().getMillisOfDay();
                        int currentMillis = now.getMillisOfDay();
                        // A routine is active when the current time of day lies in its inclusive
                        // window. For example, a routine from 8:00 to 8:30 is 28,800,000 to
                        // 30,600,000 ms, and 8:15 (29,700,000 ms) matches it.
                        if (minMillis <= currentMillis && maxMillis >= currentMillis) {
                            activeDailyRoutine.add(routine);
                        }
                    }
                    // The first element of the sorted list is taken as the candidate; its
                    // probability must exceed 0.8 for the same-day set.
                    List routines = CollectionsKt.sortedWith((Iterable) activeDailyRoutine, (Comparator) new RoutineProbabilityComparator(0));
                    if (!routines.isEmpty() && ((Routine) CollectionsKt.first(routines)).getProbability() > 0.8) {
                        PointOfInterest pointOfInterest = null;
                        if (talneLioService.allPOIs != null) {
                            for (PointOfInterest poi : talneLioService.allPOIs) {
                                // The destination is looked up by id among the loaded POIs; if
                                // none matches, suggestedPOI is set to null.
                                if (poi.getId() == ((Routine) CollectionsKt.first(routines)).getDestinationPOIId()) {
                                    pointOfInterest = poi;
                                    break;
                                }
                            }
                        }
                        talneLioService.suggestedPOI = pointOfInterest;
                    } else {
                        // Otherwise fall back to the routines of all weekdays or of the weekend
                        AbstractDateTime today = new DateTime();
                        ArrayList<TripByPOI> weekdayTrips = new ArrayList<>();
                        for (TripByPOI trip : tripByPOIs) {
                            int tripDayOfWeek = trip.getDepartureDateTime().getDayOfWeek();
                            // Days 1 to 5 are weekdays and days 6 to 7 are the weekend; both lists
                            // are built, but only the one that matches today is turned into
                            // routines.
                            if (1 <= tripDayOfWeek && 5 >= tripDayOfWeek) {
                                weekdayTrips.add(trip);
                            }
                        }
                        ArrayList<TripByPOI> weekendTrips = new ArrayList<>();
                        for (TripByPOI trip2 : tripByPOIs) {
                            int tripDayOfWeek = trip2.getDepartureDateTime().getDayOfWeek();
                            if (6 <= tripDayOfWeek && 7 >= tripDayOfWeek) {
                                weekendTrips.add(trip2);
                            }
                        }
                        int dayOfWeek = today.getDayOfWeek();
                        List<Routine> weeklyRoutines = (1 > dayOfWeek || 5 < dayOfWeek)
                                ? TalneLioService.Companion.buildRoutines(weekendTrips)
                                : TalneLioService.Companion.buildRoutines(weekdayTrips);
                        ArrayList<Routine> activeWeeklyRoutines = new ArrayList<>();
                        for (Routine routine : weeklyRoutines) {
                            int minMillis2 = routine.getMinTime().getMillisOfDay();
                            int maxMillis2 = routine.getMaxTime().getMillisOfDay();
                            int currentMillis2 = now.getMillisOfDay();
                            if (minMillis2 <= currentMillis2 && maxMillis2 >= currentMillis2) {
                                activeWeeklyRoutines.add(routine);
                            }
                        }
                        List routines2 = CollectionsKt.sortedWith((Iterable) activeWeeklyRoutines, (Comparator) new RoutineProbabilityComparator(1));
                        // The wider weekday or weekend set needs only more than 0.6; if this also
                        // fails, suggestedPOI keeps its earlier value.
                        if (!routines2.isEmpty() && ((Routine) CollectionsKt.first(routines2)).getProbability() > 0.6) {
                            PointOfInterest pointOfInterest2 = null;
                            if (talneLioService.allPOIs != null) {
                                for (PointOfInterest poi : talneLioService.allPOIs) {
                                    if (poi.getId() == ((Routine) CollectionsKt.first(routines2)).getDestinationPOIId()) {
                                        pointOfInterest2 = poi;
                                        break;
                                    }
                                }
                            }
                            talneLioService.suggestedPOI = pointOfInterest2;
                        }
                    }
                }
            }
            if (DebugSettings.Companion.isDebugEnabled(talneLioService.context)) {
                LogHelper.generalLog.info("predictProbableDestination(" + currentLocation + ") SuggestedPOI: " + talneLioService.suggestedPOI);
            }
            DiagnosticsLog.log(new StringBuilder("[TalneLio] Predicted POI from location ")
                    .append(LocationFormatter.INSTANCE.format(currentLocation)).append(": ")
                    .append(talneLioService.suggestedPOI).toString());
            // Published even when null, so subscribers also learn that there is no prediction.
            RouteSuggestionBus.getBusTalneLio().subject.onNext(talneLioService.suggestedPOI);
            // Re-clustering runs only with at least four trips; below that the POI and trip-by-POI
            // tables are left untouched.
            if (talneLioService.allTrips.size() > 3) {
                ArrayList<Trip> allTrips = talneLioService.allTrips;
                // Cluster distance in degrees, derived from an offset of the first arrival location
                LatLng startPoint = new LatLng(allTrips.get(0).getArrivalLocation().latitude, allTrips.get(0).getArrivalLocation().longitude);
                // Converts 12 m into degrees by offsetting the first arrival point due north
                // (heading 0); the latitude difference, about 0.000108°, becomes the DBSCAN
                // neighbourhood radius.
                LatLng endPoint = com.google.maps.android.SphericalUtil.computeOffset(startPoint, 12.0, 0.0);
                double eps = Math.abs(startPoint.latitude - endPoint.latitude);
                // Each trip adds two points, its departure and its arrival, so four trips give
                // eight points.
                ArrayList<LatLng> tripPoints = new ArrayList<>();
                for (Trip trip : allTrips) {
                    tripPoints.add(new LatLng(trip.getDepartureLocation().latitude, trip.getDepartureLocation().longitude));
                    tripPoints.add(new LatLng(trip.getArrivalLocation().latitude, trip.getArrivalLocation().longitude));
                }
                Collection points = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(CollectionsKt.asSequence((Iterable) tripPoints), new LatLngPairMapper()));
                // DBSCAN clustering of all departure and arrival points
                org.apache.commons.math3.ml.clustering.DBSCANClusterer dbscanClusterer = new org.apache.commons.math3.ml.clustering.DBSCANClusterer(eps, 3);
                if (points == null) {
                    throw new NullArgumentException();
                }
                List<org.apache.commons.math3.ml.clustering.Cluster<app.maps.geo.LatLngPoint>> clusters = dbscanClusterer.cluster(points);
                ArrayList dbscanClusters = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) clusters, 10));
                for (org.apache.commons.math3.ml.clustering.Cluster<app.maps.geo.LatLngPoint> cluster : clusters) {
                    LatLng centroid = new LatLng(-1.0, -1.0);
                    Iterable clusterPoints = cluster.getPoints();
                    ArrayList latLngs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(clusterPoints, 10));
                    for (app.maps.geo.LatLngPoint clusterPoint : (Iterable<app.maps.geo.LatLngPoint>) clusterPoints) {
                        latLngs.add(clusterPoint.latLng);
                    }
                    dbscanClusters.add(new app.maps.geo.LatLngCluster(centroid, latLngs));
                }
                // At least two clusters are needed; otherwise the existing POIs and trip mappings
                // are kept.
                if (dbscanClusters.size() >= 2) {
                    // Every cluster becomes a point of interest around its average location
                    PointOfInterestDao poisDao = talneLioService.poisDao;
                    ArrayList<ContentValues> poiValues = new ArrayList<>();
                    for (app.maps.geo.LatLngCluster cluster : (ArrayList<app.maps.geo.LatLngCluster>) dbscanClusters) {
                        List points2 = cluster.points;
                        int pointCount = points2.size();
                        double sumLat = 0.0;
                        double sumLng = 0.0;
                        for (LatLng latLng : (List<LatLng>) points2) {
                            sumLat += latLng.latitude;
                            sumLng += latLng.longitude;
                        }
                        double count = pointCount;
                        // The centre is the plain arithmetic mean of the member latitudes and
                        // longitudes.
                        LatLng avg = new LatLng(sumLat / count, sumLng / count);
                        List points3 = cluster.points;
                        LatLng first = (LatLng) points3.get(0);
                        // The radius starts at 200 m north of the first member, converted to
                        // degrees (about 0.0018°), and is widened to the farthest member's planar
                        // degree distance from the centre.
                        LatLng endPoint1 = com.google.maps.android.SphericalUtil.computeOffset(first, 200.0, 0.0);
                        double radius = Math.abs(first.latitude - endPoint1.latitude);
                        for (LatLng element : (List<LatLng>) points3) {
                            double distance = Math.sqrt(Math.pow(element.longitude - avg.longitude, 2)
                                    + Math.pow(element.latitude - avg.latitude, 2));
                            if (distance > radius) {
                                radius = distance;
                            }
                        }
                        ContentValues values2 = new ContentValues();
                        values2.put("lat", Double.valueOf(avg.latitude));
                        values2.put("long", Double.valueOf(avg.longitude));
                        values2.put("radius", Double.valueOf(radius));
                        poiValues.add(values2);
                    }
                    // After the POIs are replaced, they are reloaded so that the trips below are
                    // matched against the stored rows and their ids.
                    poisDao.replacePois(poiValues);
                    ArrayList<PointOfInterest> newPOIs = talneLioService.allPOIs = talneLioService.poisDao.loadPois();
                    TripsByPoiDao tripByPOIsDao2 = talneLioService.tripByPOIsDao;
                    ArrayList<Trip> allTrips2 = talneLioService.allTrips;
                    ArrayList<ContentValues> tripValues = new ArrayList<>();
                    for (Trip trip : allTrips2) {
                        int arrivalClusterId = 0;
                        int departureClusterId = 0;
                        // For each POI the arrival test comes first; on a match, continue skips
                        // that POI's departure test, so a trip whose two ends fall in the same POI
                        // gets no departure id from it. Later POIs overwrite earlier matches.
                        for (PointOfInterest poi2 : newPOIs) {
                            double latitude3 = trip.getArrivalLocation().latitude;
                            double longitude3 = trip.getArrivalLocation().longitude;
                            double latitude4 = poi2.getLocation().getLatitude();
                            double longitude4 = poi2.getLocation().getLongitude();
                            if (Math.sqrt(Math.pow(longitude3 - longitude4, 2) + Math.pow(latitude3 - latitude4, 2))
                                    <= poi2.getRadius()) {
                                arrivalClusterId = poi2.getId();
                                continue;
                            }
                            double latitude5 = trip.getDepartureLocation().latitude;
                            double longitude5 = trip.getDepartureLocation().longitude;
                            double latitude6 = poi2.getLocation().getLatitude();
                            if (Math.sqrt(Math.pow(longitude5 - poi2.getLocation().getLongitude(), 2)
                                    + Math.pow(latitude5 - latitude6, 2)) <= poi2.getRadius()) {
                                departureClusterId = poi2.getId();
                            }
                        }
                        // Only trips with both ends inside some POI are stored; the rest are
                        // dropped from the trip-by-POI table.
                        if (arrivalClusterId != 0 && departureClusterId != 0) {
                            ContentValues values3 = new ContentValues();
                            values3.put("departureClusterId", Integer.valueOf(departureClusterId));
                            values3.put("arrivalClusterId", Integer.valueOf(arrivalClusterId));
                            values3.put("departureDateTime", trip.getDepartureDateTime().toString());
                            values3.put("arrivaldateTime", trip.getArrivalDateTime().toString());
                            tripValues.add(values3);
                        }
                    }
                    // The whole trip-by-POI table is replaced with the rows just built, and these
                    // rows feed getTripsByDepartureCluster on the next prediction.
                    tripByPOIsDao2.replaceTripsByPoi(tripValues);
                }
            }
            return Unit.INSTANCE;
        }

        LocationCallback() {
            super(1);
        }
    }

    public TripsDao tripsDao;
    public TripsByPoiDao tripByPOIsDao;
    public PointOfInterestDao poisDao;
    public final String name;

    public final Context context;

    /**
     * The trips DAO comes from a shared instance, while the POI and trip-by-POI DAOs are created
     * per service.
     */
    public TalneLioService(Context context) {
        super();
        this.context = context;
        tripsDao = TripsDao.Companion.getInstance(context);
        poisDao = new PointOfInterestDao(this.context);
        tripByPOIsDao = new TripsByPoiDao(this.context);
        allTrips = new ArrayList<>();
        name = "TalneLioService";
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void onStart() {
        // The previous prediction is cleared before reloading trips and POIs, so the callback
        // starts from fresh state.
        suggestedPOI = null;
        allTrips = tripsDao.getAllTrips();
        allPOIs = poisDao.loadPois();
        final Function1<Location, Unit> callback = new LocationCallback();
        // The last bearing location is used if one is known; otherwise the service waits for the
        // real-time bus.
        Location location = LocationHistory.lastBearingLocation;
        if (location == null) {
            // No known location yet: handle the first real-time location instead
            final Ref.ObjectRef subscription = new Ref.ObjectRef<>();
            subscription.element = null;
            Subscription s = LocationBusHub.getBusRealTime().subscribe(new RealTimeSubscriber(this, callback, subscription));
            subscription.element = addSubscription(s);
        } else {
            callback.invoke(location);
        }
    }

    @Override
    public void onStop() {
        // Clears the suggestion for bus subscribers whenever the service stops.
        RouteSuggestionBus.getBusTalneLio().subject.onNext((PointOfInterest) null);
        Location realtimeLocation = LocationHistory.lastLocation;
        if (realtimeLocation != null) {
            TripsDao tripsDao2 = tripsDao;
            // lastId 0 means no departure row is known, so there is nothing to complete.
            if (tripsDao2.lastId != 0) {
                Location last = tripsDao2.lastLocation;
                // The arrival is recorded only if the user has moved at least 300 m (distanceTo is
                // in metres) from the stored departure; otherwise the trip stays open.
                if (last != null && realtimeLocation.distanceTo(last) >= 300) {
                    String currentDate = new DateTime().toString();
                    ContentValues values = new ContentValues();
                    values.put("arrivalLat", Double.valueOf(realtimeLocation.getLatitude()));
                    values.put("arrivalLong", Double.valueOf(realtimeLocation.getLongitude()));
                    values.put("arrivedAt", currentDate);
                    tripsDao2.updateTrip(values, tripsDao2.lastId);
                }
            }
        }
    }

    /**
     * A private constructor hands TalneLioServiceFactory to SingletonHolder, which supplies the
     * instance.
     */
    public static final class Companion extends SingletonHolder<TalneLioService> {
        private Companion() {
            super(TalneLioServiceFactory.INSTANCE);
        }

        /**
         * Groups trips into routines by departure time of day. Each trip is checked against every
         * existing routine whose window strictly contains its departure time. Each such routine
         * gets its total raised, but the trip is added to it only when the destinations match. If
         * no window-and-destination match exists, a new Routine starts with id equal to the last
         * matched routine's total, and that id carries over to later trips. For example, with a
         * routine from 8:00 to 9:00 to POI 5, a trip at 8:30 to POI 7 raises that routine's total
         * and still creates a new routine.
         */
        public final List<Routine> buildRoutines(List<TripByPOI> tripsByPOI) {
            ArrayList<Routine> routines = new ArrayList<>();
            int id = 1;
            for (TripByPOI tpoi : tripsByPOI) {
                boolean found = true;
                for (Routine routine : routines) {
                    if (tpoi.getDepartureDateTime().getMillisOfDay() < routine.getMaxTime().getMillisOfDay()
                            && tpoi.getDepartureDateTime().getMillisOfDay() > routine.getMinTime().getMillisOfDay()) {
                        routine.setTotalTrips(routine.getTotalTrips() + 1);
                        id = routine.getTotalTrips();
                        if (tpoi.getArrivalPOIId() == routine.getDestinationPOIId()) {
                            routine.addTrip(tpoi);
                            found = false;
                        }
                    }
                }
                if (found) {
                    routines.add(new Routine(tpoi, id));
                }
            }
            return routines;
        }
    }
}
