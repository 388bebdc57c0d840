/*
 * Runs as an async block against a CitsBaseEventManager to record whether GPS is missing, then
 * refreshes the traffic light portal state.
 */
package app.cits2;

import app.status.GpsStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GpsStateUpdate extends Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<CitsBaseEventManager>, Unit> {
   public final CitsBaseEventManager manager;
   public final GpsStatus gpsType;

   @Override
   public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<CitsBaseEventManager> receiver) {
      // Only NO_GPS marks GPS as unavailable and every other status clears the flag; it is written
      // before the refresh so the refresh reads the new value.
      this.manager.gpsUnavailable = this.gpsType == GpsStatus.NO_GPS;
      CitsBaseEventManager.refreshVriPortal(this.manager);
      return Unit.INSTANCE;
   }

   public GpsStateUpdate(CitsBaseEventManager manager, GpsStatus gpsType) {
      super(1);
      this.manager = manager;
      this.gpsType = gpsType;
   }
}
