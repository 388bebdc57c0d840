/*
 * Recomputes the VMS maximum speed from the active portal, confirms that portal when its speed is
 * positive, publishes the speed on the max-speed bus and logs changes. The manager's
 * activeVmsPortal and lastEventCount hold the previous portal and speed; they are compared and
 * overwritten on each run, so logging happens only on change.
 */
package app.cits2;

import app.cits.CitsUtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import nl.talririx.fmcore.models.data.cits.VMSPortal;
import nl.talririx.fmcore.models.eventbuses.cits.CitsMaxSpeedBus;

public final class VmsSpeedUpdate extends Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<CitsBaseEventManager>, Unit> {
   public final CitsBaseEventManager manager;

   @Override
   public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<CitsBaseEventManager> receiver) {
      VMSPortal activePortal = this.manager.vmsManager.getActiveVMSPortal();
      int lowestVMSSignMaxSpeed;
      if (activePortal != null) {
         lowestVMSSignMaxSpeed = activePortal.getLowestVMSSignMaxSpeed();
      } else {
         // With no active portal the speed is 0, which the bus and the logs treat as no VMS speed.
         lowestVMSSignMaxSpeed = 0;
      }

      // Example: a portal whose lowest sign speed is 80 is confirmed and 80 is published; a lowest
      // speed of 0 skips confirmation.
      if (lowestVMSSignMaxSpeed > 0 && activePortal != null) {
         // null: every sign type of the portal
         CitsManager.Companion.getInstance(this.manager.context).confirmVMSPortal(activePortal, null);
      }

      Integer speed = lowestVMSSignMaxSpeed;
      // The speed is published on every run; only the logging below depends on a change.
      CitsMaxSpeedBus.INSTANCE.getBusCitsMaxSpeed().subject.onNext(speed);
      if (!Intrinsics.areEqual(activePortal, this.manager.activeVmsPortal)) {
         if (activePortal == null) {
            CitsBaseEventManager.Companion.log(CitsBaseEventManager.Companion, "[CITS] [VMS] Active portal changed: no longer active");
         } else {
            StringBuilder message = (new StringBuilder()).append("[CITS] [VMS] Active portal changed: [commonId: ").append(activePortal.getCommonId()).append("] ");
            message.append(CitsUtilKt.toReadableString(activePortal));
            CitsBaseEventManager.Companion.log(CitsBaseEventManager.Companion, message.toString());
         }

         this.manager.activeVmsPortal = activePortal;
      }

      // Example: lastEventCount 80 and a new value of 0 logs the removal and stores 0, so a
      // following run with 0 logs nothing.
      if (lowestVMSSignMaxSpeed != this.manager.lastEventCount) {
         if (lowestVMSSignMaxSpeed == 0) {
            CitsBaseEventManager.Companion.log(CitsBaseEventManager.Companion, "[CITS] [Speed] No VMS portal speed found, removing VMS max speed");
         } else {
            CitsBaseEventManager.Companion.log(CitsBaseEventManager.Companion, "[CITS] [Speed] VMS portal speed changed to [" + lowestVMSSignMaxSpeed + "] from portal with commonId [" + (activePortal != null ? activePortal.getCommonId() : null) + ']');
         }

         this.manager.lastEventCount = lowestVMSSignMaxSpeed;
      }

      return Unit.INSTANCE;
   }

   public VmsSpeedUpdate(CitsBaseEventManager manager) {
      super(1);
      this.manager = manager;
   }
}
