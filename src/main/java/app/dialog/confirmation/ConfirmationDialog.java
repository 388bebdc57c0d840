package app.dialog.confirmation;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.vtrafic.app.R;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

@Metadata(d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\r\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001By\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0007\u001a\u00020\b\u0012\n\b\u0002\u0010\t\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\n\u001a\u0004\u0018\u00010\u0005\u0012\u0016\b\u0002\u0010\u000b\u001a\u0010\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\r\u0018\u00010\f\u0012\u0016\b\u0002\u0010\u000e\u001a\u0010\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\r\u0018\u00010\f\u00a2\u0006\u0002\u0010\u000fBy\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u0010\u0012\b\b\u0002\u0010\u0007\u001a\u00020\b\u0012\n\b\u0002\u0010\t\u001a\u0004\u0018\u00010\u0005\u0012\n\b\u0002\u0010\n\u001a\u0004\u0018\u00010\u0005\u0012\u0016\b\u0002\u0010\u000b\u001a\u0010\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\r\u0018\u00010\f\u0012\u0016\b\u0002\u0010\u000e\u001a\u0010\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\r\u0018\u00010\f\u00a2\u0006\u0002\u0010\u0011J\u0012\u0010\u0013\u001a\u00020\r2\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0014R\u001c\u0010\u000e\u001a\u0010\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\r\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u000b\u001a\u0010\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\r\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016"}, d2 = {"Lnl/talririx/controllers/dialogs/confirmation/ConfirmationDialog;", "Landroid/app/Dialog;", "context", "Landroid/content/Context;", "dialogTitle", "", "dialogDescription", "negativeConfirmation", "", "confirmButtonText", "cancelButtonText", "confirmButtonCallback", "Lkotlin/Function1;", "", "cancelButtonCallback", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;ZLjava/lang/String;Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;)V", "", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/CharSequence;ZLjava/lang/String;Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;)V", "dialogDescriptionCharSequence", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "app_prodVTrafficRelease"}, k=1, mv={1, 1, 16})
public final class ConfirmationDialog extends Dialog {
    public String title;
    public String description;
    public CharSequence descriptionCharSequence;
    public boolean negativeConfirmation;
    public String confirmButtonText;
    public String cancelButtonText;
    public Function1<? super ConfirmationDialog, Unit> confirmButtonCallback;
    public Function1<? super ConfirmationDialog, Unit> cancelButtonCallback;

    public ConfirmationDialog(Context context, String dialogTitle, String dialogDescription, boolean negativeConfirmation, String confirmButtonText, String cancelButtonText, Function1<? super ConfirmationDialog, Unit> confirmButtonCallback, Function1<? super ConfirmationDialog, Unit> cancelButtonCallback) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.title = dialogTitle;
        this.description = dialogDescription;
        this.negativeConfirmation = negativeConfirmation;
        this.confirmButtonText = confirmButtonText;
        this.cancelButtonText = cancelButtonText;
        this.confirmButtonCallback = confirmButtonCallback;
        this.cancelButtonCallback = cancelButtonCallback;
    }

    // Each set bit of mask leaves the matching argument at its default value.
    public ConfirmationDialog(Context context, String dialogTitle, String dialogDescription, boolean negativeConfirmation, String confirmButtonText, String cancelButtonText, Function1 confirmButtonCallback, Function1 cancelButtonCallback, int mask) {
        this(context, (mask & 2) != 0 ? null : dialogTitle, (mask & 4) != 0 ? null : dialogDescription,
                (mask & 8) != 0 ? false : negativeConfirmation, (mask & 16) != 0 ? null : confirmButtonText,
                (mask & 32) != 0 ? null : cancelButtonText, (mask & 64) != 0 ? null : confirmButtonCallback,
                (mask & 128) != 0 ? null : cancelButtonCallback);
    }

    public ConfirmationDialog(Context context, String dialogTitle, CharSequence dialogDescriptionCharSequence, boolean negativeConfirmation, String confirmButtonText, String cancelButtonText, Function1<? super ConfirmationDialog, Unit> confirmButtonCallback, Function1<? super ConfirmationDialog, Unit> cancelButtonCallback) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.title = dialogTitle;
        this.descriptionCharSequence = dialogDescriptionCharSequence;
        this.negativeConfirmation = negativeConfirmation;
        this.confirmButtonText = confirmButtonText;
        this.cancelButtonText = cancelButtonText;
        this.confirmButtonCallback = confirmButtonCallback;
        this.cancelButtonCallback = cancelButtonCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_confirmation);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        TextView view;
        if (this.negativeConfirmation) {
            view = (TextView)this.findViewById(R.id.informationDialogConfirm);
            Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogConfirm");
            view.setBackground(this.getContext().getDrawable(R.drawable.button_verify_negative));
        } else {
            view = (TextView)this.findViewById(R.id.informationDialogConfirm);
            Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogConfirm");
            view.setBackground(this.getContext().getDrawable(R.drawable.button_positive));
        }

        String text = this.title;
        if (text != null) {
            view = (NightmodeTextView)this.findViewById(R.id.informationDialogTitle);
            Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogTitle");
            view.setText(text);
        }

        text = this.description;
        if (text != null) {
            view = (NightmodeTextView)this.findViewById(R.id.informationDialogText);
            Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogText");
            view.setText(text);
        }

        CharSequence descriptionText = this.descriptionCharSequence;
        if (descriptionText != null) {
            view = (NightmodeTextView)this.findViewById(R.id.informationDialogText);
            Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogText");
            view.setText(descriptionText);
        }

        text = this.confirmButtonText;
        if (text != null) {
            view = (TextView)this.findViewById(R.id.informationDialogConfirm);
            Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogConfirm");
            view.setText(text);
        }

        text = this.cancelButtonText;
        if (text != null) {
            view = (TextView)this.findViewById(R.id.informationDialogClose);
            Intrinsics.checkExpressionValueIsNotNull(view, "informationDialogClose");
            view.setText(text);
        }

        Function1 callback = this.confirmButtonCallback;
        if (callback != null) {
            ((TextView)this.findViewById(R.id.informationDialogConfirm)).setOnClickListener(new ConfirmationDialog.ButtonListener(0, callback, this));
        }

        callback = this.cancelButtonCallback;
        if (callback != null) {
            ((TextView)this.findViewById(R.id.informationDialogClose)).setOnClickListener(new ConfirmationDialog.ButtonListener(1, callback, this));
        } else {
            ((TextView)this.findViewById(R.id.informationDialogClose)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ConfirmationDialog.this.cancel();
                }
            });
        }

    }

    /** Marks the confirm button as busy while the action it started runs: it takes no second tap. */
    public final void setLoading(boolean loading) {
        TextView confirm = (TextView) this.findViewById(R.id.informationDialogConfirm);
        if (confirm != null) {
            confirm.setEnabled(!loading);
            confirm.setAlpha(loading ? 0.5F : 1F);
        }
    }

    public final void setNegativeConfirmation(boolean negativeConfirmation) {
        this.negativeConfirmation = negativeConfirmation;
    }

    // Kind 0 serves the confirm button, kind 1 the close button; both hand the dialog to their callback.
    public static final class ButtonListener implements View.OnClickListener {
        public final int kind;
        public final Object callback;
        public final Object dialog;

        public ButtonListener(int kind, Object callback, Object dialog) {
            this.kind = kind;
            this.callback = callback;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            int kind = this.kind;
            if (kind != 0) {
                if (kind != 1) {
                    throw null;
                }
                ((Function1) callback).invoke((ConfirmationDialog) dialog);
                return;
            }
            ((Function1) callback).invoke((ConfirmationDialog) dialog);
        }
    }
}
