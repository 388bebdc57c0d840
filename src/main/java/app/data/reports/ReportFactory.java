/*
 * Builds report model objects (speed traps, incidents and traffic jams) from raw field values.
 * Speed traps and incidents get a five-character id cut from a random UUID and a five-character
 * geohash of their point. Traffic jams instead get one geohash for each distinct cell along their
 * GPS path. Each static method allocates a new object and keeps no state between calls.
 */
package app.data.reports;

import com.google.android.gms.maps.model.LatLng;

import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.data.model.reports.ReportAvoidanceInfo;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.SpeedTrapHmp;
import nl.talririx.fmcore.data.model.reports.TrafficJam;

import org.joda.time.format.ISODateTimeFormat;

public final class ReportFactory {
    static {
        ISODateTimeFormat.dateTime();
    }

    public static SpeedTrap createSpeedTrap(double latitude, double longitude, int count, int source, String start, String end,
    float bearing1, float bearing2, String road, String city, String code, Float hecto, String type) {
        SpeedTrap speedTrap;
        // A hectometer value selects the SpeedTrapHmp subtype, which also gets direction 0 and is
        // marked not new; a null value yields a plain SpeedTrap without hectometer fields.
        if (hecto != null) {
            SpeedTrapHmp hmp = new SpeedTrapHmp();
            hmp.setHectometer(hecto.floatValue());
            hmp.setTrapHmpDirection(Integer.valueOf(0));
            hmp.setNew(false);
            speedTrap = hmp;
        } else {
            speedTrap = new SpeedTrap();
        }
        // Only the first five characters of the UUID string are kept, e.g. "3f2a9c1e-..." gives
        // "3f2a9".
        speedTrap.setId(UUID.randomUUID().toString().substring(0, 5));
        speedTrap.setLocation(Double.valueOf(latitude), Double.valueOf(longitude));
        // Precision 5 places the trap in a geohash cell of roughly 4.9 km on a side, the same
        // precision used for incidents and traffic jams.
        speedTrap.setGeoHash(GeoHash.withCharacterPrecision(latitude, longitude, 5));
        speedTrap.setUserCount(count);
        speedTrap.setSource(source);
        speedTrap.setStartTime(start);
        speedTrap.setLastUpdateTime(end);
        speedTrap.setBearing1(bearing1);
        speedTrap.setBearing2(bearing2);
        speedTrap.setRoad(road);
        speedTrap.setCity(city);
        speedTrap.setDirectionText(code);
        speedTrap.setType(type);
        return speedTrap;
    }

    public static Incident createIncident(double latitude, double longitude, float bearing, IncidentType type, Integer country, String road,
    String direction, String freeText, ReportAvoidanceInfo reportAvoidanceInfo) {
        Incident incident = new Incident();
        incident.setId(UUID.randomUUID().toString().substring(0, 5));
        // Unlike speed traps, the location is built by converting a LatLng through AppUtils rather
        // than set from two doubles.
        incident.setLocation(AppUtils.Companion.toLocation(new LatLng(latitude, longitude)));
        incident.setGeoHash(GeoHash.withCharacterPrecision(latitude, longitude, 5));
        incident.setBearing1(bearing);
        incident.setShouldSignal(true);
        incident.setIncidentType(type.getIncidentCode());
        incident.setCountry(country);
        incident.setRoad(road);
        incident.setDirectionText(direction);
        incident.setFreeText(freeText);
        incident.setRateable(true);
        // A null avoidance info leaves the incident's default value in place instead of
        // overwriting it.
        if (reportAvoidanceInfo != null) incident.setReportAvoidanceInfo(reportAvoidanceInfo);
        return incident;
    }

    public static TrafficJam createTrafficJam(Integer country, float lengthInKm, TrafficJam.TrafficJamStatus status, int minutesDelay,
    int optimalTime, int actualTime, int weightIndicator, String road, String directionText,
                                       String city, String freeText, LatLng... gpsPath) {
        TrafficJam trafficJam = new TrafficJam();
        trafficJam.setCountry(country);
        // Every traffic jam gets this same fixed id.
        trafficJam.setId("1337");
        trafficJam.setLengthInKm(lengthInKm);
        trafficJam.setStatus(status);
        trafficJam.setMinutesDelay(minutesDelay);
        trafficJam.setOptimalTime(optimalTime);
        trafficJam.setActualTime(actualTime);
        trafficJam.setWeightIndicator(weightIndicator);
        // Arrays.asList wraps the varargs array without copying, so the path keeps the caller's
        // point order and a fixed size; passing no points gives an empty path.
        trafficJam.setGpsPath(Arrays.asList(gpsPath));
        // The set drops points that fall in the same cell, so ten points inside one cell yield a
        // single geohash; the list order follows the set, not the path.
        HashSet hashSet = new HashSet();
        for (LatLng latLng : trafficJam.getGpsPath()) {
            hashSet.add(GeoHash.withCharacterPrecision(latLng.latitude, latLng.longitude, 5));
        }
        trafficJam.setGeoHashes(new ArrayList(hashSet));
        trafficJam.setRoad(road);
        trafficJam.setDirectionText(directionText);
        trafficJam.setCity(city);
        trafficJam.setFreeText(freeText);
        return trafficJam;
    }
}
