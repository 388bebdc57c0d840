/*
 * Runs inside an Anko async context and narrows the polygons of all notification-valid LBAs to
 * those whose geohashes overlap the given geohash. The result replaces
 * LbaTask.polygonsInGeoHashRange, which LocationParkingFilter then tests against each location.
 * This keeps the per-location inside-polygon checks limited to polygons near the current geohash
 * cell.
 */
package app.avoidance;

import app.alerts.LbaUtilKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ch.hsr.geohash.GeoHash;
import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.data.lba.geometry.LBAGeometry;
import nl.talririx.models.data.lba.geometry.LBAPolygon;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PolygonGeoHashFilter extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Shared task state: read for its LBAs and context, and written with the filtered polygon set.
     */
    public final LbaTask state;
    public final GeoHash geoHash;

    public PolygonGeoHashFilter(LbaTask lbaTask, GeoHash geoHash) {
        super(1);
        this.state = lbaTask;
        this.geoHash = geoHash;
    }

    @Override
    public Object invoke(Object obj) {
        org.jetbrains.anko.AnkoAsyncContext<LbaTask> asyncContext = (org.jetbrains.anko.AnkoAsyncContext<LbaTask>) obj;

        // Null-check only; the receiver itself is not used afterwards.
        if (asyncContext == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }

        LbaTask lbaTask = this.state;
        GeoHash geoHash = this.geoHash;
        HashSet hashSet = new HashSet();
        Iterator lbaIterator = lbaTask.lastKnownLBAs.iterator();

        while (lbaIterator.hasNext() != false) {
            LBA lba = (LBA) lbaIterator.next();
            List matchingPolygons;
            // LBAs not valid for notifications contribute no polygons.
            if (!LbaUtilKt.isValidForNotifications(lba, lbaTask.context)) {
                matchingPolygons = null;
            } else {
                Iterable geometries = lba.getGeometry();
                ArrayList polygons = new ArrayList();
                Iterator geometryIterator = geometries.iterator();

                while (geometryIterator.hasNext() != false) {
                    LBAGeometry geometry = (LBAGeometry) geometryIterator.next();
                    LBAPolygon polygon;
                    // Non-polygon geometries are dropped; points are handled by
                    // LocationParkingFilter.
                    if (geometry instanceof LBAPolygon) {
                        polygon = (LBAPolygon) geometry;
                    } else {
                        polygon = null;
                    }

                    if (polygon != null) {
                        polygons.add(polygon);
                    }
                }

                ArrayList polygonsInRange = new ArrayList();
                Iterator polygonIterator = polygons.iterator();

                while (polygonIterator.hasNext() != false) {
                    Object element = polygonIterator.next();
                    LBAPolygon lbaPolygon = (LBAPolygon) element;
                    Iterable geoHashes = lbaPolygon.getGeoHashes();
                    boolean overlaps;
                    // A polygon with an empty geohash collection never matches, so it can never
                    // become active.
                    if (geoHashes instanceof Collection && ((Collection) geoHashes).isEmpty()) {
                        overlaps = false;
                    } else {
                        Iterator geoHashIterator = geoHashes.iterator();

                        while (true) {
                            if (!geoHashIterator.hasNext()) {
                                overlaps = false;
                                break;
                            }

                            GeoHash polygonHash = (GeoHash) geoHashIterator.next();
                            // Overlap is containment in either direction, so cells of different
                            // precision both match. For example, a 7-character polygon cell inside
                            // the 5-character query cell matches, and so does a coarser polygon
                            // cell that contains the query cell.
                            if (polygonHash.within(geoHash) || geoHash.within(polygonHash)) {
                                overlaps = true;
                                break;
                            }
                        }
                    }

                    if (overlaps) {
                        polygonsInRange.add(element);
                    }
                }

                matchingPolygons = polygonsInRange;
            }

            if (matchingPolygons != null) {
                // Collecting into a HashSet drops duplicates when several LBAs share a polygon.
                hashSet.addAll(matchingPolygons);
            }
        }

        // The whole set is replaced rather than merged, so polygons outside the new geohash drop
        // out.
        lbaTask.polygonsInGeoHashRange = hashSet;
        return Unit.INSTANCE;
    }
}
