/*
 * Keeps the phone-number fragment's selectedCountry in step with the country spinner. Each
 * selection writes the country code at the chosen position into the fragment.
 */
package app.parking.forgotpassword.nav;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import nl.talririx.controllers.fragments.parking.onboarding.login.forgotpassword.ParkingOnboardingForgotPasswordPhonenumberFragment;

public final class CountrySelectedListener
  implements AdapterView.OnItemSelectedListener
{
  public final ParkingOnboardingForgotPasswordPhonenumberFragment fragment;
  
  public CountrySelectedListener(ArrayAdapter adapter, ParkingOnboardingForgotPasswordPhonenumberFragment fragment, ArrayList list)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // position indexes the static countryCodes array directly, so its order must match the
    // spinner's items; a position past its end throws ArrayIndexOutOfBoundsException.
    this.fragment.selectedCountry = ParkingOnboardingForgotPasswordPhonenumberFragment.countryCodes[position];
  }
  
  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
