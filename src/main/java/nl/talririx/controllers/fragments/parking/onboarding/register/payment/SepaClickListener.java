package nl.talririx.controllers.fragments.parking.onboarding.register.payment;

import android.content.Context;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.View;

import com.vtrafic.app.R;

import app.dialog.confirmation.ConfirmationDialog;
import app.utils.AppUtils;

import java.util.List;


import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class SepaClickListener implements View.OnClickListener {
    public final ParkingOnboardingSelectPaymentFragment fragment;

    public SepaClickListener(ParkingOnboardingSelectPaymentFragment parkingOnboardingSelectPaymentFragment) {
        this.fragment = parkingOnboardingSelectPaymentFragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.fragment.getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            String title = this.fragment.getString(R.string.parking_4411_iban_verification_title);
            String description = this.fragment.getString(R.string.parking_4411_iban_verification_desc);
            Intrinsics.checkExpressionValueIsNotNull(description, "getString(R.string.parki…1_iban_verification_desc)");
            Spannable formatSpan = AppUtils.INSTANCE.formatSpan(description, new List[]{kotlin.collections.CollectionsKt.listOf(new StyleSpan(android.graphics.Typeface.BOLD))});
            String continueText = this.fragment.getString(R.string.parking_4411_iban_verification_continue);
            String closeText = this.fragment.getString(R.string.parking_4411_iban_verification_close);
            IbanContinueCallback ibanContinueCallback = new IbanContinueCallback(context, this);
            new ConfirmationDialog(context, title, formatSpan, false, continueText, closeText, ibanContinueCallback, IbanCloseCallback.INSTANCE).show();
        }
    }
}
