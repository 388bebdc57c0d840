/*
 * Handles the reply to a request to resend the SMS code. A success starts the fragment's resend
 * countdown. A transport failure or an unsuccessful status shows an InformationDialog and resets
 * the resend button. No loader is touched here, unlike the verify and phone-number callbacks.
 */
package app.parking.forgotpassword.nav;

import android.content.Context;

import app.dialogs.information.InformationDialog;

import com.vtrafic.app.R;

import nl.talririx.controllers.fragments.parking.onboarding.login.forgotpassword.ParkingOnboardingForgotPasswordSmsCodeFragment;
import nl.talririx.models.data.response.DefaultParkingResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SmsCodeResendCallback
  implements Callback<DefaultParkingResponse>
{
  public final Context context;
  public final ParkingOnboardingForgotPasswordSmsCodeFragment fragment;
  
  public SmsCodeResendCallback(Context context, ParkingOnboardingForgotPasswordSmsCodeFragment fragment)
  {
    this.context = context;
    this.fragment = fragment;
  }
  
  @Override
  public void onFailure(Call<DefaultParkingResponse> call, Throwable throwable)
  {
    // The button is reset before the dialog is built here, while the non-success path below resets
    // it after showing the dialog.
    ParkingOnboardingForgotPasswordSmsCodeFragment.resetResendButton(this.fragment);
    String title = this.fragment.getString(R.string.oops);
    String message = this.fragment.getString(R.string.error_server);
    new InformationDialog(this.context, title, message, null, null).show();
  }
  
  @Override
  public void onResponse(Call<DefaultParkingResponse> call, Response<DefaultParkingResponse> response)
  {
    if (response.isSuccessful())
    {
      // The countdown starts only on a 2xx status; the response body is not read.
      ParkingOnboardingForgotPasswordSmsCodeFragment.startResendCountdown(this.fragment);
      return;
    }
    String title = this.fragment.getString(R.string.oops);
    String message = this.fragment.getString(R.string.error_resend_code);
    new InformationDialog(this.context, title, message, null, null).show();
    ParkingOnboardingForgotPasswordSmsCodeFragment.resetResendButton(this.fragment);
  }
}
