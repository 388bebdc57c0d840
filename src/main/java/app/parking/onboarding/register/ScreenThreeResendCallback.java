/*
 * Handles the server's answer to a request to resend the verification code from screen three. A
 * success calls the fragment's onResendSucceeded. An HTTP error status shows a dialog with the
 * resend-code error text and then calls onResendFailed. A network failure calls onResendFailed and
 * shows the generic server error dialog. Unlike the code callback, this one never changes the
 * loading state itself.
 */
package app.parking.onboarding.register;

import android.content.Context;

import com.vtrafic.app.R;

import app.dialogs.information.InformationDialog;

import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenThreeFragment;
import nl.talririx.models.data.response.DefaultParkingResponse;

import retrofit2.Response;

public final class ScreenThreeResendCallback implements retrofit2.Callback<DefaultParkingResponse> {
    public final Context context;
    public final ParkingOnboardingRegistrationScreenThreeFragment fragment;

    public ScreenThreeResendCallback(Context paramContext, ParkingOnboardingRegistrationScreenThreeFragment paramParkingOnboardingRegistrationScreenThreeFragment) {
        this.context = paramContext;
        this.fragment = paramParkingOnboardingRegistrationScreenThreeFragment;
    }

    @Override
    public void onFailure(retrofit2.Call<DefaultParkingResponse> paramD, Throwable paramThrowable) {
        if (paramD != null) {
            if (paramThrowable != null) {
                // On the failure path the fragment is told first and the dialog is shown after.
                ParkingOnboardingRegistrationScreenThreeFragment.onResendFailed(fragment);
                Context context = this.context;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "it");
                String title = fragment.getString(R.string.oops);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.oops)");
                String message = fragment.getString(R.string.error_server);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_server)");
                new InformationDialog(context, title, message, null, null).show();
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "t");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "call");
            throw null;
        }
    }

    @Override
    public void onResponse(retrofit2.Call<DefaultParkingResponse> paramD, Response<DefaultParkingResponse> paramF0) {
        if (paramD != null) {
            if (paramF0 != null) {
                // A 500 reply, for example, is still delivered here and takes the else branch
                // rather than reaching onFailure.
                if (paramF0.isSuccessful()) {
                    ParkingOnboardingRegistrationScreenThreeFragment.onResendSucceeded(fragment);
                } else {
                    Context context = this.context;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "it");
                    String title = fragment.getString(R.string.oops);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.oops)");
                    // The text differs from onFailure's: a reply the server rejected gets the
                    // resend-code message, while a lost connection gets the generic server error.
                    String message = fragment.getString(R.string.error_resend_code);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_resend_code)");
                    new InformationDialog(context, title, message, null, null).show();
                    // Here the order is reversed from onFailure: the dialog is shown first, then
                    // the fragment is told.
                    ParkingOnboardingRegistrationScreenThreeFragment.onResendFailed(fragment);
                }
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "response");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "call");
            throw null;
        }
    }
}
