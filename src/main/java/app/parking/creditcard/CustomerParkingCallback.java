/*
 * Handles the reply to a customer lookup request. On success it saves the first customer whose
 * type is "easy", or null, and then reads the stored, encrypted payment-method preference. If that
 * decrypts to "sepa", the stored SEPA number is decrypted and passed to the fragment's showIban.
 * For any other method the fragment's navigation back stack is popped. A network failure shows a
 * generic server-error information dialog, while an unsuccessful HTTP response does nothing.
 */
package app.parking.creditcard;

import core.app.common.extensions.helpers.AppHelpers;

import android.content.Context;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;

import app.dialogs.information.InformationDialog;

import app.phoneid.prefs.PrefValue;

import app.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.controllers.fragments.parking.payment.ParkingAddPaymentSepaFragment;
import nl.talririx.models.data.response.CustomerParkingResponse;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.model.common.Parking4411Customer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomerParkingCallback implements Callback<CustomerParkingResponse> {
    public final Context context;
    public final ParkingAddPaymentSepaFragment fragment;

    public CustomerParkingCallback(Context context, ParkingAddPaymentSepaFragment parkingAddPaymentSepaFragment) {
        this.context = context;
        this.fragment = parkingAddPaymentSepaFragment;
    }

    @Override
    public final void onResponse(Call<CustomerParkingResponse> call, Response<CustomerParkingResponse> response) {
        // Stays null when the body, its content or an "easy" entry is missing, and that null is
        // what gets saved.
        Parking4411Customer parking4411Customer = null;
        if (call == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "call");
            throw null;
        } else if (response == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "response");
            throw null;
        } else if (response.isSuccessful()) {
            Parking4411Api parking4411Api = Parking4411Api.INSTANCE;
            Context context = this.context;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
            CustomerParkingResponse customerParkingResponse = response.body();
            if (customerParkingResponse != null) {
                Iterable content = customerParkingResponse.getContent();
                if (content != null) {
                    // The first customer of type "easy" is stored
                    Parking4411Customer easyCustomer = null;
                    // The loop stops at the first match, so if two customers are "easy", only the
                    // one earlier in iteration order is saved.
                    for (Object item : content) {
                        Parking4411Customer customer = (Parking4411Customer) item;
                        if (Intrinsics.areEqual(customer.getType(), "easy")) {
                            easyCustomer = customer;
                            break;
                        }
                    }
                    parking4411Customer = easyCustomer;
                }
            }
            // Saving comes before the payment-method check, so it happens on every successful
            // response, whichever branch follows.
            parking4411Api.saveCustomerInfo(context, parking4411Customer);
            PrefValue prefValue = PreferenceKeys.customerPaymentMethod;
            Context context2 = this.context;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            // The preference holds an encrypted value, so it is decrypted before being compared
            // with "sepa".
            String paymentMethod = AppHelpers.decryptString(prefValue.getStringOrNull(context2));
            if (Intrinsics.areEqual(paymentMethod, "sepa")) {
                PrefValue sepaNumberValue = PreferenceKeys.customerSepaNumber;
                Context context3 = this.context;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                String storedSepaNumber = sepaNumberValue.getStringOrNull(context3);
                // If the method is "sepa" but no SEPA number is stored, the method returns without
                // showing anything and without leaving the screen.
                if (storedSepaNumber != null) {
                    String sepaNumber = AppHelpers.decryptString(storedSepaNumber);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(sepaNumber, "sepaNumber");
                    ParkingAddPaymentSepaFragment.showIban(this.fragment, sepaNumber);
                    return;
                }
                return;
            }
            // Reached when the decrypted method is anything other than "sepa", which sends the
            // user back one navigation step.
            androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).popBackStack();
        }
    }

    @Override
    public final void onFailure(Call<CustomerParkingResponse> call, Throwable throwable) {
        if (call == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "call");
            throw null;
        } else if (throwable != null) {
            Context context = this.context;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
            String title = this.fragment.getString(R.string.oops);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.oops)");
            String message = this.fragment.getString(R.string.error_server);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_server)");
            new InformationDialog(context, title, message, null, null).show();
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "t");
            throw null;
        }
    }
}
