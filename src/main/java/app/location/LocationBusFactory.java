/*
 * Produces a Location event bus, chosen by the index passed to the constructor: 0 to 3 map to the
 * 250M, 25M, 50M and real-time buses exposed as shared instances. Each invoke call builds a new
 * bus, so callers that need one shared bus must keep the first result.
 */
package app.location;

import android.location.Location;

import app.eventbus.EventObservable;

import kotlin.jvm.internal.Lambda;

public final class LocationBusFactory extends Lambda<EventObservable<Location>> implements kotlin.jvm.functions.Function0<EventObservable<Location>> {
   public static final LocationBusFactory bus250M = new LocationBusFactory(0);
   public static final LocationBusFactory bus25M = new LocationBusFactory(1);
   public static final LocationBusFactory bus50M = new LocationBusFactory(2);
   public static final LocationBusFactory busRealTime = new LocationBusFactory(3);
   public final int index;

   @Override
   public final EventObservable<Location> invoke() {
      EventObservable<Location> bus;
      switch (index) {
         case 0:
            bus = new EventObservable<>("Location250M", 0);
            break;
         case 1:
            bus = new EventObservable<>("Location25M", 0);
            break;
         case 2:
            bus = new EventObservable<>("Location50M", 0);
            break;
         case 3:
            bus = new EventObservable<>("LocationRealTime", 0);
            break;
         default:
            // An index outside 0 to 3 fails here with a NullPointerException, since throwing null
            // raises one.
            throw null;
      }

      return bus;
   }

   public LocationBusFactory(int i) {
      super(0);
      this.index = i;
   }
}
