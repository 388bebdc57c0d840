/*
 * Handles the reply to a customer lookup made after a credit card was added. On success it stores
 * the customer of type "easy" from the body. If the stored payment method then decrypts to
 * "creditcard", it shows the stored card number, decrypted and formatted, in the fragment's
 * card-number view; any other method pops the back stack. An unsuccessful HTTP reply does nothing
 * further, while a network failure shows an error dialog.
 */
package app.parking.creditcard;

import android.content.Context;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.licenseplate.CardFormatter;
import app.dialogs.information.InformationDialog;
import core.app.common.extensions.helpers.AppHelpers;

import nl.talririx.controllers.fragments.parking.payment.ParkingCreditcardAddedFragment;
import nl.talririx.models.data.response.CustomerParkingResponse;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.model.common.Parking4411Customer;
import nl.talririx.views.nightmode.NightmodePaymentTextView;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ParkingCreditcardAddedCallback implements Callback<CustomerParkingResponse> {

    public final Context context;
    public final ParkingCreditcardAddedFragment fragment;

    public ParkingCreditcardAddedCallback(Context context, ParkingCreditcardAddedFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CustomerParkingResponse> call, Response<CustomerParkingResponse> response) {
        // A null argument makes the check throw, so the throw null after it is never reached.
        if(call == null) {Intrinsics.checkNotNullParameter(null, "call"); throw null;}
        if(response == null) {Intrinsics.checkNotNullParameter(null, "response"); throw null;}

        if(response.isSuccessful()) {
            // saveCustomerInfo runs even when the body holds no "easy" customer, and then receives
            // null.
            Parking4411Api.INSTANCE.saveCustomerInfo(context, extractEasyCustomerAccount(response.body()));
            // The payment method is kept encrypted in preferences and is decrypted before it is
            // compared with "creditcard".
            if(Intrinsics.areEqual((Object) AppHelpers.decryptString(PreferenceKeys.customerPaymentMethod.getStringOrNull(context)), (Object) "creditcard")) {
                NightmodePaymentTextView ccNumberView = (NightmodePaymentTextView) fragment.findView(nl.talririx.R.id.ccNumberView);
                Intrinsics.checkExpressionValueIsNotNull(ccNumberView, "ccNumberView");
                CardFormatter cardFormatter = CardFormatter.instance;
                String creditcardNumber = PreferenceKeys.customerCreditcardNumber.getStringOrNull(context);
                // A missing card number falls back to the empty string, so decryptString always
                // receives a non-null value.
                String decryptedNumber = AppHelpers.decryptString(creditcardNumber != null ? creditcardNumber : "");
                Intrinsics.checkExpressionValueIsNotNull(decryptedNumber, "AppHelpers.decryptString(FMShar…                   ?: \"\")");
                // Mask 2: the second formatting argument takes its default value
                ccNumberView.setText(CardFormatter.formatWithDefaults(cardFormatter, decryptedNumber, null, 2));
            } else {
                // Any other payment method, including a missing one, leaves this screen by popping
                // the navigation back stack.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
            }
        }
    }

    @Override
    //Internet failure etc
    public void onFailure(Call<CustomerParkingResponse> call, Throwable t) {
        if(call == null) {Intrinsics.checkNotNullParameter(null, "call"); throw null;}
        if(t == null) {Intrinsics.checkNotNullParameter(null, "t"); throw null;}

        // A network failure shows the generic server-error dialog and leaves the screen as it is.
        InformationDialog dialog = new InformationDialog(
                context,
                fragment.getString(R.string.oops),
                fragment.getString(R.string.error_server), null, null);
        dialog.show();
    }

    /**
     * Returns the first customer whose type is "easy". It returns null when the body, its content
     * or a match is missing; for example, content with types ["x", "easy", "easy"] returns the
     * second entry.
     */
    private Parking4411Customer extractEasyCustomerAccount(CustomerParkingResponse response) {
        Iterable<Parking4411Customer> accountTypes = response != null ? response.getContent() : null;
        if(accountTypes == null) return null;
        for(Parking4411Customer parkingCustomer : accountTypes) {
            if(Intrinsics.areEqual((Object) parkingCustomer.getType(), (Object) "easy")) return parkingCustomer;
        }

        return null;
    }
}
