package app.parking.onboarding.register;

import android.content.Context;

import com.vtrafic.app.R;

import app.dialogs.information.InformationDialog;
import app.log.LogUtil;

import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenFourFragment;
import nl.talririx.models.data.response.DefaultParkingResponse;

import s0.o;
import s0.v.b.l;
import s0.v.c.k;

import y1.d;
import y1.f;
import y1.f0;

/**
 * Handles phone activation. Success needs no handling beyond passing true to callback.
 */
public final class ActivatePhoneCallback implements f<DefaultParkingResponse> {
    public final ParkingOnboardingRegistrationScreenFourFragment fragment;
    public final Context context;
    public final l<Boolean, o> callback;

    public ActivatePhoneCallback(ParkingOnboardingRegistrationScreenFourFragment fragment,
                          Context context,
                          l<Boolean, o> callback) {
        this.fragment = fragment;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(d<DefaultParkingResponse> call, f0<DefaultParkingResponse> response) {
        if(call == null) {k.a("call"); throw null;}
        if(response == null) {k.a("response"); throw null;}

        // A non-success response shows the password error text. Network failure shows error_server
        // instead.
        if(!response.a()) {
            //Log Error
            LogUtil.logError("Error in 4411 Api Call - Activate Phone (response not successful)");

            InformationDialog errorDialog = new InformationDialog(
                    context,
                    fragment.getString(R.string.oops),
                    fragment.getString(R.string.error_password_4411),
                    null,
                    null,
                    24);
            errorDialog.show();
            ParkingOnboardingRegistrationScreenFourFragment.setLoaderOf(fragment, false);
        }
        // Called on every response path, after the error UI has been set up.
        callback.invoke(response.a());
    }

    @Override
    //Internet failure etc
    public void onFailure(d<DefaultParkingResponse> call, Throwable t) {
        if(call == null) {k.a("call"); throw null;}
        if(t == null) {k.a("t"); throw null;}

        //Log Error
        LogUtil.logError("Error in 4411 Api Call - Activate Phone: " + t);

        InformationDialog errorDialog = new InformationDialog(
                context,
                fragment.getString(R.string.oops),
                fragment.getString(R.string.error_server),
                null,
                null,
                24);
        errorDialog.show();
        ParkingOnboardingRegistrationScreenFourFragment.setLoaderOf(fragment, false);
        // Always false on failure. The loader is hidden first.
        callback.invoke(false);
    }
}
