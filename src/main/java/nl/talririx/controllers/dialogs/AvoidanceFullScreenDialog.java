package nl.talririx.controllers.dialogs;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.vtrafic.app.R;

import java.util.List;

import app.navigation.routeparts.RouteAnalyzer;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/**
 * Offers a route that avoids a report ahead: accepting starts it (and remembers the report's path
 * to check later whether it was avoided), denying keeps the current route. Without an answer the
 * offer closes itself when the countdown runs out.
 */
public class AvoidanceFullScreenDialog extends BaseFullScreenDialogFragment {
    /** How long the offer stays open without an answer. */
    public static final long OFFER_MILLIS = 30000L;

    /** The avoiding route that accepting starts. */
    public RouteAnalyzer destination;
    /** The path of the report that the route avoids. */
    public List<LatLng> origin;
    public BaseReport report;
    /** Minutes the avoiding route takes longer than the current one. */
    public int extraTravelTime;
    /** Seconds from showing the offer to the answer. */
    public long clickTimeSeconds;
    public CountDownTimer countDownTimer;

    public AvoidanceFullScreenDialog() {
        super(R.layout.dialog_avoidance_full_screen);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.avoidanceMessage)).setText(getString(R.string.avoidance_route_offer, extraTravelTime));
        TextView accept = view.findViewById(R.id.avoidanceAccept);
        accept.setOnClickListener(new AcceptClickListener(accept, this));
        NightmodeTextView deny = view.findViewById(R.id.avoidanceDeny);
        deny.setOnClickListener(new DenyClickListener(deny, this));
        countDownTimer = new CountDownTimer(OFFER_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                clickTimeSeconds = (OFFER_MILLIS - millisUntilFinished) / 1000L;
            }

            @Override
            public void onFinish() {
                dismissAllowingStateLoss();
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
