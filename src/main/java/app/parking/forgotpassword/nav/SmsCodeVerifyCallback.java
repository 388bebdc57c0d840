/*
 * Handles the reply to an SMS-code check. The loader is hidden first on every path. A 2xx status
 * navigates to the new-password screen with the phone number from the fragment's own arguments and
 * the code that was checked. A non-success status only marks the code as wrong, and a transport
 * failure marks it wrong and also shows a server-error dialog.
 */
package app.parking.forgotpassword.nav;

import android.content.Context;

import androidx.navigation.NavController;

import app.dialogs.information.InformationDialog;

import com.vtrafic.app.R;

import nl.talririx.controllers.fragments.parking.onboarding.login.forgotpassword.ParkingOnboardingForgotPasswordSmsCodeFragment;
import nl.talririx.models.data.response.DefaultParkingResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SmsCodeVerifyCallback
  implements Callback<DefaultParkingResponse>
{
  public final Context context;
  /**
   * Kept from when the callback was created; navigation passes this value on, not anything read
   * from the response.
   */
  public final int verificationCode;
  public final ParkingOnboardingForgotPasswordSmsCodeFragment fragment;
  
  public SmsCodeVerifyCallback(Context context, int verificationCode, ParkingOnboardingForgotPasswordSmsCodeFragment fragment)
  {
    this.context = context;
    this.verificationCode = verificationCode;
    this.fragment = fragment;
  }
  
  @Override
  public void onFailure(Call<DefaultParkingResponse> call, Throwable throwable)
  {
    ParkingOnboardingForgotPasswordSmsCodeFragment.setLoader(this.fragment, false);
    ParkingOnboardingForgotPasswordSmsCodeFragment.showVerificationError(this.fragment);
    String title = this.fragment.getString(R.string.oops);
    String message = this.fragment.getString(R.string.error_server);
    new InformationDialog(this.context, title, message, null, null).show();
  }
  
  @Override
  public void onResponse(Call<DefaultParkingResponse> call, Response<DefaultParkingResponse> response)
  {
    ParkingOnboardingForgotPasswordSmsCodeFragment.setLoader(this.fragment, false);
    if (response.isSuccessful())
    {
      NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
      // getArgs supplies the phone number, so the fragment must have been opened with a
      // phoneNumber argument.
      String phone = this.fragment.getArgs().phoneNumber;
      int code = this.verificationCode;
      navController.navigate(new ActionToNewPasswordFragment(phone, code));
    }
    else
    {
      // An unsuccessful status shows no dialog, only the fragment's verification error.
      ParkingOnboardingForgotPasswordSmsCodeFragment.showVerificationError(this.fragment);
    }
  }
}
