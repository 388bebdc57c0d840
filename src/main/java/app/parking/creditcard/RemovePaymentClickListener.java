package app.parking.creditcard;

import android.content.Context;
import android.view.View;

import com.vtrafic.app.R;

import app.licenseplate.ParkingPaymentCallback;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.parking.payment.ParkingAddPaymentSepaFragment;
import nl.talririx.services.parking.Parking4411Api;

@Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class RemovePaymentClickListener implements View.OnClickListener {
    public final ParkingAddPaymentSepaFragment fragment;
    public final View rootView;
    public final Context context;

    public RemovePaymentClickListener(ParkingAddPaymentSepaFragment parkingAddPaymentSepaFragment, View view, Context context) {
        this.fragment = parkingAddPaymentSepaFragment;
        this.rootView = view;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Context viewContext = this.rootView.getContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewContext, "view.context");
        String title = this.fragment.getString(R.string.watch_it);
        String message = this.fragment.getString(R.string.remove_payment_method);
        String confirmText = this.fragment.getString(R.string.remove_payment_method_continue);
        String cancelText = this.fragment.getString(R.string.cancel);
        final class RemoveAction extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {
            RemoveAction() {
                super(1);
            }

            @Override
            public Unit invoke(ConfirmationDialog dialog) {
                onRemove(dialog);
                return Unit.INSTANCE;
            }

            public final void onRemove(ConfirmationDialog confirmationDialog) {
                if (confirmationDialog == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                Parking4411Api parking4411Api = Parking4411Api.INSTANCE;
                Context context = RemovePaymentClickListener.this.context;
                NoOpAction onOpenCallback = NoOpAction.INSTANCE;
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
                    throw null;
                }
                if (onOpenCallback == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "onOpenCallback");
                    throw null;
                }
                parking4411Api.getWebLoginToken(context, new ParkingPaymentCallback(context, false, onOpenCallback));
                confirmationDialog.dismiss();
            }
        }

        new ConfirmationDialog(viewContext, title, message, false, confirmText, cancelText, new RemoveAction(), null, 128).show();
    }
}
