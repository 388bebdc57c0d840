/*
 * Delivers a list of parking responses to the callback that CitsManager holds under the event's
 * request ID, then drops that registration.
 */
package app.cits2;

import android.content.Context;

import landeto.cits.sdk.core.model.response.parking.BaseParkingEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParkingResponseHandler extends Lambda<Unit> implements Function1<Context, Unit> {
   public final CitsManager service;
   public final BaseParkingEvent event;
   public final List responses;

   @Override
   public Unit invoke(Context receiver) {
      Function1 callback = this.service.parkingCallbacks.get(this.event.requestID);
      if (callback != null) {
         // The callback's result is cast to Unit and discarded; a missing callback simply skips
         // delivery.
         Unit result = (Unit)callback.invoke(this.responses);
      }

      // Removal runs whether or not a callback was found, so this handler invokes each registered
      // callback at most once and a later response with the same ID finds nothing.
      this.service.parkingCallbacks.remove(this.event.requestID);
      return Unit.INSTANCE;
   }

   public ParkingResponseHandler(CitsManager service, BaseParkingEvent event, List responses) {
      super(1);
      this.service = service;
      this.event = event;
      this.responses = responses;
   }
}
