/*
 * Click handler for the SEPA row of ParkingPaymentFragment: it builds an IBAN verification
 * ConfirmationDialog with a styled description, using IbanConfirmHandler as the continue action
 * and DismissHandler as the close action. It keeps the fragment so IbanConfirmHandler can reach it
 * through this listener.
 */
package nl.talririx.controllers.fragments.parking.payment;

import android.content.Context;
import android.text.Spannable;
import android.text.style.StyleSpan;

import com.vtrafic.app.R;

import app.utils.LoggerProvider;
import app.dialog.confirmation.ConfirmationDialog;

import java.util.List;


public final class SepaClickListener implements android.view.View.OnClickListener {
    /**
     * Read by IbanConfirmHandler to start the payment request on this fragment.
     */
    public final nl.talririx.controllers.fragments.parking.payment.ParkingPaymentFragment fragment;
    
    @java.lang.Override()
    public final void onClick(android.view.View it) {
        Context context = fragment.getContext();
        // Without a context the fragment is not attached, so the click is ignored and no dialog is
        // shown.
        if (context != null) {
            String title = fragment.getString(R.string.parking_4411_iban_verification_title);
            // The description is passed to applySpans with one list holding a single bold
            // StyleSpan, giving the Spannable shown as the dialog text.
            String description = fragment.getString(R.string.parking_4411_iban_verification_desc);
            // 1 = bold style
            Spannable spannable = LoggerProvider.INSTANCE.applySpans(description, new List[]{kotlin.collections.CollectionsKt.listOf(new StyleSpan(android.graphics.Typeface.BOLD))});
            String continueText = fragment.getString(R.string.parking_4411_iban_verification_continue);
            String closeText = fragment.getString(R.string.parking_4411_iban_verification_close);
            // Passing this listener rather than the fragment lets the handler reach the fragment
            // through the fragment field.
            IbanConfirmHandler confirmHandler = new IbanConfirmHandler(context, this);
            DismissHandler dismissHandler = DismissHandler.INSTANCE;
            new ConfirmationDialog(context, title, spannable, false, continueText, closeText, confirmHandler, dismissHandler).show();
        }
    }
    
    public SepaClickListener(nl.talririx.controllers.fragments.parking.payment.ParkingPaymentFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
