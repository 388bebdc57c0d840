/*
 * Runs as a one-argument callback once adding a credit card produces a result. It first ends the
 * add button's loading state, then requests the customer record and hands the reply to
 * CreditCardCustomerCallback. The result is only null-checked and never inspected, so every
 * non-null result triggers the lookup.
 */
package app.parking.onboarding.payment;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.services.parking.ParkingService;

import nl.talririx.R;
import nl.talririx.controllers.fragments.parking.onboarding.register.payment.ParkingOnboardingPaymentCCFragment;
import nl.talririx.models.data.parking.Parking4411Result;
import nl.talririx.views.LoaderButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardResultHandler extends kotlin.jvm.internal.Lambda<Unit>
        implements Function1<Parking4411Result<? extends String>, Unit> {

    public final ParkingOnboardingPaymentCCFragment fragment;

    @NotNull
    @Override
    public Unit invoke(Parking4411Result<? extends String> result) {
        Intrinsics.checkParameterIsNotNull(result, "it");
        // The button is reset only when the fragment still finds the view.
        LoaderButton addCreditcardButton = (LoaderButton) fragment.findView(R.id.addCreditcardButton);
        if (addCreditcardButton != null) {
            addCreditcardButton.setLoading(false);
        }

        final ParkingOnboardingPaymentCCFragment fragment = this.fragment;

        // getContext is null once the fragment is detached; the lookup is then skipped and nothing
        // further happens.
        Context context = fragment.getContext();
        if (context != null) {
            ParkingService.getParkingService(context).getCustomer(ParkingService.getAccessToken(context))
                    .enqueue(new CreditCardCustomerCallback(context, fragment));
        }

        return Unit.INSTANCE;
    }

    public CreditCardResultHandler(ParkingOnboardingPaymentCCFragment fragment, String firstValue, String secondValue,
                                   String thirdValue, String fourthValue) {
        // Declares an arity of one, matching Function1.
        super(1);
        this.fragment = fragment;
    }

}
