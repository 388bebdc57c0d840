/*
 * Navigates away from the credit-card-added parking screen. Kind 0 goes to the add-credit-card
 * screen through a plain action id, and kind 1 goes to adding a SEPA payment through
 * ActionParkingCreditcardAddedToAddSepa built with an empty string.
 */
package unnamed;

import android.view.View;

import com.vtrafic.app.R;

import nl.talririx.controllers.fragments.parking.payment.ParkingCreditcardAddedFragment;

import app.parking.creditcard.ActionParkingCreditcardAddedToAddSepa;

public final class ParkingCardAddedClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int kind;
    /**
     * Must be a ParkingCreditcardAddedFragment hosted in a NavHostFragment, since
     * findNavController throws otherwise.
     */
    public final Object fragment;

    public ParkingCardAddedClickListener(int actionIndex, Object addedFragment) {
        this.kind = actionIndex;
        this.fragment = addedFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            androidx.navigation.fragment.NavHostFragment.findNavController((ParkingCreditcardAddedFragment) this.fragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_parkingCreditcardAddedFragment_to_parkingAddCreditCardFragment));
        } else if (i == 1) {
            // The directions object carries an argument, so it is used instead of a bare action
            // id.
            androidx.navigation.fragment.NavHostFragment.findNavController((ParkingCreditcardAddedFragment) this.fragment).navigate(new ActionParkingCreditcardAddedToAddSepa(""));
        } else {
            // Any other kind throws a NullPointerException.
            throw null;
        }
    }
}
