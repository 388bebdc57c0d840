/*
 * Hands a parking trip advice event to the callback that CitsManager keeps under the event's
 * request ID, then clears that entry.
 */
package app.cits2;

import android.content.Context;

import landeto.cits.sdk.core.model.response.parking.BaseParkingEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TripAdviceHandler extends Lambda<Unit> implements Function1<Context, Unit> {
   public final CitsManager service;
   public final BaseParkingEvent event;

   @Override
   public Unit invoke(Context receiver) {
      Function1 callback = this.service.parkingTripAdviceCallbacks.get(this.event.requestID);
      if (callback != null) {
         Unit result = (Unit)callback.invoke(this.event);
      }

      // The entry is removed even when no callback was registered, so this handler fires each
      // callback at most once per request ID.
      this.service.parkingTripAdviceCallbacks.remove(this.event.requestID);
      return Unit.INSTANCE;
   }

   public TripAdviceHandler(CitsManager service, BaseParkingEvent event) {
      super(1);
      this.service = service;
      this.event = event;
   }
}
