/*
 * Handles the reply to the login call on the fourth registration screen. A successful reply saves
 * the access token from the body. Any failure shows the password-related error dialog, logs the
 * error and hides the loader. The wrapped function then learns whether login succeeded.
 */
package app.parking.onboarding.register;

import android.content.Context;

import com.vtrafic.app.R;

import app.services.parking.ParkingService;
import app.dialogs.information.InformationDialog;
import app.log.LogUtil;

import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenFourFragment;
import nl.talririx.models.data.response.Content;
import nl.talririx.models.data.response.DefaultParkingResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback<DefaultParkingResponse> {
    public final ParkingOnboardingRegistrationScreenFourFragment fragment;
    public final Context context;
    public final Function1<Boolean, Unit> callback;

    public LoginCallback(ParkingOnboardingRegistrationScreenFourFragment fragment,
                  Context context,
                  Function1<Boolean, Unit> callback) {
        this.fragment = fragment;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<DefaultParkingResponse> call, Response<DefaultParkingResponse> response) {
        if(call == null) {Intrinsics.checkNotNullParameter(null, "call"); throw null;}
        if(response == null) {Intrinsics.checkNotNullParameter(null, "response"); throw null;}

        if(response.isSuccessful()) {
            DefaultParkingResponse body = response.body();
            Content content = body != null ? body.getContext() : null;
            // If the body or its content is missing, null is saved as the token even though the
            // reply counts as a success, and the callback still reports true.
            ParkingService.saveAccessToken(context, content != null ? content.getAccessToken() : null);
        } else {
            InformationDialog errorDialog = new InformationDialog(
                    context,
                    fragment.getString(R.string.oops),
                    fragment.getString(R.string.error_password_4411), null, null);
            errorDialog.show();

            //Log error
            LogUtil.logError("Error in 4411 Api Call - Login (response not successful)");
            // As with the other callbacks on this screen, only the failure paths hide the loader.
            ParkingOnboardingRegistrationScreenFourFragment.updateLoader(fragment, false);
        }
        // This fires once for both branches: true for a 2xx status and false otherwise.
        callback.invoke(response.isSuccessful());
    }

    @Override
    //Internet failure etc
    public void onFailure(Call<DefaultParkingResponse> call, Throwable t) {
        if(call == null) {Intrinsics.checkNotNullParameter(null, "call"); throw null;}
        if(t == null) {Intrinsics.checkNotNullParameter(null, "t"); throw null;}

        // A network failure shows the same password-related text as a rejected login, not the
        // server error, and always reports false.
        LogUtil.logError("Error in 4411 Api Call - Login: " + t);

        InformationDialog errorDialog = new InformationDialog(
                context,
                fragment.getString(R.string.oops),
                fragment.getString(R.string.error_password_4411), null, null);
        errorDialog.show();

        ParkingOnboardingRegistrationScreenFourFragment.updateLoader(fragment, false);
        callback.invoke(false);
    }
}
