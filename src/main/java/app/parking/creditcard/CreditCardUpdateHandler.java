/*
 * Runs once a credit-card result arrives. It first stops the spinner on the add-credit-card
 * button. Then, while the fragment still has a Context, it fetches the customer list with the
 * stored access token and passes the reply to CustomerInfoCallback.
 */
package app.parking.creditcard;

import android.content.Context;

import app.services.parking.ParkingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.R;
import nl.talririx.controllers.fragments.parking.payment.ParkingAddCreditCardFragment;
import nl.talririx.models.data.parking.Parking4411Result;
import nl.talririx.views.LoaderButton;

public final class CreditCardUpdateHandler extends Lambda<Unit> implements Function1<Parking4411Result<? extends String>, Unit> {

    public final ParkingAddCreditCardFragment fragment;

    @Override
    public Unit invoke(Parking4411Result<? extends String> createCustomerResult) {
        Intrinsics.checkParameterIsNotNull(createCustomerResult, "it");
        LoaderButton addCreditcardButton = (LoaderButton) fragment.findCachedViewById(R.id.addCreditcardButton);
        // findCachedViewById can return null, so the spinner reset is guarded.
        if (addCreditcardButton != null) {
            addCreditcardButton.setLoading(false);
        }
        Context context = fragment.getContext();
        // A fragment without a Context makes no customer request; in that case only the spinner is
        // reset.
        if (context != null) {
            
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // The result's value is never read here; its arrival alone triggers the customer
            // refresh.
            ParkingService.getParkingService(context).getCustomers(ParkingService.getAccessToken(context)).enqueue(new CustomerInfoCallback(context, fragment));
        }
        return Unit.INSTANCE;
    }

    public CreditCardUpdateHandler(ParkingAddCreditCardFragment parkingAddCreditCardFragment, String ccNumber, String name, String expDate, String cvv) {
        super(1);
        this.fragment = parkingAddCreditCardFragment;
    }
}
