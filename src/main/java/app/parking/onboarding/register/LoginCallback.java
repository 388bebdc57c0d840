package app.parking.onboarding.register;

import android.content.Context;

import com.vtrafic.app.R;

import app.core.services.api.ApiClientProvider;
import app.dialogs.information.InformationDialog;
import app.log.LogUtil;

import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenFourFragment;
import nl.talririx.models.data.response.Content;
import nl.talririx.models.data.response.DefaultParkingResponse;

import s0.o;
import s0.v.b.l;
import s0.v.c.k;

import y1.d;
import y1.f;
import y1.f0;

/**
 * Handles the login call. callback always receives the outcome after the token or error handling.
 */
public final class LoginCallback implements f<DefaultParkingResponse> {
    public final ParkingOnboardingRegistrationScreenFourFragment fragment;
    public final Context context;
    public final l<Boolean, o> callback;

    public LoginCallback(ParkingOnboardingRegistrationScreenFourFragment fragment,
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

        // A successful response with no body or content stores a null token, which overwrites any
        // earlier one.
        if(response.a()) {
            DefaultParkingResponse body = response.b;
            Content content = body != null ? body.getContext() : null;
            ApiClientProvider.INSTANCE.setAccessToken(context, content != null ? content.getAccessToken() : null);
        } else {
            // A non-success response leaves the stored token unchanged. Only the dialog and the
            // loader react.
            InformationDialog errorDialog = new InformationDialog(
                    context,
                    fragment.getString(R.string.oops),
                    fragment.getString(R.string.error_password_4411),
                    null,
                    null,
                    24);
            errorDialog.show();

            //Log error
            LogUtil.logError("Error in 4411 Api Call - Login (response not successful)");
            ParkingOnboardingRegistrationScreenFourFragment.setLoaderOf(fragment, false);
        }
        callback.invoke(response.a());
    }

    @Override
    //Internet failure etc
    public void onFailure(d<DefaultParkingResponse> call, Throwable t) {
        if(call == null) {k.a("call"); throw null;}
        if(t == null) {k.a("t"); throw null;}

        LogUtil.logError("Error in 4411 Api Call - Login: " + t);

        InformationDialog errorDialog = new InformationDialog(
                context,
                fragment.getString(R.string.oops),
                fragment.getString(R.string.error_password_4411),
                null,
                null,
                24);
        errorDialog.show();

        ParkingOnboardingRegistrationScreenFourFragment.setLoaderOf(fragment, false);
        // Always false, so the chain stops.
        callback.invoke(false);
    }
}
