/*
 * Function object that raises one early-warning counter on a trip's warning data. Which counter it
 * raises depends on the warning type fixed at construction. A type with no matching case changes
 * no counter and is reported through LogUtil.
 */
package app.trip.updates;

import app.log.LogUtil;

import nl.talririx.earlywarning.model.EarlyWarningTypeEnum;
import nl.talririx.fmcore.models.data.tripdata.TripEWData;
import nl.talririx.fmcore.models.data.tripdata.TripWarningData;

public final class EarlyWarningCounter extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<TripWarningData, kotlin.Unit> {
  /**
   * Read through ordinal() on each call, so a null type throws there.
   */
  public final EarlyWarningTypeEnum warningType;

  public EarlyWarningCounter(EarlyWarningTypeEnum warningType) {
    super(1);
    this.warningType = warningType;
  }

  @Override
  public final kotlin.Unit invoke(TripWarningData tripWarningData) {
    if (tripWarningData == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripWarningData");
      throw null;
    } else {
      TripEWData earlyWarnings = tripWarningData.getEarlyWarnings();
      // Dispatch is by ordinal position, so the case numbers follow the declaration order of
      // EarlyWarningTypeEnum. Reordering or inserting constants there changes which counter rises.
      // With a type at ordinal 2, for example, the police count goes from 3 to 4.
      switch(this.warningType.ordinal()) {
        case 0:
          earlyWarnings.setFire(earlyWarnings.getFire() + 1);
          break;
        case 1:
          earlyWarnings.setAmbulance(earlyWarnings.getAmbulance() + 1);
          break;
        case 2:
          earlyWarnings.setPolice(earlyWarnings.getPolice() + 1);
          break;
        case 3:
          earlyWarnings.setRoadservice(earlyWarnings.getRoadservice() + 1);
          break;
        case 4:
          earlyWarnings.setRailwayCrossing(earlyWarnings.getRailwayCrossing() + 1);
          break;
        case 5:
          earlyWarnings.setUnsecuredRailwayCrossing(earlyWarnings.getUnsecuredRailwayCrossing() + 1);
          break;
        case 6:
          earlyWarnings.setBridgeClosed(earlyWarnings.getBridgeClosed() + 1);
          break;
        case 7:
          earlyWarnings.setSlowingDownTraffic(earlyWarnings.getSlowingDownTraffic() + 1);
          break;
        case 8:
          earlyWarnings.setAdvice(earlyWarnings.getAdvice() + 1);
          break;
        case 9:
          earlyWarnings.setActionCar(earlyWarnings.getActionCar() + 1);
          break;
        // Ordinals of 10 and above land here: no counter changes, and a message naming the type is
        // passed to LogUtil.requireMessage.
        default:
          StringBuilder messageBuilder = new StringBuilder().append("[TripStatistics] Unsupported EarlyWarning type: ");
          messageBuilder.append(this.warningType);
          String message = messageBuilder.toString();
          LogUtil.requireMessage(message);
      }

    }
    return kotlin.Unit.INSTANCE;
  }
}
