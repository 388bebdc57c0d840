/*
 * Shows a dialog telling the user the destination was reached, with one button that opens the
 * parking screen and one that cancels. onCreate inflates the layout and fills in the description.
 * It wires both buttons to one shared listener class, whose boolean picks the action. The cancel
 * button is also started with a function that cancels the dialog.
 */
package app.dialog.parking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import nl.talririx.R;
import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.fmcore.views.ProgressButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A simple dialog that shows a message indicating that the destination is reached. The user can start parking
 * from here or cancel the dialog.
 */
public final class ParkingDestinationReachedDialog extends Dialog {

    public ParkingDestinationReachedDialog(final Context context) {
        super(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.vtrafic.app.R.layout.dialog_parking_destination_reached);

        if (getWindow() != null) {
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView descriptionTv = findViewById(R.id.descriptionTv);
        // The app name is passed as the format argument of the description string.
        String description = getContext().getString(com.vtrafic.app.R.string.parking_destination_reached_dialog_description,
                getContext().getString(com.vtrafic.app.R.string.app_name));
        descriptionTv.setText(description);

        findViewById(R.id.startParkingButton).setOnClickListener(new ParkingDestinationReachedClickListener(this, true));
        ProgressButton cancelButton = findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new ParkingDestinationReachedClickListener(this, false));
        // The function handed to start cancels the dialog only if it is still showing, so it does
        // nothing once a button or the user has already closed it.
        cancelButton.start(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (ParkingDestinationReachedDialog.this.isShowing()) {
                    ParkingDestinationReachedDialog.this.cancel();
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Holds the dialog rather than an Android Context: onClick uses its getContext() to start the
     * activity and the dialog itself to cancel.
     */
    private static class ParkingDestinationReachedClickListener implements View.OnClickListener {
        private final ParkingDestinationReachedDialog context;
        // true opens the parking screen, false cancels the dialog
        private final boolean startParking;

        ParkingDestinationReachedClickListener(final ParkingDestinationReachedDialog context, final boolean startParking) {
            this.context = context;
            this.startParking = startParking;
        }

        @Override
        public void onClick(final View view) {
            if (startParking) {
                // Starts ParkingActivity with this action string as the marker for which screen to
                // open; the dialog is not closed on this path.
                Intent intent = new Intent(context.getContext(), ParkingActivity.class);
                intent.setAction("OpenParkingLocationFragment");
                context.getContext().startActivity(intent);
            } else {
                context.cancel();
            }
        }
    }
}
