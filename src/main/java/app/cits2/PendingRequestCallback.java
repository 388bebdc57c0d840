/*
 * Wraps CitsManager.sendConfirmation as a two-argument Kotlin function taking an ID and a boxed
 * integer.
 */
package app.cits2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PendingRequestCallback extends Lambda<Unit> implements Function2<String, Integer, Unit> {
   public final CitsManager service;

   @Override
   public Unit invoke(String id, Integer value) {
      // Unboxing means a null value throws NullPointerException before any confirmation is sent.
      int message = value.intValue();
      this.service.sendConfirmation(id, message);
      return Unit.INSTANCE;
   }

   public PendingRequestCallback(CitsManager service) {
      super(2);
      this.service = service;
   }
}
