package app.parking.onboarding.register;

import android.content.Context;

import com.vtrafic.app.R;

import app.dialogs.information.InformationDialog;

import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenThreeFragment;
import nl.talririx.models.data.response.DefaultParkingResponse;

import y1.f0;

/**
 * Handles the result of asking for a new verification code on screen three. Unlike the code
 * callback, it never navigates and never touches the loading state.
 */
public final class ScreenThreeResendCallback implements y1.f<DefaultParkingResponse> {
    public final Context context;
    public final ParkingOnboardingRegistrationScreenThreeFragment fragment;

    public ScreenThreeResendCallback(Context paramContext, ParkingOnboardingRegistrationScreenThreeFragment paramParkingOnboardingRegistrationScreenThreeFragment) {
        this.context = paramContext;
        this.fragment = paramParkingOnboardingRegistrationScreenThreeFragment;
    }

    @Override
    public void onFailure(y1.d<DefaultParkingResponse> paramD, Throwable paramThrowable) {
        // A null call or throwable ends in throw null, a NullPointerException, before any UI work.
        if (paramD != null) {
            if (paramThrowable != null) {
                // Here onResendFailed runs before the server-error dialog is shown.
                ParkingOnboardingRegistrationScreenThreeFragment.onResendFailed(fragment);
                Context context = this.context;
                s0.v.c.k.a(context, "it");
                String title = fragment.getString(R.string.oops);
                s0.v.c.k.a(title, "getString(R.string.oops)");
                String message = fragment.getString(R.string.error_server);
                s0.v.c.k.a(message, "getString(R.string.error_server)");
                new InformationDialog(context, title, message, null, null, 24).show();
            } else {
                s0.v.c.k.a("t");
                throw null;
            }
        } else {
            s0.v.c.k.a("call");
            throw null;
        }
    }

    @Override
    public void onResponse(y1.d<DefaultParkingResponse> paramD, f0<DefaultParkingResponse> paramF0) {
        if (paramD != null) {
            if (paramF0 != null) {
                // A true a() is the only path to onResendSucceeded.
                if (paramF0.a()) {
                    ParkingOnboardingRegistrationScreenThreeFragment.onResendSucceeded(fragment);
                } else {
                    // Other responses show the resend-code error first and only then call
                    // onResendFailed, the reverse of the order in onFailure.
                    Context context = this.context;
                    s0.v.c.k.a(context, "it");
                    String title = fragment.getString(R.string.oops);
                    s0.v.c.k.a(title, "getString(R.string.oops)");
                    String message = fragment.getString(R.string.error_resend_code);
                    s0.v.c.k.a(message, "getString(R.string.error_resend_code)");
                    new InformationDialog(context, title, message, null, null, 24).show();
                    ParkingOnboardingRegistrationScreenThreeFragment.onResendFailed(fragment);
                }
            } else {
                s0.v.c.k.a("response");
                throw null;
            }
        } else {
            s0.v.c.k.a("call");
            throw null;
        }
    }
}
