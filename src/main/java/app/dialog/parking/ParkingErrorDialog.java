/*
 * Shows a parking error dialog whose title, message, main button text and close icon come from
 * constructor arguments and are applied in onCreate. The constructors only store values. onCreate
 * reads them in a fixed order in which later steps override earlier ones. It then attaches one of
 * two listener classes to the main button: one cancels the dialog, the other hands the dialog to
 * the caller's callback.
 */
package app.dialog.parking;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.talririx.R;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog that shows a parking error with a title, a message and an action button, optionally with a close button.
 */
public final class ParkingErrorDialog extends Dialog {

    /**
     * Set only by the CharSequence constructor; the int-message constructors leave it null and set
     * messageResId instead, so at most one of the two message fields is non-null.
     */
    private CharSequence messageText;
    private Integer messageResId;
    private Integer titleResId;
    private Integer closeButtonTextResId;
    private boolean closeButtonVisible = false;
    /**
     * Null means the main button just cancels the dialog; when set, the button only invokes it,
     * and the callback must close the dialog itself.
     */
    private Function1<? super ParkingErrorDialog, Unit> buttonCallback;

    public ParkingErrorDialog(final Context context,
                              int errorTitle,
                              int errorMessage,
                              boolean closeButton,
                              Integer closeButtonText,
                              final Function1<? super ParkingErrorDialog, Unit> buttonCallback) {
        super(context);
        this.titleResId = errorTitle;
        this.messageResId = errorMessage;
        this.closeButtonVisible = closeButton;
        this.closeButtonTextResId = closeButtonText;
        this.buttonCallback = buttonCallback;
    }

    public ParkingErrorDialog(Context context, int errorTitle, int errorMessage, boolean closeButton) {
        // Passes no custom button text and no callback, so the main button reads try again or
        // close and cancels the dialog.
        this(context, errorTitle, errorMessage, closeButton, null, null);
    }

    // Each set bit of mask leaves the matching argument at its default (no close icon, no texts).
    public ParkingErrorDialog(Context context, int errorTitle, int errorMessage, boolean closeButton, Integer closeButtonText,
                              Function1<? super ParkingErrorDialog, Unit> buttonCallback, int mask) {
        // Bits 1, 2 and 4 are ignored, and the title and message are always passed through. For
        // example, mask 8 hides the close icon even when closeButton is true, and mask 48 drops
        // both closeButtonText and buttonCallback.
        this(context, errorTitle, errorMessage, (mask & 8) == 0 && closeButton, (mask & 16) != 0 ? null : closeButtonText,
                (mask & 32) != 0 ? null : buttonCallback);
    }

    public ParkingErrorDialog(final Context context,
                              int errorTitle,
                              final CharSequence errorMessage,
                              boolean closeButton,
                              Integer closeButtonText,
                              final Function1<? super ParkingErrorDialog, Unit> buttonCallback) {
        super(context);
        this.titleResId = errorTitle;
        this.messageText = errorMessage;
        this.closeButtonVisible = closeButton;
        this.closeButtonTextResId = closeButtonText;
        this.buttonCallback = buttonCallback;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.vtrafic.app.R.layout.dialog_parking_error);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Every constructor assigns an int here, so after autoboxing titleResId is not null in the
        // shown code and the title is always set.
        if (titleResId != null) {
            TextView titleText = findViewById(R.id.parkingErrorDialogTitle);
            titleText.setText(getContext().getString(titleResId));
        }

        if (messageResId != null) {
            TextView messageText = findViewById(R.id.parkingErrorDialogText);
            messageText.setText(getContext().getString(messageResId));
        }

        // Runs after the resource-id branch, so a CharSequence message would win if both were set.
        if (this.messageText != null) {
            TextView messageText = findViewById(R.id.parkingErrorDialogText);
            messageText.setText(this.messageText);
        }

        // A visible close icon takes over dismissal, so the main button is relabelled try again;
        // without the icon, the main button itself becomes the close action.
        if (closeButtonVisible) {
            ImageView closeButton = findViewById(R.id.parkingErrorCloseButton);
            closeButton.setVisibility(View.VISIBLE);
            ((NightmodeImageView) findViewById(R.id.parkingErrorCloseButton)).setOnClickListener(new ParkingErrorDismissListener(this));
            TextView dialogButton = findViewById(R.id.parkingErrorButton);
            dialogButton.setText(getContext().getString(com.vtrafic.app.R.string.common_try_again));
        } else {
            ImageView closeButton = findViewById(R.id.parkingErrorCloseButton);
            closeButton.setVisibility(View.GONE);
            TextView dialogButton = findViewById(R.id.parkingErrorButton);
            dialogButton.setText(getContext().getString(com.vtrafic.app.R.string.action_close));
        }

        // Applied after the branch above, so a custom text replaces either default label.
        if (closeButtonTextResId != null) {
            TextView dialogButton = findViewById(R.id.parkingErrorButton);
            dialogButton.setText(getContext().getString(closeButtonTextResId));
        }

        // The close icon, when shown, always cancels; only the main button's behaviour depends on
        // whether a callback was given.
        if(buttonCallback != null) {
            ((NightmodeTextView) findViewById(R.id.parkingErrorButton)).setOnClickListener(new ParkingErrorCallbackListener(buttonCallback, this));
        } else {
            ((NightmodeTextView) findViewById(R.id.parkingErrorButton)).setOnClickListener(new ParkingErrorDismissListener(this));
        }
    }

    private static class ParkingErrorDismissListener implements View.OnClickListener {

        private final ParkingErrorDialog dialog;

        ParkingErrorDismissListener(final ParkingErrorDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(final View view) {
            dialog.cancel();
        }
    }

    private static class ParkingErrorCallbackListener implements View.OnClickListener {

        private final Function1<? super ParkingErrorDialog, Unit> callback;
        private final ParkingErrorDialog dialog;

        public ParkingErrorCallbackListener(final Function1<? super ParkingErrorDialog, Unit> callback, ParkingErrorDialog dialog) {
            this.callback = callback;
            this.dialog = dialog;
        }

        @Override
        public void onClick(final View view) {
            // Passes the dialog so the callback can dismiss it or use its context; nothing in this
            // listener cancels it.
            callback.invoke(dialog);
        }
    }
}
