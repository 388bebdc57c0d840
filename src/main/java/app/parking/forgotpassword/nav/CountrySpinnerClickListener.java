/*
 * Lets a click on another view open the country spinner by forwarding it to the spinner's
 * performClick, which shows its dropdown. The view under countrySelecter is looked up through the
 * fragment's view cache and must be an AppCompatSpinner, or the cast throws.
 */
package app.parking.forgotpassword.nav;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import nl.talririx.R;
import nl.talririx.controllers.fragments.parking.onboarding.login.forgotpassword.ParkingOnboardingForgotPasswordPhonenumberFragment;

public final class CountrySpinnerClickListener
  implements View.OnClickListener
{
  public final ParkingOnboardingForgotPasswordPhonenumberFragment fragment;
  
  public CountrySpinnerClickListener(ParkingOnboardingForgotPasswordPhonenumberFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    ((AppCompatSpinner)this.fragment._$_findCachedViewById(R.id.countrySelecter)).performClick();
  }
}
