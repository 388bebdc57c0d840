/*
 * Watches the new-password field. On each change it measures the text with the fragment's zxcvbn
 * checker, stores the Strength on the fragment and sets the strength bar through
 * setStrengthProgress. After the change it puts the saved hint back on the password layout when
 * the field is not empty. By the TextWatcher contract, onTextChanged runs before afterTextChanged
 * for the same edit.
 */
package app.parking.forgotpassword.nav;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.nulabinc.zxcvbn.Strength;

import nl.talririx.controllers.fragments.parking.onboarding.login.forgotpassword.ParkingOnboardingForgotPasswordNewPasswordFragment;

public final class PasswordStrengthWatcher
  implements TextWatcher
{
  public final ParkingOnboardingForgotPasswordNewPasswordFragment fragment;
  
  public PasswordStrengthWatcher(ParkingOnboardingForgotPasswordNewPasswordFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void afterTextChanged(Editable editable)
  {
    if (editable != null)
    {
      String str = editable.toString();
      if ((str != null) && (str.length() > 0)) {
        TextInputLayout layout = this.fragment.getPasswordLayout();
        if (layout != null) {
          // Only a non-empty field restores the hint; clearing the field leaves the layout's hint
          // as it is.
          layout.setHint(this.fragment.savedTextInputLayoutHint);
        }
      }
    }
  }
  
  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    if (text != null)
    {
      if (text.length() > 0)
      {
        ParkingOnboardingForgotPasswordNewPasswordFragment currentFragment = this.fragment;
        // The new result replaces the strength stored on the fragment for the previous text.
        Strength strength = currentFragment.passwordChecker.measure(text.toString());
        currentFragment.strength = strength;
        int score = this.fragment.strength.getScore();
        // Map the zxcvbn score (0..4) to a progress percentage
        switch (score)
        {
        // Scores 0 and 1 share 25, and scores 3 and 4 share 100, so a score of 2 alone gives 75;
        // any score outside 0..4 leaves the bar unchanged.
        case 0: 
        case 1: 
          ParkingOnboardingForgotPasswordNewPasswordFragment.setStrengthProgress(this.fragment, 25);
          break;
        case 2: 
          ParkingOnboardingForgotPasswordNewPasswordFragment.setStrengthProgress(this.fragment, 75);
          break;
        case 3: 
          ParkingOnboardingForgotPasswordNewPasswordFragment.setStrengthProgress(this.fragment, 100);
          break;
        case 4: 
          ParkingOnboardingForgotPasswordNewPasswordFragment.setStrengthProgress(this.fragment, 100);
          break;
        }
      }
      else
      {
        // An emptied field resets the bar to 0 without calling the checker.
        ParkingOnboardingForgotPasswordNewPasswordFragment.setStrengthProgress(this.fragment, 0);
      }
    }
  }
}
