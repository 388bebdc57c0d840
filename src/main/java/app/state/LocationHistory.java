/*
 * Process-wide static store of the latest location fix, with a lazily derived lat/lng and km/h
 * speed, plus a thread-safe history of recent fixes that carry a bearing. Derived values are
 * cached in their own fields. Whoever updates lastLocation must therefore also reset them to null
 * for the getters to recompute.
 */
package app.state;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LocationHistory {
   public static Location lastLocation;
   public static LatLng cachedLatLng;
   public static Location lastBearingLocation;
   public static Float speedKmh;
   public static Float maxSpeed;
   public static Location pendingLocation;
   public static Location previousLocation;
   public static final List<Location> locationHistory = Collections.synchronizedList(new ArrayList<>());
   public static int historyLimit = 4;

   public static final LatLng getLatLng() {
      // Computed once and kept until cachedLatLng is null again; stays null while no lastLocation
      // exists.
      if (cachedLatLng == null) {
         LatLng latLng;
         if (lastLocation != null) {
            latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
         } else {
            latLng = null;
         }

         cachedLatLng = latLng;
      }

      return cachedLatLng;
   }

   /**
    * For example, a fix reporting 10 m/s yields 36.0 km/h. A fix without speed leaves the cache
    * null, so the value is computed again on the next call.
    */
   public static final Float getSpeedKmh() {
      if (speedKmh == null) {
         Float speed;
         if (lastLocation != null && lastLocation.hasSpeed()) {
            // m/s to km/h
            speed = lastLocation.getSpeed() * 3.6F;
         } else {
            speed = null;
         }

         speedKmh = speed;
      }

      return speedKmh;
   }

   public static final ArrayList<Location> getLocationHistory() {
      // Returns a snapshot copy, so callers can iterate it while addLocation keeps changing the
      // shared list.
      return new ArrayList<>(locationHistory);
   }

   public static final synchronized void addLocation(Location location) {
      if (location != null) {
         // keeps the 20 most recent locations that carry a bearing
         if (location.hasBearing()) {
            List<Location> history = locationHistory;
            history.add(0, location);
            if (history.size() > 20) {
               history.remove(kotlin.collections.CollectionsKt.last(history));
            }
         }
      } else {
         Intrinsics.checkNotNullParameter(null, "location");
         throw null;
      }
   }
}
