/*
 * Flattens a NavigationRoute's polylines into RoutePart segments. Once, at construction, it
 * collects the union of their coarse and fine geohashes and the country ids the route touches.
 * Country ids come from a CountryLookup over each coarse geohash and from a CountryDetector over
 * sampled GPS-path points. The other methods delegate to the wrapped route and format arrival
 * times from the current clock.
 */
package app.navigation.routeparts;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import app.country.CountryDetector;
import app.country2.CountryLookup;
import app.log.LogUtil;
import app.state.LocationHistory;
import app.utils.LoggerProvider.AppUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.data.routes.NavigationRoute;

import org.json.JSONException;

/**
 * Wraps @NavigationRoute and adds coarse geohashes
 */
public class RouteAnalyzer implements Serializable {

  public final Context appContext;
  /**
   * Holds at most two cells per part, and fewer when segments share cells.
   */
  public Set<GeoHash> coarseGeoHashes;
  public Set<GeoHash> fineGeoHashes;
  public NavigationRoute<?> route;
  public List<RoutePart> routeParts;
  public Set<Integer> countryIds;
  public int index;

  public final Set<List<LatLng>> paths = new LinkedHashSet<>();

  public RouteAnalyzer(@NonNull Context appContext, @NonNull NavigationRoute<?> navigationRoute) {
    this.route = navigationRoute;
    this.appContext = appContext.getApplicationContext();
    // These synchronized collections are placeholders; the constructor's last lines replace them
    // with the plain ones filled below.
    coarseGeoHashes = Collections.synchronizedSet(new HashSet<>());
    fineGeoHashes = Collections.synchronizedSet(new HashSet<>());
    routeParts = Collections.synchronizedList(new ArrayList<>());
    countryIds = Collections.synchronizedSet(new HashSet<>());
    this.index = -1;

    Set<GeoHash> hashes = new HashSet<>();
    Set<GeoHash> fineHashes = new HashSet<>();
    List<RoutePart> parts = new ArrayList<>();
    Set<Integer> noCountryIds = new HashSet<Integer>();

    for (PolylineOptions polylineOption : navigationRoute.getPolylineOptions()) {
      // A polyline with a single point also yields no segment, since the inner loop needs i + 1 <
      // size.
      if (polylineOption.getPoints() == null || polylineOption.getPoints().size() == 0) {
        continue;
      }
      final int size = polylineOption.getPoints().size();
      for (int i = 0; i + 1 < size; i++) {
        Location firstCoordinate = AppUtils.Companion.toLocation(polylineOption.getPoints().get(i));
        Location secondCoordinate = AppUtils.Companion.toLocation(polylineOption.getPoints().get(i + 1));

        // Segments whose two points coincide are skipped
        if (firstCoordinate.getLatitude() == secondCoordinate.getLatitude() &&
                firstCoordinate.getLongitude() == secondCoordinate.getLongitude()) {
          continue;
        }

        // Create route-part and calculate (fine and coarse) geo-hashes for it
        RoutePart part = new RoutePart(firstCoordinate, secondCoordinate);
        hashes.addAll(part.coarseGeoHashes);
        fineHashes.addAll(part.fineGeoHashes);

        parts.add(part);
      }
    }

    try {
      // The lookup may throw JSONException without declaring it
      if (false) {
        throw (JSONException) null;
      }
      CountryLookup countryLookup = CountryLookup.Companion.getInstance(this.appContext);

      // This set shadows the field. Its ids reach noCountryIds only if the whole loop finishes, so
      // a lookup failure keeps just the detector results below.
      Set<Integer> countryIds = new HashSet<>();
      for (GeoHash geoHash : hashes) {
        countryIds.addAll(countryLookup.getCountriesForGeoHash(geoHash));
      }
      noCountryIds.addAll(countryIds);
    } catch (JSONException e) {
      LogUtil.logError("Exception getting countries from geohashes");
    }

    List<LatLng> positionsToTest = new ArrayList<LatLng>();
    // Long paths are sampled: with 10 points, step is 2, so indices 0, 2, 4, 6 and 8 are tested,
    // plus index 9 below. Since size exceeds 5, step is at least 1; shorter paths are tested in
    // full.
    if (getGpsPath().size() > 5) {
      int step = (getGpsPath().size() / 4);

      for (int i = 0; i < getGpsPath().size(); i = i + step) {
        positionsToTest.add(getGpsPath().get(i));
      }
      // The stepped loop can stop short of the end point; if the end point was already sampled,
      // its duplicate country id collapses in the set.
      positionsToTest.add(getGpsPath().get(getGpsPath().size() - 1));
    } else {
      positionsToTest = getGpsPath();
    }

    for (LatLng latLng : positionsToTest) {
      noCountryIds.add(CountryDetector.Companion.getInstance(this.appContext)
              .getCountryForLocation(AppUtils.Companion.toLocation(latLng)));
    }

    coarseGeoHashes = hashes;
    fineGeoHashes = fineHashes;
    this.countryIds = noCountryIds;
    routeParts = parts;
  }

  /**
   * Truncates to whole minutes, so 125 seconds gives "2".
   */
  public final String formatDurationMinutes() {
    StringBuilder sb = new StringBuilder("");
    sb.append(Long.valueOf(TimeUnit.SECONDS.toMinutes(getDurationInSeconds())));
    return sb.toString();
  }

  public List<LatLng> getGpsPath() {
    return route.getGpsPath();
  }

  public NavigationRoute<?> getRoute() {
    return route;
  }

  /**
   * Renders now plus the duration as a UTC timestamp; the literal 'Z' matches because the zone is
   * set to UTC.
   */
  public final String formatArrivalDateTime() {
    // Clamping keeps the int cast from wrapping negative for durations over Integer.MAX_VALUE
    // seconds; field 13 below is Calendar.SECOND.
    int ii = ((getDurationInSeconds() > ((long) Integer.MAX_VALUE)) ? Integer.MAX_VALUE : (int) getDurationInSeconds());
    Calendar calendar = Calendar.getInstance();
    calendar.add(13, ii);
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    return simpleDateFormat.format(calendar.getTime());
  }

  /**
   * Gives the same arrival, but in the default time zone and with the hour written without a
   * leading zero, e.g. "9:05".
   */
  public final String formatArrivalTime() {
    int ii = ((getDurationInSeconds() > ((long) Integer.MAX_VALUE)) ? Integer.MAX_VALUE : (int) getDurationInSeconds());
    Calendar calendar = Calendar.getInstance();
    calendar.add(13, ii);
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("H:mm");
    return simpleDateFormat.format(calendar.getTime());
  }

  public final String getEndAddress() {
    return route.getEndAddress();
  }

  /**
   * Equality depends only on the wrapped route, and hashCode uses its id.
   */
  @Override
  public boolean equals(Object other) {
    if (other != null && other instanceof RouteAnalyzer) {
      return Objects.equals(route, ((RouteAnalyzer) other).route);
    }
    return false;
  }

  public final long getDurationInSeconds() {
    return route.getDurationInSeconds();
  }

  /**
   * True only with a last known location and a route end within 2000 metres of it.
   */
  public final boolean isNearEndLocation() {
    Location location = LocationHistory.lastLocation;
    if (location != null) {
      LatLng latLng = route.getEndLocation();
      if (latLng != null &&
              location.distanceTo(AppUtils.Companion.toLocation(latLng)) <= 2000) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    return route.getId().hashCode();
  }
}
