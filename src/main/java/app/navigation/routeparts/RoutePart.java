/*
 * Models one straight segment between two consecutive route points, carrying its compass heading
 * and the geohash cells of both ends at 5- and 7-character precision. isNearPoint tests whether a
 * position, and optionally its direction, fits the segment.
 */
package app.navigation.routeparts;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import app.utils.LoggerProvider.AppUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import ch.hsr.geohash.GeoHash;

public class RoutePart {
  /**
   * Holds one or two cells; there is a single one when both ends share a cell.
   */
  public Set<GeoHash> coarseGeoHashes;
  public Set<GeoHash> fineGeoHashes;
  public float heading;

  public LatLng startPoint;
  public LatLng endPoint;

  public RoutePart(Location startLocation, Location endLocation) {
    LatLng coordA = AppUtils.Companion.toLatLng(startLocation);
    LatLng coordB = AppUtils.Companion.toLatLng(endLocation);
    startPoint = coordA;
    endPoint = coordB;
    this.heading = AppUtils.Companion.bearingBetweenLatLng(coordA, coordB);
    this.coarseGeoHashes = new HashSet<>(Arrays.asList(
            GeoHash.withCharacterPrecision(coordA.latitude, coordA.longitude, 5),
            GeoHash.withCharacterPrecision(coordB.latitude, coordB.longitude, 5)));
    this.fineGeoHashes = new HashSet<>(Arrays.asList(
            GeoHash.withCharacterPrecision(coordA.latitude, coordA.longitude, 7),
            GeoHash.withCharacterPrecision(coordB.latitude, coordB.longitude, 7)));
  }

  /**
   * The direction check runs first, and the distance check through isOnPathLatLng runs only if it
   * passes. bearing is the allowed angle difference, and a null bearing skips the direction check.
   * When both acc and speed are given, the smaller difference counts: if they give 10 and 80
   * against the heading, diff is 10 and passes a bearing of 30.
   */
  public boolean isNearPoint(double latitude, double longitude, double maxDistance, Float bearing, Float acc, Float speed) {
    boolean isOnPath;

    if (bearing == null) {
      isOnPath = true;
    } else {
      float diff = 0f;

      // If acc is null, only the speed difference is compared; if both are null, diff stays 0 and
      // the check passes.
      if (acc != null) {
        diff = AppUtils.Companion.angleDifference(acc, this.heading);
      }
      if (speed != null) {
        final float diffSpeed = AppUtils.Companion.angleDifference(speed, this.heading);
        diff = (acc != null) ? Math.min(diffSpeed, diff) : diffSpeed;
      }
      isOnPath = (diff <= bearing);
    }

    if (isOnPath) {
      return AppUtils.Companion.isOnPathLatLng(
              new LatLng(latitude, longitude),
              Arrays.asList(this.startPoint, this.endPoint),
              maxDistance);
    } else {
      return false;
    }
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    // Equality compares only the start and end points, not the heading or geohashes, which follow
    // from them.
    if (obj instanceof RoutePart) {
      return AppUtils.Companion.areEqual(this.startPoint, ((RoutePart) obj).startPoint)
              && AppUtils.Companion.areEqual(this.endPoint, ((RoutePart) obj).endPoint);
    } else return false;

  }

  @Override
  public int hashCode() {
    return Objects.hash(this.startPoint, this.endPoint);
  }

  @NonNull
  @Override
  public String toString() {
    // Only the start point, the heading and the coarse cells are printed.
    Set<String> strs = new HashSet<>();
    for (GeoHash geoHash : this.coarseGeoHashes) {
      strs.add(geoHash.toBase32());
    }
    return "RoutePart -> " +
            "(" + startPoint.latitude + "," + startPoint.longitude + ") -> " +
            "(" + heading + ") -> " +
            "(" + Arrays.toString(strs.toArray()) + ")";
  }
}
