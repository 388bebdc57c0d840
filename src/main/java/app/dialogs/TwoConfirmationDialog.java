package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.vtrafic.app.R;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import kotlin.Metadata;

@Metadata(d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\r\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u00a7\u0001\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0007\u001a\u00020\b\u0012\b\b\u0002\u0010\t\u001a\u00020\b\u0012\n\b\u0002\u0010\n\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\u000b\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\f\u001a\u0004\u0018\u00010\u0005\u0012\u0016\b\u0002\u0010\r\u001a\u0010\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u000f\u0018\u00010\u000e\u0012\u0016\b\u0002\u0010\u0010\u001a\u0010\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u000f\u0018\u00010\u000e\u0012\u0016\b\u0002\u0010\u0011\u001a\u0010\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u000f\u0018\u00010\u000e\u00a2\u0006\u0002\u0010\u0012B\u00a7\u0001\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u0013\u0012\b\b\u0002\u0010\u0007\u001a\u00020\b\u0012\b\b\u0002\u0010\t\u001a\u00020\b\u0012\n\b\u0002\u0010\n\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\u000b\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\f\u001a\u0004\u0018\u00010\u0005\u0012\u0016\b\u0002\u0010\r\u001a\u0010\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u000f\u0018\u00010\u000e\u0012\u0016\b\u0002\u0010\u0010\u001a\u0010\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u000f\u0018\u00010\u000e\u0012\u0016\b\u0002\u0010\u0011\u001a\u0010\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u000f\u0018\u00010\u000e\u00a2\u0006\u0002\u0010\u0014J\u0012\u0010\u0016\u001a\u00020\u000f2\b\u0010\u0017\u001a\u0004\u0018\u00010\u0018H\u0014R\u001c\u0010\u0011\u001a\u0010\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u000f\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\r\u001a\u0010\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u000f\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0010\u001a\u0010\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u000f\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0015\u001a\u0004\u0018\u00010\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019", d2 = {"Lnl/talririx/controllers/dialogs/TwoConfirmationDialog;", "Landroid/app/Dialog;", "context", "Landroid/content/Context;", "dialogTitle", "", "dialogDescription", "negativeConfirmationOne", "", "negativeConfirmationTwo", "confirmButtonTextOne", "confirmButtonTextTwo", "cancelButtonText", "confirmButtonCallbackOne", "Lkotlin/Function1;", "", "confirmButtonCallbackTwo", "cancelButtonCallback", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;ZZLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;)V", "", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/CharSequence;ZZLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;)V", "dialogDescriptionCharSequence", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class TwoConfirmationDialog extends Dialog {
    public String dialogTitle;
    public String dialogDescription;
    public boolean negativeConfirmationOne;
    public boolean negativeConfirmationTwo;
    public String confirmButtonTextOne;
    public String confirmButtonTextTwo;
    public String cancelButtonText;
    public kotlin.jvm.functions.Function1<? super TwoConfirmationDialog, kotlin.Unit> confirmButtonCallbackOne;
    public kotlin.jvm.functions.Function1<? super TwoConfirmationDialog, kotlin.Unit> confirmButtonCallbackTwo;
    public kotlin.jvm.functions.Function1<? super TwoConfirmationDialog, kotlin.Unit> cancelButtonCallback;
    
    /**
     * Construct a [Dialog] with a [String] for dialogTitle and dialog description
     *
     * @param context               The context.
     * @param dialogTitle           The dialogTitle of the dialog.
     * @param dialogDescription     The dialog description of the dialog.
     * @param negativeConfirmationOne True if confirmation button one is negative.
     * @param negativeConfirmationTwo True if confirmation button two is negative.
     * @param confirmButtonTextOne    The text for confirmation button one.
     * @param confirmButtonTextTwo    The text for confirmation button two.
     * @param cancelButtonText      The text for the cancel button.
     * @param confirmButtonCallbackOne Callback for confirmation button one
     * @param confirmButtonCallbackTwo Callback for confirmation button two
     * @param cancelButtonCallback  Callback for cancel button
     */
    public TwoConfirmationDialog(Context context, String dialogTitle, String dialogDescription,
            boolean negativeConfirmationOne, boolean negativeConfirmationTwo, String confirmButtonTextOne,
            String confirmButtonTextTwo, String cancelButtonText,
            kotlin.jvm.functions.Function1<? super TwoConfirmationDialog, kotlin.Unit> confirmButtonCallbackOne,
            kotlin.jvm.functions.Function1<? super TwoConfirmationDialog, kotlin.Unit> confirmButtonCallbackTwo,
            kotlin.jvm.functions.Function1<? super TwoConfirmationDialog, kotlin.Unit> cancelButtonCallback) {
        super(context);
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.dialogTitle = dialogTitle;
        this.dialogDescription = dialogDescription;
        this.negativeConfirmationOne = negativeConfirmationOne;
        this.negativeConfirmationTwo = negativeConfirmationTwo;
        this.confirmButtonTextOne = confirmButtonTextOne;
        this.confirmButtonTextTwo = confirmButtonTextTwo;
        this.cancelButtonText = cancelButtonText;
        this.confirmButtonCallbackOne = confirmButtonCallbackOne;
        this.confirmButtonCallbackTwo = confirmButtonCallbackTwo;
        this.cancelButtonCallback = cancelButtonCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirmation_two);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (negativeConfirmationOne) {
            TextView view = (TextView) findViewById(R.id.informationDialogConfirmOne);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogConfirmOne");
            view.setBackground(getContext().getDrawable(R.drawable.button_verify_negative));
        } else {
            TextView view = (TextView) findViewById(R.id.informationDialogConfirmOne);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogConfirmOne");
            view.setBackground(getContext().getDrawable(R.drawable.button_positive));
        }
        if (negativeConfirmationTwo) {
            TextView view = (TextView) findViewById(R.id.informationDialogConfirmTwo);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogConfirmTwo");
            view.setBackground(getContext().getDrawable(R.drawable.button_verify_negative));
        } else {
            TextView view = (TextView) findViewById(R.id.informationDialogConfirmTwo);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogConfirmTwo");
            view.setBackground(getContext().getDrawable(R.drawable.button_positive));
        }
        String title = dialogTitle;
        if (title != null) {
            TextView view = (NightmodeTextView) findViewById(R.id.informationDialogTitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogTitle");
            view.setText(title);
        }
        String description = dialogDescription;
        if (description != null) {
            TextView view = (NightmodeTextView) findViewById(R.id.informationDialogText);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogText");
            view.setText(description);
        }
        String textOne = confirmButtonTextOne;
        if (textOne != null) {
            TextView view = (TextView) findViewById(R.id.informationDialogConfirmOne);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogConfirmOne");
            view.setText(textOne);
        }
        String textTwo = confirmButtonTextTwo;
        if (textTwo != null) {
            TextView view = (TextView) findViewById(R.id.informationDialogConfirmTwo);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogConfirmTwo");
            view.setText(textTwo);
        }
        String cancelText = cancelButtonText;
        if (cancelText != null) {
            TextView view = (TextView) findViewById(R.id.informationDialogClose);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogClose");
            view.setText(cancelText);
        }
        kotlin.jvm.functions.Function1<? super TwoConfirmationDialog, kotlin.Unit> callbackOne = confirmButtonCallbackOne;
        if (callbackOne != null) {
            ((TextView) findViewById(R.id.informationDialogConfirmOne)).setOnClickListener(view -> callbackOne.invoke(this));
        }
        kotlin.jvm.functions.Function1<? super TwoConfirmationDialog, kotlin.Unit> callbackTwo = confirmButtonCallbackTwo;
        if (callbackTwo != null) {
            ((TextView) findViewById(R.id.informationDialogConfirmTwo)).setOnClickListener(view -> callbackTwo.invoke(this));
        }
        kotlin.jvm.functions.Function1<? super TwoConfirmationDialog, kotlin.Unit> cancelCallback = cancelButtonCallback;
        if (cancelCallback != null) {
            ((TextView) findViewById(R.id.informationDialogClose)).setOnClickListener(view -> cancelCallback.invoke(this));
        } else {
            ((TextView) findViewById(R.id.informationDialogClose)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TwoConfirmationDialog.this.cancel();
                }
            });
        }
    }
}
