package app.parking.onboarding.register;

import com.vtrafic.app.R;

import app.core.utils.helpers.text.encoding.EncodeUtil;

import nl.talririx.services.parking.Parking4411Service;

/**
 * Last step of the registration chain. It runs after the customer fetch started by
 * ParkingRegistrationSubmitHandler.
 */
public final class ParkingRegistrationCompletedHandler extends s0.v.c.l implements s0.v.b.l<Boolean,
    s0.o> {
  public final ParkingRegistrationSubmitHandler wrapper;

  @Override
  public s0.o invoke(Boolean value) {
    // Unboxing throws NullPointerException if a null Boolean is passed.
    this.invoke(value.booleanValue());
    return s0.o.a;
  }

  public final void invoke(boolean completed) {
    if(completed) {
      // Navigation happens before the event is logged. A false result does nothing at all.
      l1.a.b.a.g.j.a(wrapper.state.fragment).a(new m1.s.a(R.id.action_parkingRegistrationScreenFour_to_parkingOnboardingSelectPayment));
      if(Parking4411Service.Companion.getUserTappedNotification()) {
        EncodeUtil.logFlurryEventNoParams("Parking - user registered after notification");
      }
    }

  }

  public ParkingRegistrationCompletedHandler(ParkingRegistrationSubmitHandler handler) {
    super(1);
    this.wrapper = handler;
  }
}
