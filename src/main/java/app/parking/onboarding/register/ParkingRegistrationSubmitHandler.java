/*
 * First step of the registration chain. A true result starts the customer lookup for the fragment
 * and context held in the shared state, with the completed handler as its continuation; false does
 * nothing.
 */
package app.parking.onboarding.register;

import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenFourFragment;

public final class ParkingRegistrationSubmitHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean,
    kotlin.Unit> {
  public final SettingsWhenHostFragment state;

  @Override
  public kotlin.Unit invoke(Boolean value) {
    this.invoke(value.booleanValue());
    return kotlin.Unit.INSTANCE;
  }

  public final void invoke(boolean completed) {
    if(completed) {
      // Passing this lets the next handler reach the same state.
      ParkingOnboardingRegistrationScreenFourFragment.getCustomer(this.state.fragment, this.state.context, new ParkingRegistrationCompletedHandler(this));
    }

  }

  public ParkingRegistrationSubmitHandler(SettingsWhenHostFragment state) {
    super(1);
    this.state = state;
  }
}
