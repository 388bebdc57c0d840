/*
 * Handles the reply to the customer lookup made after a credit card is added during parking
 * onboarding. On a successful reply it picks the first customer whose type is "easy" and stores it
 * through the parking API's saveCustomerInfo. It then reads the decrypted stored payment method:
 * "creditcard" moves navigation on to the licence plate step, and any other value shows a dialog
 * asking the user to check their card details. A transport failure or a non-2xx reply shows the
 * same generic server error dialog.
 */
package app.parking.onboarding.payment;

import core.app.common.extensions.helpers.AppHelpers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vtrafic.app.R;

import java.util.Iterator;
import java.util.List;

import app.dialogs.information.InformationDialog;
import app.alerts.PreferenceKeys;
import app.utils.AppUtils;

import nl.talririx.controllers.fragments.parking.onboarding.register.payment.ParkingOnboardingPaymentCCFragment;
import nl.talririx.models.data.response.CustomerParkingResponse;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.model.common.Parking4411Customer;

import kotlin.jvm.internal.Intrinsics;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreditCardCustomerCallback implements Callback<CustomerParkingResponse> {

    /**
     * The context supplies strings, dialogs and preference reads; the fragment supplies the
     * NavController for the success route.
     */
    public final Context context;
    public final ParkingOnboardingPaymentCCFragment fragment;

    public CreditCardCustomerCallback(Context context, ParkingOnboardingPaymentCCFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Reached when no HTTP response arrives at all; the throwable is not shown to the user, who
     * only sees the dialog.
     */
    @Override
    public void onFailure( Call<CustomerParkingResponse> call, @NonNull Throwable t) {

        // Show error dialog
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        String title = this.context.getString(R.string.oops);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.oops)");
        String message = this.context.getString(R.string.error_server);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_server)");
        // mask 24: the two trailing arguments take their default values
        new InformationDialog(context, title, message, null, null).show();
    }

    @Override
    public void onResponse( Call<CustomerParkingResponse> call,  Response<CustomerParkingResponse> response) {

        // A non-2xx response shows the server error, as a transport failure does.
        if (response.isSuccessful()) {

            Parking4411Api api = Parking4411Api.INSTANCE;
            Context context2 = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            // The body can be null even on a 2xx reply; the customer then stays null, and null is
            // still passed to saveCustomerInfo.
            CustomerParkingResponse body = response.body();
            Parking4411Customer parking4411Customer = null;
            if (body != null) {
                List<Parking4411Customer> content = body.getContent();
                if (content != null) {
                    // Linear search for the first match, which leaves candidate null when nothing
                    // matches. For example, types ["business", "easy", "easy"] yield the second
                    // entry, while ["business"] or an empty list yield null.
                    Iterator iterator = content.iterator();
                    Object candidate;
                    while (true) {
                        if (iterator.hasNext()) {
                            candidate = iterator.next();
                            Parking4411Customer customer = (Parking4411Customer) candidate;
                            if (Intrinsics.areEqual(customer.getType(), "easy")) {
                                break;
                            }
                        } else {
                            candidate = null;
                            break;
                        }
                    }
                    parking4411Customer = (Parking4411Customer) candidate;
                }
            }
            // Saving runs before the payment-method check, so the customer is stored even when the
            // user is then asked to check card details.
            api.saveCustomerInfo(context2, parking4411Customer);

            // The stored value is decrypted before the comparison; any other result, including
            // null, takes the dialog branch.
            String paymentMethod = AppHelpers.decryptString(PreferenceKeys.customerPaymentMethod.getStringOrNull(this.context));
            if (Intrinsics.areEqual(paymentMethod, "creditcard")) {
                // The action-only direction passes no arguments to the licence plate step.
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_parkingCardFragment_to_parkingLicensePlate));
            } else {
                Context context3 = this.context;
                Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                String title = this.context.getString(R.string.thinking_emoticon);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.thinking_emoticon)");
                String message = this.context.getString(R.string.parking_payment_check_creditcard_info);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.parki…nt_check_creditcard_info)");
                new InformationDialog(context3, title, message, null, null).show();
            }
        } else {
            new InformationDialog(this.context, this.context.getString(R.string.oops), this.context.getString(R.string.error_server), null, null).show();
        }
    }
}
