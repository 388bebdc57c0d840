/*
 * Handles two clicks in the parking credit-card form. Kind 0 shows a dialog explaining the CVV,
 * using the context of the view held in owner. Kind 1 reads the card number, expiry, name and CVV
 * from the fields of ParkingOnboardingPaymentCCFragment and validates them. When all checks pass,
 * it puts the add button into its loading state and sends the card through Parking4411Api, with a
 * CreditCardResultHandler for the reply. Any failed check shows the same check-your-card-info
 * dialog instead.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.vtrafic.app.R;

import app.licenseplate.CardFormatter;
import app.parking.onboarding.payment.CreditCardResultHandler;
import app.dialogs.information.InformationDialog;
import app.dialogs.information.InformationDialogCvvNumber;
import kotlin.text.StringsKt;
import nl.talririx.controllers.fragments.parking.onboarding.register.payment.ParkingOnboardingPaymentCCFragment;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.views.LoaderButton;
import nl.talririx.views.nightmode.NightmodeEditText;

public final class ParkingCreditCardClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * A View for kind 0 and a ParkingOnboardingPaymentCCFragment for kind 1.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (kind) {
        case 0: {
            Context context = ((View) owner).getContext();
            new InformationDialogCvvNumber(context, R.string.what_is_a_cvv_number_explanation, null).show();
            return;
        }

        case 1:
            // Kind 1 leaves the switch to run the form handling below.
            break;

        default:
            throw null;
        }
        // Each field's text is turned into a String with String.valueOf, so a null Editable
        // becomes the text "null" instead of throwing.
        ParkingOnboardingPaymentCCFragment fragment = (ParkingOnboardingPaymentCCFragment) owner;
        AppCompatEditText numberInput = (NightmodeEditText) fragment.findView(nl.talririx.R.id.CCNumberInputView);
        String cardNumber = String.valueOf(numberInput.getText());
        AppCompatEditText expiryInput = (NightmodeEditText) fragment.findView(nl.talririx.R.id.expDateInputView);
        String expiry = String.valueOf(expiryInput.getText());
        AppCompatEditText nameInput = (NightmodeEditText) fragment.findView(nl.talririx.R.id.CCNameInputView);
        String name = String.valueOf(nameInput.getText());
        AppCompatEditText cvvInput = (NightmodeEditText) fragment.findView(nl.talririx.R.id.cvvInputView);
        String cvv = String.valueOf(cvvInput.getText());
        // The card number, the expiry and a non-blank name are checked first, and any failure
        // skips straight to the dialog at the end; for example, a name made only of spaces fails
        // the isBlank check.
        if (CardFormatter.isValidCardNumber$default(CardFormatter.INSTANCE, cardNumber, false, 2)
                && CardFormatter.INSTANCE.isValidExpiry(expiry) && !StringsKt.isBlank(name)) {
            // Keep only the digits of the CVV to check its length
            CharSequence cvvChars = cvv.toString();
            StringBuilder builder = new StringBuilder();
            int length = cvvChars.length();
            for (int i = 0; i < length; i++) {
                char c = cvvChars.charAt(i);
                if (Character.isDigit(c)) {
                    builder.append(c);
                }
            }
            String cvvDigits = builder.toString();
            // Only 3 or 4 digits pass, and other characters are ignored, so "12 34" counts as 4.
            // Only the digits of the cvv are sent.
            if (cvvDigits.length() == 3 || cvvDigits.length() == 4) {
                if (!CardFormatter.isValidCardNumber$default(CardFormatter.INSTANCE, cardNumber, false, 2)) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        String title = context.getString(R.string.thinking_emoticon);
                        String message = context.getString(R.string.parking_payment_check_creditcard_info);
                        new InformationDialog(context, title, message, null, null).show();
                    }
                    return;
                }
                ((LoaderButton) fragment.findView(nl.talririx.R.id.addCreditcardButton)).setLoading(true);
                // With no context at this point, no request is sent, and the button that was just
                // set to loading stays loading.
                Context context = fragment.getContext();
                if (context != null) {
                    Parking4411Api parking4411api = Parking4411Api.INSTANCE;
                    parking4411api.setCreditcard(context, null, cardNumber, name, expiry, cvvDigits,
                            new CreditCardResultHandler(fragment, cardNumber, name, expiry, cvvDigits));
                }
                return;
            }
        }
        // Reached when the card number, expiry or name fails its check, or when the CVV has a
        // digit count other than 3 or 4, for example "12" or "12345"; without a context no dialog
        // is shown.
        Context context = fragment.getContext();
        if (context != null) {
            String title = context.getString(R.string.thinking_emoticon);
            String message = context.getString(R.string.parking_payment_check_creditcard_info);
            new InformationDialog(context, title, message, null, null).show();
        }
    }

    public ParkingCreditCardClickListener(int actionIndex, Object clickOwner) {
        kind = actionIndex;
        owner = clickOwner;
    }
}
