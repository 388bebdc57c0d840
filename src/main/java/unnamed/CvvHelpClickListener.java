/*
 * Click listener whose id chooses the action. Id 0 treats target as a View and shows a CVV
 * explanation dialog built with that view's context. Id 1 treats target as a
 * ParkingAddCreditCardFragment and calls its static checkAndSaveCC. Any other id throws
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.dialogs.information.InformationDialogCvvNumber;

import com.vtrafic.app.R;

import nl.talririx.controllers.fragments.parking.payment.ParkingAddCreditCardFragment;

public final class CvvHelpClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (this.id == 0) {
            // The dialog needs the view's context, so target must be a View for this id.
            Context context = ((View) this.target).getContext();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            new InformationDialogCvvNumber(context, R.string.what_is_a_cvv_number_explanation, null).show();
        } else if (this.id == 1) {
            ParkingAddCreditCardFragment.checkAndSaveCC((ParkingAddCreditCardFragment) this.target);
        } else {
            throw null;
        }
    }

    public CvvHelpClickListener(int actionIndex, Object clickTarget) {
        this.id = actionIndex;
        this.target = clickTarget;
    }
}
