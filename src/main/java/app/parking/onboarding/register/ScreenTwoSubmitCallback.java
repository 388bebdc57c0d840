/*
 * Handles the server's answer after registration screen two submits a phone number. The context,
 * the number that was sent and the fragment are captured at construction. Both callbacks turn the
 * fragment's loader off before anything else. A successful reply navigates to screen three with
 * the number in an ActionScreenTwoToThree. An HTTP error status shows a dialog with the
 * resend-code error text. A network failure reveals the checkPhoneNumber view and shows the
 * generic server error dialog.
 */
package app.parking.onboarding.register;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.vtrafic.app.R;

import app.dialogs.information.InformationDialog;

import nl.talririx.controllers.fragments.parking.onboarding.register.ParkingOnboardingRegistrationScreenTwoFragment;
import nl.talririx.models.data.response.DefaultParkingResponse;

import retrofit2.Response;

public final class ScreenTwoSubmitCallback implements retrofit2.Callback<DefaultParkingResponse> {
    public final Context context;
    /**
     * The number is the one captured when the request was made, so it is what gets passed to
     * screen three, not whatever the input shows when the reply arrives.
     */
    public final String phoneNumber;
    public final ParkingOnboardingRegistrationScreenTwoFragment fragment;

    public ScreenTwoSubmitCallback(Context paramContext, String paramString, ParkingOnboardingRegistrationScreenTwoFragment paramParkingOnboardingRegistrationScreenTwoFragment) {
        this.context = paramContext;
        this.phoneNumber = paramString;
        this.fragment = paramParkingOnboardingRegistrationScreenTwoFragment;
    }

    @Override
    public void onFailure(retrofit2.Call<DefaultParkingResponse> paramD, Throwable paramThrowable) {
        if (paramD != null) {
            if (paramThrowable != null) {
                ParkingOnboardingRegistrationScreenTwoFragment.setLoaderState(this.fragment, false);
                // The view comes from the fragment by id; only this path makes it visible, and
                // neither branch of onResponse changes its visibility.
                TextView checkPhoneNumber = (TextView) fragment.findView(nl.talririx.R.id.checkPhoneNumber);
                // Throws if the view lookup returned null.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(checkPhoneNumber, "checkPhoneNumber");
                checkPhoneNumber.setVisibility(View.VISIBLE);
                Context context = this.context;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "it");
                String title = this.fragment.getString(R.string.oops);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.oops)");
                String message = this.fragment.getString(R.string.error_server);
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
                // Clearing the loader before branching means both the success and the error branch
                // leave it off.
                ParkingOnboardingRegistrationScreenTwoFragment.setLoaderState(fragment, false);
                if (paramF0.isSuccessful()) {
                    NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                    String str = this.phoneNumber;
                    // Rejects a null number before the direction is built; the direction's own
                    // constructor would also throw on null.
                    if (str == null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "phoneNumber");
                        throw null;
                    }
                    // Screen three reads this number back through ScreenThreeArgs.fromBundle under
                    // the key "phoneNumber".
                    navController.navigate(new ActionScreenTwoToThree(str));
                } else {
                    Context context = this.context;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "it");
                    String title = this.fragment.getString(R.string.oops);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.oops)");
                    // A submit rejected by the server shows the same resend-code message that the
                    // resend callback uses.
                    String message = this.fragment.getString(R.string.error_resend_code);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_resend_code)");
                    new InformationDialog(context, title, message, null, null).show();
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
