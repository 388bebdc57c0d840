/*
 * Handles the server reply to a forgot-password phone-number submission. Both outcomes first hide
 * the fragment's loader. A successful response moves on to the SMS-code screen with the same
 * number, while a transport failure or an unsuccessful status shows an InformationDialog with an
 * error message. The phone number is captured when the callback is created, and navigation passes
 * that stored number on.
 */
package app.parking.forgotpassword.nav;

import android.content.Context;
import android.widget.TextView;

import androidx.navigation.NavController;

import app.dialogs.information.InformationDialog;

import com.vtrafic.app.R;

import nl.talririx.controllers.fragments.parking.onboarding.login.forgotpassword.ParkingOnboardingForgotPasswordPhonenumberFragment;
import nl.talririx.models.data.response.DefaultParkingResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PhoneNumberSendCallback
  implements Callback<DefaultParkingResponse>
{
  public final Context context;
  public final String phoneNumber;
  public final ParkingOnboardingForgotPasswordPhonenumberFragment fragment;
  
  public PhoneNumberSendCallback(Context context, String phoneNumber, ParkingOnboardingForgotPasswordPhonenumberFragment fragment)
  {
    this.context = context;
    this.phoneNumber = phoneNumber;
    this.fragment = fragment;
  }
  
  @Override
  public void onFailure(Call<DefaultParkingResponse> call, Throwable throwable)
  {
    ParkingOnboardingForgotPasswordPhonenumberFragment.setLoader(this.fragment, false);
    TextView checkPhoneNumber = (TextView)this.fragment._$_findCachedViewById(nl.talririx.R.id.checkPhoneNumber);
    // 0 is View.VISIBLE, so the phone-number check message appears only on a transport failure,
    // not on an error status.
    checkPhoneNumber.setVisibility(0);
    String title = this.fragment.getString(R.string.oops);
    String message = this.fragment.getString(R.string.error_server);
    new InformationDialog(this.context, title, message, null, null).show();
  }
  
  @Override
  public void onResponse(Call<DefaultParkingResponse> call, Response<DefaultParkingResponse> response)
  {
    ParkingOnboardingForgotPasswordPhonenumberFragment.setLoader(this.fragment, false);
    // isSuccessful means an HTTP status from 200 to 299; the body is not inspected.
    if (response.isSuccessful())
    {
      NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
      // Navigation goes through the fragment's NavController, so the fragment must still be inside
      // its navigation host when the reply arrives.
      navController.navigate(new ActionToSmsCodeFragment(this.phoneNumber));
      return;
    }
    // Any other status, such as 4xx or 5xx, shows the resend-code error and stays on this screen.
    String title = this.fragment.getString(R.string.oops);
    String message = this.fragment.getString(R.string.error_resend_code);
    new InformationDialog(this.context, title, message, null, null).show();
  }
}
