/*
 * Kotlin one-argument callback for a parking customer result. It calls showLoading(false) on the
 * stored parking activity, whatever customer value is passed, and returns Unit.
 */
package app.ui.parking.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.activities.parking.touring.Parking4411ActivityOld;
import nl.talririx.services.parking.model.common.Parking4411Customer;

public final class Parking4411CustomerCallback
  extends Lambda<Unit>
  implements Function1<Parking4411Customer, Unit>
{
  public final Parking4411ActivityOld parkingActivity;
  
  public Parking4411CustomerCallback(Parking4411ActivityOld paramParking4411ActivityOld)
  {
    // An arity of one matches Function1.
    super(1);
    parkingActivity = paramParking4411ActivityOld;
  }
  
  @Override
  public Unit invoke(Parking4411Customer paramParking4411Customer)
  {
    parkingActivity.showLoading(false);
    return Unit.INSTANCE;
  }
}
