package app.parking.creditcard;

import android.content.Context;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.View;

import com.vtrafic.app.R;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.parking.payment.ParkingAddPaymentSepaFragment;

import app.dialog.confirmation.ConfirmationDialog;

import app.utils.AppUtils;

@Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class IbanVerifyClickListener implements View.OnClickListener {
    public final ParkingAddPaymentSepaFragment fragment;
    public final Context context;

    public IbanVerifyClickListener(ParkingAddPaymentSepaFragment parkingAddPaymentSepaFragment, Context context) {
        this.fragment = parkingAddPaymentSepaFragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        String title = this.fragment.getString(R.string.parking_4411_iban_verification_title);
        Spannable spannable = AppUtils.formatSpan(this.fragment.getString(R.string.parking_4411_iban_verification_desc), new List[]{kotlin.collections.CollectionsKt.listOf(new StyleSpan(android.graphics.Typeface.BOLD))});
        String continueText = this.fragment.getString(R.string.parking_4411_iban_verification_continue);
        String closeText = this.fragment.getString(R.string.parking_4411_iban_verification_close);
        final class ContinueAction extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {
            ContinueAction() {
                super(1);
            }

            @Override
            public Unit invoke(ConfirmationDialog dialog) {
                onContinue(dialog);
                return Unit.INSTANCE;
            }

            public final void onContinue(ConfirmationDialog spannableConfirmationDialog) {
                if (spannableConfirmationDialog == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                spannableConfirmationDialog.setNegativeConfirmation(true);
                ParkingAddPaymentSepaFragment.openIbanVerification(IbanVerifyClickListener.this.fragment, IbanVerifyClickListener.this.context);
            }
        }

        new ConfirmationDialog(context, title, spannable, false, continueText, closeText, new ContinueAction(), DismissDialogAction.INSTANCE).show();
    }
}
