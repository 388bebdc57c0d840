package nl.talririx.views.parking;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vtrafic.app.R;

import java.util.HashMap;

import app.dialog.parking.ParkingErrorDialog;
import app.location.LocationBusHub;
import app.parking.map2.DriveStateListener;
import app.parking.map2.ParkingUpdateListener;
import app.parking.map2.SessionActionHandler;
import app.parking.map2.UserLocationListener;
import app.ui.dialog.LayoutDialog;

import nl.talririx.controllers.fragments.parking.general.ParkingZoneLicensePlateFragment;
import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import nl.talririx.services.parking.Parking4411BusKt;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.services.parking.model.common.Parking4411Session;
import nl.talririx.views.LoaderButton;

/**
 * The parking views over the main map (the parking button, the dashboard). It follows the drive
 * state, the user's location, the active session and the route, keeps its views out of the way
 * while a route is driven without a session, and asks to stop the session when the user drives
 * off or starts navigating.
 */
public class ParkingMapLayout extends RelativeLayout {
    public DriveState driveState;
    public Location lastLocation;
    public Parking4411Session activeParkingSession;
    public boolean hasRoute;
    public boolean isSessionStarting;
    public ParkingZoneLicensePlateFragment.OnParkingSessionStateListener stateListener;
    public final MessageDialog dialog;
    private final SubscriptionManager subscriptionManager = new SubscriptionManager();
    private HashMap<Integer, View> viewCache;

    public ParkingMapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dialog = new MessageDialog(context, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        subscriptionManager.add(DriveStateBus.getBusDriveStateChanged().subscribe(new DriveStateListener<DriveState>(this)));
        subscriptionManager.add(LocationBusHub.getBusRealTime().subscribe(new UserLocationListener<Location>(this)));
        subscriptionManager.add(Parking4411BusKt.getBus4411Update().subscribe(new ParkingUpdateListener<Object>(this)));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptionManager.unsubscribeAll();
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /** The parking views stay hidden while a route is driven with no parking session. */
    public final void updateVisibility() {
        setVisibility(hasRoute && activeParkingSession == null ? View.GONE : View.VISIBLE);
    }

    /** Forgets a session being started; called once the session has been stopped. */
    public final void resetState() {
        isSessionStarting = false;
    }

    public static void refreshViews(ParkingMapLayout layout) {
        layout.updateVisibility();
    }

    /** Asks the user, with the given message, whether to stop the active session. */
    public static void showMessage(ParkingMapLayout layout, int messageResId) {
        layout.dialog.message = messageResId;
        if (layout.dialog.messageView != null) {
            layout.dialog.messageView.setText(messageResId);
        }
        if (!layout.dialog.isShowing()) {
            layout.dialog.show();
        }
    }

    public static void showSessionError(ParkingMapLayout layout, Context context) {
        layout.dialog.dismiss();
        new ParkingErrorDialog(context, R.string.common_oops, R.string.parking_4411_no_internet_text, false).show();
    }

    /** The question with a confirm button that stops the active session. */
    public static final class MessageDialog extends LayoutDialog {
        private final ParkingMapLayout layout;
        public int message;
        public TextView messageView;
        public LoaderButton confirmButton;

        MessageDialog(Context context, ParkingMapLayout layout) {
            super(context, R.layout.dialog_parking_map_message);
            this.layout = layout;
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            messageView = findViewById(R.id.parkingMessageText);
            messageView.setText(message);
            confirmButton = findViewById(R.id.parkingMessageConfirm);
            confirmButton.setText(getContext().getString(R.string.parking_4411_stop_parking));
            confirmButton.setOnClickListener(view -> {
                confirmButton.setLoading(true);
                Context context = getContext();
                Parking4411Service.Companion.getInstance(context).stopCurrentParkingSessionFM(context, true, new SessionActionHandler(layout, context));
            });
            findViewById(R.id.parkingMessageCancel).setOnClickListener(view -> cancel());
        }
    }
}
