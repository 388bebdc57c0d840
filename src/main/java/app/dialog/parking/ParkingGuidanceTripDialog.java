/*
 * Shows a full-screen, dimmed on-trip dialog for a parking guidance event, offering a route to a
 * newly advised parking. onCreate picks the title and which button counts down from the event's
 * reason, reads the texts aloud, and wires the start and close buttons to
 * TripDialogButtonListener. A 15 second countdown, held in countDownTimer and mirrored in
 * remainingSeconds, runs a TripDialogTimeoutAction when it ends. Button and timeout paths all
 * dismiss the dialog, and the start paths go through startRouteToAdvisedParking, which requests
 * routes from the last known location.
 */
package app.dialog.parking;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.TextView;

import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice;

import com.vtrafic.app.R;

import app.audio.AppAudioManager;
import app.cits.CitsUtilKt;
import app.state.LocationHistory;
import app.route2.RouteServiceImpl;
import app.alerts.ColorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.R.id;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.data.events.ParkingGuidanceEvent;

public final class ParkingGuidanceTripDialog extends Dialog {
    /**
     * At most one countdown runs; startCountDown, startRouteToAdvisedParking, the close button and
     * onStop cancel it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set by the caller before onCreate; when null the dialog shows only its layout, with no
     * texts, speech, countdown or button handlers.
     */
    public ParkingGuidanceEvent parkingGuidanceEvent;
    /**
     * Whole seconds left on the countdown, read by the listeners for analytics; 0 once the
     * countdown has finished.
     */
    public long remainingSeconds;

    public ParkingGuidanceTripDialog(Context context) {
        super(context, android.R.style.Theme_Light);
    }

    /**
     * Stops the countdown before dismissing so its timeout cannot fire afterwards, then routes
     * from the last known location to the advised parking; when either location is null no route
     * is requested.
     */
    public static final void startRouteToAdvisedParking(ParkingGuidanceTripDialog parkingGuidanceTripDialog, ParkingsTripAdvice parkingsTripAdvice) {
        CountDownTimer countDownTimer = parkingGuidanceTripDialog.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        parkingGuidanceTripDialog.dismiss();
        Location location = LocationHistory.lastLocation;
        if (location != null) {
            Location parkingLocation = CitsUtilKt.getLocation(parkingsTripAdvice);
            // Route results go to TripParkingAdviceListener along with this dialog and the advice.
            if (parkingLocation != null) {
                ((RouteServiceImpl) RouteServiceImpl.Companion.getInstance(parkingGuidanceTripDialog.getContext())).calculateRoutes(new CalculateRouteRequest(location.getLatitude(), location.getLongitude(), parkingLocation.getLatitude(), parkingLocation.getLongitude(), "", CitsUtilKt.getName(parkingsTripAdvice), null, null, 192, null), new TripParkingAdviceListener(parkingGuidanceTripDialog, parkingsTripAdvice));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView.
        requestWindowFeature(1);
        Window window = getWindow();
        if (window != null) {
            // Black at alpha 155 of 255 dims what lies behind, and -1 by -1 (MATCH_PARENT)
            // stretches the window over the screen.
            window.setBackgroundDrawable(new ColorDrawable(ColorUtils.withAlpha(android.graphics.Color.BLACK, 155)));
            window.setLayout(-1, -1);
        }
        setContentView(R.layout.dialog_parking_guidance_on_trip);
        ParkingGuidanceEvent parkingGuidanceEvent = this.parkingGuidanceEvent;
        if (parkingGuidanceEvent != null) {
            // Ordinal 0 counts down on the start button, so waiting starts the route; ordinal 1
            // counts down on the close button, so waiting closes; other ordinals start no
            // countdown.
            int ordinal = parkingGuidanceEvent.getReason().ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    NightmodeTextView titleView = (NightmodeTextView) findViewById(id.title);
                    titleView.setText(getContext().getString(R.string.busy_at_parking));
                    NightmodeTextView closeButton = (NightmodeTextView) findViewById(id.closeBtn);
                    String closeText = getContext().getString(R.string.action_close);
                    startCountDown(closeButton, closeText, new TripDialogTimeoutAction(1, this, parkingGuidanceEvent));
                }
            } else {
                NightmodeTextView titleView = (NightmodeTextView) findViewById(id.title);
                titleView.setText(getContext().getString(R.string.chosen_parking_is_full));
                TextView startRouteButton = (TextView) findViewById(id.startRouteBtn);
                String startRouteText = getContext().getString(R.string.start_route_btn_text);
                startCountDown(startRouteButton, startRouteText, new TripDialogTimeoutAction(0, this, parkingGuidanceEvent));
            }
            // The spoken text is read back from the views after they are set, so it matches what
            // is shown, including the content text this code does not set.
            NightmodeTextView subContentView = (NightmodeTextView) findViewById(id.subContent);
            subContentView.setText(CitsUtilKt.getName(parkingGuidanceEvent.getNewlyAdvicedParkingsTripAdvice()));
            AppAudioManager appAudioManager = (AppAudioManager) AppAudioManager.Companion.getInstance(getContext());
            StringBuilder sb = new StringBuilder();
            NightmodeTextView spokenTitleView = (NightmodeTextView) findViewById(id.title);
            sb.append(spokenTitleView.getText());
            sb.append("  ");
            NightmodeTextView spokenContentView = (NightmodeTextView) findViewById(id.content);
            sb.append(spokenContentView.getText());
            sb.append(' ');
            NightmodeTextView spokenSubContentView = (NightmodeTextView) findViewById(id.subContent);
            sb.append(spokenSubContentView.getText());
            appAudioManager.speakTTS(sb.toString(), null, null);
            ((TextView) findViewById(id.startRouteBtn)).setOnClickListener(new TripDialogButtonListener(0, this, parkingGuidanceEvent));
            ((NightmodeTextView) findViewById(id.closeBtn)).setOnClickListener(new TripDialogButtonListener(1, this, parkingGuidanceEvent));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling and dropping the reference stops ticks and the timeout once the dialog leaves
        // the screen.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
    }

    // Shows a 15 second countdown on the button and runs the callback when it ends.
    public final void startCountDown(final TextView textView, final String originalText, final Function0<Unit> onFinishCallback) {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 15000 ms in 1000 ms steps; the previous timer is cancelled first so only one countdown
        // drives the shared remainingSeconds.
        this.countDownTimer = (CountDownTimer) new CountDownTimer(15000, 1000) {
            @Override
            public void onFinish() {
                // Reset to 0 before the callback, so timeout paths always log a time of 0.
                ParkingGuidanceTripDialog.this.remainingSeconds = 0;
                textView.setText(originalText);
                onFinishCallback.invoke();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, e.g. 9800 ms gives 9 and the button text followed by "
                // (9)".
                ParkingGuidanceTripDialog.this.remainingSeconds = millisUntilFinished / 1000;
                textView.setText(originalText + " (" + ParkingGuidanceTripDialog.this.remainingSeconds + ')');
            }
        }.start();
    }
}
