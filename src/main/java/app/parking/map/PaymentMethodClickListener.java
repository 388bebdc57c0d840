/*
 * On click, opens the follow-up screen for the payment method chosen at construction. "sepa"
 * navigates with ActionToParkingSepaAdded and an empty string argument. "creditcard" navigates to
 * the credit-card-added fragment. Any other value does nothing. Both paths navigate from the home
 * fragment's NavController through AppUtils.safeNavigate.
 */
package app.parking.map;

import android.view.View;

import androidx.navigation.NavController;

import com.vtrafic.app.R;

import app.utils.AppUtils;

import nl.talririx.controllers.fragments.parking.general.ParkingHomeFragment;

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final String paymentMethod;
    public final ParkingHomeFragment fragment;

    public PaymentMethodClickListener(String selectedPaymentMethod, ParkingHomeFragment parkingHomeFragment) {
        this.paymentMethod = selectedPaymentMethod;
        this.fragment = parkingHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        NavController controller;
        // areEqual accepts null, so a null payment method fails both tests and the click does
        // nothing.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.paymentMethod, (Object) "sepa")) {
            controller = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
            ParkingHomeDirections.Companion companion = ParkingHomeDirections.Companion;
            AppUtils.safeNavigate(controller, new ParkingHomeDirections.ActionToParkingSepaAdded(""));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.paymentMethod, (Object) "creditcard")) {
            controller = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
            ParkingHomeDirections.Companion companion2 = ParkingHomeDirections.Companion;
            // This destination takes no arguments, so an action-only direction built from the
            // action id is enough.
            AppUtils.safeNavigate(controller, new androidx.navigation.ActionOnlyNavDirections(R.id.action_parkingHomeFragment_to_parkingCreditcardAddedFragment));
        }
    }
}
