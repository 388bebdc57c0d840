/*
 * Handles the result of a login in the web view. On success it checks for an active parking
 * session. If one exists, it shows a toast and closes the activity. Otherwise it asks the hosting
 * activity to select a customer, and CustomerLoginCallback ends the loading state afterwards. On
 * failure it hides the loader, clears authorizationInProgress and loads the login page again with
 * a new code challenge. Each outcome logs a Flurry login event with its status.
 */
package app.parking.touring;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.vtrafic.app.R;

import app.utils.LoggerProvider;
import nl.talririx.controllers.fragments.parking.touring.Parking4411LoginExternalFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.services.parking.Parking4411Service;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LoginResultCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Boolean, Unit> {
  public final Parking4411LoginExternalFragment fragment;
  public final Context context;

  public LoginResultCallback(Parking4411LoginExternalFragment parking4411LoginExternalFragment, Context context) {
    super(1);
    this.fragment = parking4411LoginExternalFragment;
    this.context = context;
  }

  @Override
  public Unit invoke(Boolean loggedIn) {
    if (loggedIn.booleanValue()) {
      // An existing active session stops this login from going further.
      if (Parking4411Service.Companion.getInstance(this.context).getActiveParkingSession() != null) {
        String message = this.context.getString(R.string.parking_4411_error_active_session);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri\u2026411_error_active_session)");
        // 0 is Toast.LENGTH_SHORT.
        app.alerts.ColorUtils.showToast(this.context, message, 0);
        FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity, and then nothing is closed.
        if (activity != null) {
          activity.finish();
        }
      } else {
        FragmentActivity activity = this.fragment.getActivity();
        // Only an activity that implements the listener can fetch the customer. Otherwise nothing
        // is fetched and authorizationInProgress is left unchanged.
        if (!(activity instanceof Parking4411LoginExternalFragment.Parking4411AuthenticationListener)) {
          activity = null;
        }
        Parking4411LoginExternalFragment.Parking4411AuthenticationListener parking4411AuthenticationListener = (Parking4411LoginExternalFragment.Parking4411AuthenticationListener) activity;
        if (parking4411AuthenticationListener != null) {
          parking4411AuthenticationListener.selectCustomer(new CustomerLoginCallback(parking4411AuthenticationListener, this));
        }
      }
      // This is logged as successful even when the login was rejected for an active session.
      LoggerProvider.AppUtils.logFlurryEventWithParams("parking4411 - login", new StringParam[]{new StringParam("status", "successful")});
    } else {
      FragmentActivity activity = this.fragment.getActivity();
      if (!(activity instanceof Parking4411LoginExternalFragment.Parking4411AuthenticationListener)) {
        activity = null;
      }
      Parking4411LoginExternalFragment.Parking4411AuthenticationListener parking4411AuthenticationListener = (Parking4411LoginExternalFragment.Parking4411AuthenticationListener) activity;
      if (parking4411AuthenticationListener != null) {
        parking4411AuthenticationListener.showLoading(false);
      }
      // The flag is cleared before the page reloads, so LoginWebChromeClient hides the loader once
      // the new page reaches 100.
      this.fragment.setAuthorizationInProgress(false);
      this.fragment.setUpCodeChallengeAndLoadUrl(this.context);
      LoggerProvider.AppUtils.logFlurryEventWithParams("parking4411 - login", new StringParam[]{new StringParam("status", "failed-to-retrieve-token")});
    }
    return Unit.INSTANCE;
  }
}
