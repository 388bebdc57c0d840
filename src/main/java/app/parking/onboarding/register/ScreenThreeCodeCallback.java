/*
 * Handles the server's answer to a verification code submitted on registration screen three. The
 * context, the code that was sent and the fragment are captured at construction. Every outcome
 * first turns the fragment's loading state off. A successful HTTP reply moves to screen four with
 * the phone number taken from the fragment's arguments plus this code. A rejected reply only marks
 * the code as wrong, and a network failure marks it wrong and also shows a server error dialog.
 */
package app.parking.onboarding.register;

import android.content.Context;

import androidx.navigation.NavController;

import com.vtrafic.app.R;

import app.dialogs.information.InformationDialog;

import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenThreeFragment;
import nl.talririx.models.data.response.DefaultParkingResponse;

import retrofit2.Response;

public final class ScreenThreeCodeCallback implements retrofit2.Callback<DefaultParkingResponse> {
    public final Context context;
    /**
     * Holds the code that was sent so it can be passed on to screen four once the server accepts
     * it.
     */
    public final int verificationCode;
    public final ParkingOnboardingRegistrationScreenThreeFragment fragment;

    public ScreenThreeCodeCallback(Context paramContext, int paramInt, ParkingOnboardingRegistrationScreenThreeFragment paramParkingOnboardingRegistrationScreenThreeFragment) {
        this.context = paramContext;
        this.verificationCode = paramInt;
        this.fragment = paramParkingOnboardingRegistrationScreenThreeFragment;
    }

    /**
     * Retrofit calls onFailure for transport or conversion errors, not for HTTP error statuses;
     * those arrive in onResponse.
     */
    @Override
    public void onFailure(retrofit2.Call<DefaultParkingResponse> paramD, Throwable paramThrowable) {
        if (paramD != null) {
            if (paramThrowable != null) {
                ParkingOnboardingRegistrationScreenThreeFragment.showLoading(this.fragment, false);
                ParkingOnboardingRegistrationScreenThreeFragment.showVerificationError(this.fragment);
                Context context = this.context;
                // Each Intrinsics check throws if the context or a looked-up string is null, so
                // the dialog is only built from non-null values.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "it");
                String title = this.fragment.getString(R.string.oops);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.oops)");
                String message = this.fragment.getString(R.string.error_server);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_server)");
                new InformationDialog(context, title, message, null, null).show();
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "t");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "call");
        throw null;
    }

    @Override
    public void onResponse(retrofit2.Call<DefaultParkingResponse> paramD, Response<DefaultParkingResponse> paramF0) {
        if (paramD != null) {
            if (paramF0 != null) {
                ParkingOnboardingRegistrationScreenThreeFragment.showLoading(fragment, false);
                // isSuccessful holds for statuses 200 to 299; a 400 reply, for example, takes the
                // else branch and marks the code wrong without showing any dialog.
                if (paramF0.isSuccessful()) {
                    NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(
                        fragment);
                    // The phone number is read from the fragment's navigation arguments at this
                    // moment rather than stored in the callback.
                    String phone = fragment.getArgs().phoneNumber;
                    int code = verificationCode;
                    if (phone == null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "phoneNumber");
                        throw null;
                    }
                    // Navigating with both values is what lets screen four receive the number and
                    // the verified code through the direction's Bundle.
                    navController.navigate(new ActionScreenThreeToFour(phone, code));
                } else {
                    ParkingOnboardingRegistrationScreenThreeFragment.showVerificationError(fragment);
                }
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "response");
            throw null;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "call");
            throw null;
        }
    }
}
