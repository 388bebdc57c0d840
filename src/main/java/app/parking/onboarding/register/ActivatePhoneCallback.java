/*
 * Handles the reply to the phone activation call on the fourth registration screen. A failed HTTP
 * reply or a network failure logs an error, shows an error dialog and hides the screen's loader.
 * In every case the wrapped function is then told whether the reply was successful.
 */
package app.parking.onboarding.register;

import android.content.Context;

import com.vtrafic.app.R;

import app.dialogs.information.InformationDialog;
import app.log.LogUtil;

import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenFourFragment;
import nl.talririx.models.data.response.DefaultParkingResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ActivatePhoneCallback implements Callback<DefaultParkingResponse> {
    public final ParkingOnboardingRegistrationScreenFourFragment fragment;
    public final Context context;
    public final Function1<Boolean, Unit> callback;

    public ActivatePhoneCallback(ParkingOnboardingRegistrationScreenFourFragment fragment,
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

        // An unsuccessful reply shows the password-related error text rather than the generic
        // server error.
        if(!response.isSuccessful()) {
            //Log Error
            LogUtil.logError("Error in 4411 Api Call - Activate Phone (response not successful)");

            InformationDialog errorDialog = new InformationDialog(
                    context,
                    fragment.getString(R.string.oops),
                    fragment.getString(R.string.error_password_4411), null, null);
            errorDialog.show();
            // On success the loader is left as it is; only the failure paths hide it here.
            ParkingOnboardingRegistrationScreenFourFragment.updateLoader(fragment, false);
        }
        // This runs for both outcomes, so the callback fires exactly once per reply: true for a
        // 2xx status and false otherwise.
        callback.invoke(response.isSuccessful());
    }

    @Override
    //Internet failure etc
    public void onFailure(Call<DefaultParkingResponse> call, Throwable t) {
        if(call == null) {Intrinsics.checkNotNullParameter(null, "call"); throw null;}
        if(t == null) {Intrinsics.checkNotNullParameter(null, "t"); throw null;}

        //Log Error
        LogUtil.logError("Error in 4411 Api Call - Activate Phone: " + t);

        InformationDialog errorDialog = new InformationDialog(
                context,
                fragment.getString(R.string.oops),
                fragment.getString(R.string.error_server), null, null);
        errorDialog.show();
        ParkingOnboardingRegistrationScreenFourFragment.updateLoader(fragment, false);
        // A network failure always reports false, and only after the dialog is shown and the
        // loader hidden, so the caller sees the UI already reset.
        callback.invoke(false);
    }
}
