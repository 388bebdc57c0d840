/*
 * Finds the hectometer marker (hmp) nearest a moving location, using a local SQLite store.
 * fetchNearbyHmps caches the markers of the surrounding 7-character geohash cells for the current
 * bearing and returns those within 150 m. selectHmp picks one of these, preferring the code and
 * direction of lastHmp. pickClosestHmp settles between several candidates by bearing and distance.
 * database and hmpQuery must be set first; the synchronized methods share cachedHmps, lastHmp,
 * lastGeoHash and lastBearing.
 */
package app.hmp;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.location.Location;

import app.cache.destination.dao.HmpStore;
import app.config.AppConfig;
import app.enums.LogCategory;
import app.utils.AppUtils;
import app.data.database.HectometerDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.models.data.hmp.HmpExt;
import nl.talririx.fmcore.service.roadinfo.model.Hmp;

public class HmpSelector {
    public List<Hmp> cachedHmps = new ArrayList();
    public SQLiteDatabase database;
    public GeoHash lastGeoHash = null;
    public Hmp lastHmp = null;
    public Integer lastBearing = null;
    public HmpStore hmpQuery;
    public HectometerDatabase hmpRepository;

    /**
     * Returns the markers of the given cells, or an empty list if the query throws
     * SQLiteException; that failure also empties cachedHmps.
     */
    public synchronized List<Hmp> loadHmps(HashSet<GeoHash> geoHashes) {
        List<Hmp> hectoMeters;
        hectoMeters = new ArrayList<>();
        try {
            hectoMeters = this.hmpQuery.getHmpsByGeohash(this.database, geoHashes);
        } catch (SQLiteException ex) {
            this.cachedHmps = new ArrayList();
            if (AppConfig.getLoggerProvider().getLogger(LogCategory.DEFAULT) != null) {
                AppConfig.getLoggerProvider().getLogger(LogCategory.DEFAULT).error("Exception while getting hmps: " + ex);
            }
        }
        return hectoMeters;
    }

    public final synchronized Hmp selectHmp(List<HmpExt> foundHmps, Location location) {
        Hmp hmp;
        // With no candidate, lastHmp is returned while it is under 200 m away, otherwise it is
        // cleared: at 150 m it is kept, at 250 m null is returned.
        if (foundHmps.size() == 0) {
            if (this.lastHmp == null || location.distanceTo(this.lastHmp.toLocation()) >= 200.0f) {
                this.lastHmp = null;
                hmp = null;
            } else {
                hmp = this.lastHmp;
            }
        } else if (foundHmps.size() == 1) {
            // A single candidate is returned without bearing or distance checks.
            hmp = foundHmps.get(0).hmp();
        } else {
            String lastCode = this.lastHmp != null ? this.lastHmp.code : null;
            String lastDirection = this.lastHmp != null ? this.lastHmp.direction : null;
            // Without a known code and direction, all candidates compete.
            if (lastCode == null || lastDirection == null) {
                hmp = pickClosestHmp(foundHmps);
            } else {
                // Candidates with the same code and direction as lastHmp are preferred; if none
                // match, all candidates are used.
                List<HmpExt> similarHmps = new ArrayList<>();
                Iterator<HmpExt> it = foundHmps.iterator();
                while (it.hasNext()) {
                    HmpExt foundHmp = it.next();
                    if (foundHmp.hmp().code.equals(lastCode) && foundHmp.hmp().direction.equals(lastDirection)) {
                        similarHmps.add(foundHmp);
                    }
                }
                if (similarHmps.size() > 0) {
                    hmp = pickClosestHmp(similarHmps);
                } else {
                    hmp = pickClosestHmp(foundHmps);
                }
            }
        }
        return hmp;
    }

    // Queries the database again only when the bearing changed by 30 degrees or more or the 7-character geohash changed.
    public final synchronized List<HmpExt> fetchNearbyHmps(Location location) {
        boolean needsRefresh;
        // The cast truncates the bearing to whole degrees.
        int currentBearing = (int) location.getBearing();
        if (this.lastBearing == null) {
            needsRefresh = true;
        } else {
            // A plain difference without wrap-around, so 355 to 5 degrees counts as 350 and forces
            // a refresh.
            needsRefresh = Math.abs(this.lastBearing.intValue() - currentBearing) >= 30;
        }
        GeoHash currentGeohash = GeoHash.withCharacterPrecision(location.getLatitude(), location.getLongitude(), 7);
        if (needsRefresh || this.lastGeoHash == null || !currentGeohash.equals(this.lastGeoHash)) {
            needsRefresh = true;
        }
        if (needsRefresh) {
            try {
                int syncedBearing = (int) location.getBearing();
                // The fix's bearing both picks the cells and filters the query; lastGeoHash and
                // lastBearing are updated only on success.
                this.cachedHmps = this.hmpQuery.getHmpsByBearing(this.database, AppUtils.getSurroundingGeoHashes(location, 7, (float) syncedBearing), (float) syncedBearing);
                this.lastGeoHash = GeoHash.withCharacterPrecision(location.getLatitude(), location.getLongitude(), 7);
                this.lastBearing = Integer.valueOf(syncedBearing);
            } catch (SQLiteException ex) {
                // On failure lastGeoHash and lastBearing keep their old values, so the comparison
                // that triggered this query still holds on the next call.
                this.cachedHmps = new ArrayList();
                if (AppConfig.getLoggerProvider().getLogger(LogCategory.DEFAULT) != null) {
                    AppConfig.getLoggerProvider().getLogger(LogCategory.DEFAULT).error("Exception while getting hmps: " + ex);
                }
            }
        }
        // The 150 m range filter runs on every call, cached or not, because the user moves within
        // a cell.
        List<HmpExt> inRangeHmps = new ArrayList<>();
        for (Hmp hmp : this.cachedHmps) {
            HmpExt hmpExt = new HmpExt(hmp, location);
            if (hmpExt.distanceToUser() <= 150.0f) {
                inRangeHmps.add(hmpExt);
            }
        }
        return inRangeHmps;
    }

    // Keeps the closest hmp per code and remark, then picks the closest one among those
    // whose bearing difference is within 5 degrees of the best match.
    public final Hmp pickClosestHmp(List<HmpExt> foundHmps) {
        boolean ds;
        Hmp hmp;
        HashMap<String, HmpExt> hmpsFiltered = new HashMap<>();
        Iterator<HmpExt> iterator = foundHmps.iterator();
        while (iterator.hasNext()) {
            HmpExt nextHmp = iterator.next();
            // Code plus remark forms the group key; a later marker replaces the stored one only
            // when strictly closer, so ties keep the first.
            String key = nextHmp.hmp().code + nextHmp.hmp().remark;
            if (!hmpsFiltered.containsKey(key)) {
                ds = true;
            } else {
                ds = !(nextHmp.distanceToUser() >= hmpsFiltered.get(key).distanceToUser());
            }
            if (ds) {
                hmpsFiltered.put(key, nextHmp);
            }
        }
        List<HmpExt> foundHmpsFiltered = new ArrayList<>();
        Iterator<HmpExt> it = hmpsFiltered.values().iterator();
        while (it.hasNext()) {
            foundHmpsFiltered.add(it.next());
        }
        if (foundHmpsFiltered.size() == 1) {
            // With one group left, it is returned without bearing checks.
            hmp = foundHmpsFiltered.get(0).hmp();
        } else {
            Collections.sort(foundHmpsFiltered, (first, second) -> Float.compare(first.bearingDiffWithUser(), second.bearingDiffWithUser()));
            float bestBearingDiff = foundHmpsFiltered.get(0).bearingDiffWithUser();
            List<HmpExt> bearingFilteredHmps = new ArrayList<>();
            Iterator<HmpExt> sortedIterator = foundHmpsFiltered.iterator();
            while (sortedIterator.hasNext()) {
                HmpExt hmpExt = sortedIterator.next();
                // Keeps groups within 5 degrees of the smallest difference: with a best of 2,
                // differences up to 7 pass.
                if (hmpExt.bearingDiffWithUser() - 5 <= bestBearingDiff) {
                    bearingFilteredHmps.add(hmpExt);
                }
            }
            // The strict comparison starting at 150 m returns null when every candidate is 150 m
            // or farther, and keeps the earlier one on ties.
            float distToUser = 150.0f;
            hmp = null;
            Iterator<HmpExt> candidateIterator = bearingFilteredHmps.iterator();
            while (candidateIterator.hasNext()) {
                HmpExt candidate = candidateIterator.next();
                if (candidate.distanceToUser() < distToUser) {
                    hmp = candidate.hmp();
                    distToUser = candidate.distanceToUser();
                }
            }
        }
        return hmp;
    }
}
