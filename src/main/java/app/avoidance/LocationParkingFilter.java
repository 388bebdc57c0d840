/*
 * Runs inside an Anko async context on each location update. It finds which LBA points and
 * polygons the location is currently inside, marks them as passed in PassedLbaTracker, and marks
 * those that were active last time but are not now as exited. Points come from LBAs that are valid
 * for notifications. A point counts when the location is within its radius and, if the point has a
 * bearing, when the driver is heading towards it. Polygons are tested only from
 * polygonsInGeoHashRange, the set filled by PolygonGeoHashFilter. The new active sets and the
 * location are written back to the LbaTask, so the next call diffs and compares bearings against
 * this one.
 */
package app.avoidance;

import android.location.Location;

import app.alert.AlertUtil;
import app.alerts.LbaUtilKt;
import h.a.e.lba.PassedLbaTracker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.data.lba.geometry.LBAGeometry;
import nl.talririx.models.data.lba.geometry.LBAPoint;
import nl.talririx.models.data.lba.geometry.LBAPolygon;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationParkingFilter extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Shared task state: read for the LBAs and previous active sets, and overwritten with the new
     * ones.
     */
    public final LbaTask state;
    public final Location location;

    public LocationParkingFilter(LbaTask lbaTask, Location location) {
        super(1);
        this.state = lbaTask;
        this.location = location;
    }

    @Override
    public Object invoke(Object obj) {
        org.jetbrains.anko.AnkoAsyncContext<LbaTask> asyncContext = (org.jetbrains.anko.AnkoAsyncContext<LbaTask>) obj;

        // The Anko receiver is only null-checked; all work uses the captured task and location.
        if (asyncContext == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }

        LbaTask lbaTask = this.state;
        Location location = this.location;
        // A set, so a point reached through more than one LBA is counted once.
        HashSet<LBAPoint> activePoints = new HashSet<>();
        Iterable lbas = lbaTask.lastKnownLBAs;
        ArrayList pointsPerLba = new ArrayList();
        Iterator lbaIterator = lbas.iterator();

        while (lbaIterator.hasNext() != false) {
            LBA lba = (LBA) lbaIterator.next();
            ArrayList pointsInRange;
            // Invalid LBAs yield null and contribute no points.
            if (!LbaUtilKt.isValidForNotifications(lba, lbaTask.context)) {
                pointsInRange = null;
            } else {
                Iterable geometries = lba.getGeometry();
                ArrayList points = new ArrayList();
                Iterator geometryIterator = geometries.iterator();

                while (geometryIterator.hasNext() != false) {
                    LBAGeometry geometry = (LBAGeometry) geometryIterator.next();
                    LBAPoint point;
                    // Only point geometries are kept here; polygons are handled by the
                    // geohash-filtered pass further down.
                    if (geometry instanceof LBAPoint) {
                        point = (LBAPoint) geometry;
                    } else {
                        point = null;
                    }

                    if (point != null) {
                        points.add(point);
                    }
                }

                pointsInRange = new ArrayList();
                Iterator pointIterator = points.iterator();

                while (pointIterator.hasNext() != false) {
                    Object candidate = pointIterator.next();
                    LBAPoint point = (LBAPoint) candidate;
                    // Distance in metres, boundary inclusive: with a radius of 200, a location 150
                    // m or exactly 200 m away is in range.
                    if (point.getLocation().distanceTo(location) <= point.getRadiusInMeters()) {
                        pointsInRange.add(candidate);
                    }
                }
            }

            if (pointsInRange != null) {
                pointsPerLba.add(pointsInRange);
            }
        }

        Iterator flatIterator = ((ArrayList<LBAPoint>) kotlin.collections.CollectionsKt.flatten((Iterable) pointsPerLba)).iterator();

        while (flatIterator.hasNext() != false) {
            LBAPoint point = (LBAPoint) flatIterator.next();
            boolean isRelevant;
            // Points without a bearing count whenever they are in range.
            if (point.getBearing() != null) {
                AlertUtil alertUtil = AlertUtil.INSTANCE;
                float bearing = location.getBearing();
                Location pointLocation = point.getLocation();
                Location lastKnownLocation = lbaTask.lastKnownLocation;
                // The previous fix's bearing is passed alongside the current one, or null when
                // there is no earlier fix yet.
                isRelevant = AlertUtil.isDrivingTowards$default(
                        alertUtil,
                        location, bearing, pointLocation,
                        lastKnownLocation != null ? Float.valueOf(lastKnownLocation.getBearing()) : null,
                        Float.valueOf(point.getBearing().intValue()),
                        null, Integer.valueOf(Integer.MAX_VALUE), null, null, 0.0F, 896
                );
            } else {
                isRelevant = true;
            }

            if (isRelevant) {
                activePoints.add(point);
                // Called on every update while the point stays relevant, not only on first entry.
                PassedLbaTracker.markPassed(point);
            }
        }

        // The exit diff must run before the active set is replaced at the end of this pass;
        // otherwise exits are never seen.
        Iterable previousPoints = lbaTask.activeLBACoordinates;
        ArrayList exitedPoints = new ArrayList();
        Iterator previousIterator = previousPoints.iterator();

        while (previousIterator.hasNext() != false) {
            Object previous = previousIterator.next();
            if (!activePoints.contains((LBAPoint) previous)) {
                exitedPoints.add(previous);
            }
        }

        Iterator exitedIterator = exitedPoints.iterator();

        while (exitedIterator.hasNext() != false) {
            LBAPoint exitedPoint = (LBAPoint) exitedIterator.next();
            PassedLbaTracker.markExited(exitedPoint);
        }

        // Replacing the set means each exited point is marked exited once, because it is absent
        // from the next diff's previous set.
        lbaTask.activeLBACoordinates = activePoints;
        LbaTask polygonTask = this.state;
        Location location_param = this.location;

        HashSet<LBAPolygon> insidePolygonHashSet;
        insidePolygonHashSet = new HashSet<>();
        // Only geohash-prefiltered polygons are tested, so polygons outside the current geohash
        // are neither entered nor exited.
        Iterator polygonIterator = polygonTask.polygonsInGeoHashRange.iterator();

        while (polygonIterator.hasNext() != false) {
            LBAPolygon polygon = (LBAPolygon) polygonIterator.next();
            if (polygon.isLocationInside(location_param)) {
                insidePolygonHashSet.add(polygon);
                PassedLbaTracker.markPassed(polygon);
            }
        }

        // Same diff as for points: polygons active last time but not inside now are marked exited.
        ArrayList exitedPolygons = new ArrayList();
        Iterable previousPolygons = polygonTask.activeLBAPolygons;
        Iterator previousPolygonIterator = previousPolygons.iterator();

        while (previousPolygonIterator.hasNext() != false) {
            Object previous = previousPolygonIterator.next();
            if (!insidePolygonHashSet.contains((LBAPolygon) previous)) {
                exitedPolygons.add(previous);
            }
        }

        Iterator exitedPolygonIterator = exitedPolygons.iterator();

        while (exitedPolygonIterator.hasNext() != false) {
            LBAPolygon exitedPolygon = (LBAPolygon) exitedPolygonIterator.next();
            PassedLbaTracker.markExited(exitedPolygon);
        }

        polygonTask.activeLBAPolygons = insidePolygonHashSet;
        // Stored last so the next call's driving-towards check sees this fix's bearing as the
        // previous one.
        this.state.lastKnownLocation = this.location;
        return Unit.INSTANCE;
    }
}
