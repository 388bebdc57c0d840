/*
 * Second step of the registration chain. Once the customer lookup reports success, it navigates
 * from the fourth registration screen to payment method selection. When the user came in through a
 * notification, it also logs an analytics event.
 */
package app.parking.onboarding.register;

import com.vtrafic.app.R;

import core.app.common.extensions.helpers.AppHelpers;

import nl.talririx.services.parking.Parking4411Service;

public final class ParkingRegistrationCompletedHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean,
    kotlin.Unit> {
  public final ParkingRegistrationSubmitHandler wrapper;

  @Override
  public kotlin.Unit invoke(Boolean value) {
    this.invoke(value.booleanValue());
    return kotlin.Unit.INSTANCE;
  }

  public final void invoke(boolean completed) {
    if(completed) {
      // The fragment is reached through the submit handler's state, so this object needs the
      // handler that created it; a false result does nothing.
      androidx.navigation.fragment.NavHostFragment.findNavController(wrapper.state.fragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_parkingRegistrationScreenFour_to_parkingOnboardingSelectPayment));
      if(Parking4411Service.Companion.getUserTappedNotification()) {
        app.utils.AppUtils.logFlurryEventNoParams("Parking - user registered after notification");
      }
    }

  }

  public ParkingRegistrationCompletedHandler(ParkingRegistrationSubmitHandler handler) {
    super(1);
    this.wrapper = handler;
  }
}
