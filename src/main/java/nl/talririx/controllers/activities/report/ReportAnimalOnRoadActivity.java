/*
 * Shows a form for reporting an animal on the road and returns the report to the calling activity
 * as a result intent. onCreate reads the location and road from the starting intent and gives each
 * button a ButtonClickListener. onStart looks up the road name in the background when none was
 * given, then starts the send button with a callback that sends the report; onStop and each answer
 * change stop that button. sendReport builds the result from the shared fields location,
 * currentRoad, affectedLanes, bearingOption and selectedAnswer, logs the chosen answer and
 * finishes.
 */
package nl.talririx.controllers.activities.report;

import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import app.core.common.DeviceInfo;
import app.alerts.AppVariant;
import app.core.services.tracking.events.EventTracker;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nl.talririx.R;
import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.fmcore.models.enums.ReportType;
import nl.talririx.fmcore.views.ProgressButton;

/**
 * Activity for reporting animals on the road.
 */
public final class ReportAnimalOnRoadActivity extends BaseActivity {
    /**
     * Which bearings go into the result: 0 is own direction, 1 is opposite and 2 is both, so the
     * default sends both.
     */
    public int bearingOption = 2;
    public int affectedLanes = 0;
    public Location location;
    public String currentRoad;
    /**
     * Animal state answer: 0 is alive, 1 is not alive and 2 is unknown, so a report sent without a
     * choice is logged as unknown.
     */
    public int selectedAnswer = 2;
    /**
     * Maps a view id to its View for _$_findCachedViewById and is created on the first lookup.
     */
    public HashMap _$_findViewCache;

    /**
     * Checks only the radio button that matches the new answer, so exactly one of the three stays
     * checked, then stops the send button as onStop does.
     */
    public static final void animalStateChangeButton(ReportAnimalOnRoadActivity activity, int answer) {
        activity.selectedAnswer = answer;
        RadioButton button = (RadioButton)activity._$_findCachedViewById(R.id.animalStateYes);
        button.setChecked(activity.selectedAnswer == 0);
        button = (RadioButton)activity._$_findCachedViewById(R.id.animalStateNo);
        button.setChecked(activity.selectedAnswer == 1);
        button = (RadioButton)activity._$_findCachedViewById(R.id.animalStateUnknown);
        button.setChecked(activity.selectedAnswer == 2);
        ((ProgressButton)activity._$_findCachedViewById(R.id.sendButton)).stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.vtrafic.app.R.layout.activity_report_animal);
        Intent intent = this.getIntent();
        // Both extras allow for a missing intent; if location ends up null, sendReport adds no
        // bearings and no road lookup runs.
        this.location = intent != null?(Location)intent.getParcelableExtra("location"):null;
        intent = this.getIntent();
        this.currentRoad = intent != null?intent.getStringExtra("currentRoad"):null;
        ReportType reportType = ReportType.Companion.loadFromIntent(this.getIntent());
        TextView reportTypeName = (TextView)this._$_findCachedViewById(R.id.reportTypeName);
        reportTypeName.setText(reportType.getStringRes());
        final ButtonClickListener touchListener = new ButtonClickListener(0, this);
        ((RadioButton)this._$_findCachedViewById(R.id.animalStateYes)).setOnClickListener(new ButtonClickListener(1, this));
        ((RadioButton)this._$_findCachedViewById(R.id.animalStateNo)).setOnClickListener(new ButtonClickListener(2, this));
        ((RadioButton)this._$_findCachedViewById(R.id.animalStateUnknown)).setOnClickListener(new ButtonClickListener(3, this));
        ProgressButton sendButton = (ProgressButton)this._$_findCachedViewById(R.id.sendButton);
        sendButton.duration = 10000L;
        sendButton.setOnClickListener(touchListener);
        ((ImageButton)this._$_findCachedViewById(R.id.goBack)).setOnClickListener(new ButtonClickListener(4, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        if(TextUtils.isEmpty(this.currentRoad)) {
            // Look up the road name in the background when none was passed in
            org.jetbrains.anko.AsyncKt.doAsync(this, null, new Function1<org.jetbrains.anko.AnkoAsyncContext<ReportAnimalOnRoadActivity>, Unit>() {
                @Override
                public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<ReportAnimalOnRoadActivity> receiver) {
                    ReportAnimalOnRoadActivity activity = ReportAnimalOnRoadActivity.this;
                    Location location = activity.location;
                    if(location != null) {
                        // Writes currentRoad from the worker thread; if the report is sent before
                        // this finishes, the result carries no reportRoad.
                        activity.currentRoad = app.utils.AppUtils.getRoadName(new Geocoder(ReportAnimalOnRoadActivity.this), location.getLatitude(), location.getLongitude());
                    }

                    return Unit.INSTANCE;
                }
            });
        }

        ((ProgressButton)this._$_findCachedViewById(R.id.sendButton)).start(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Sends the same result that tapping the send button (action 0) sends.
                ReportAnimalOnRoadActivity.sendReport(ReportAnimalOnRoadActivity.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        ((ProgressButton)this._$_findCachedViewById(R.id.sendButton)).stop();
    }

    public static final void sendReport(ReportAnimalOnRoadActivity activity) {
        Intent returnIntent = new Intent();
        ReportActivity.ensureLoaded();
        returnIntent.putExtra("reportLocation", activity.location);
        // A null or empty road is left out rather than sent as an empty extra.
        if(!TextUtils.isEmpty(activity.currentRoad)) {
            returnIntent.putExtra("reportRoad", activity.currentRoad);
        }
        returnIntent.putExtra("reportAffectedLanes", activity.affectedLanes);
        Location location = activity.location;
        if(location != null && location.hasBearing()) {
            // Both bearings are truncated to whole degrees; for example, bearing 270.5 gives 270,
            // and (int)450.5 = 450, which wraps to 90.
            int bearing = (int)location.getBearing();
            int oppositeBearing = (int)(location.getBearing() + 180);
            // Location bearings lie in [0, 360), so the sum is below 540 and one subtraction keeps
            // the opposite bearing in [0, 360).
            if(oppositeBearing >= 360) {
                oppositeBearing -= 360;
            }
            // 0 = own direction, 1 = opposite direction, 2 = both directions
            int bearingOption = activity.bearingOption;
            // A bearingOption outside 0 to 2 adds no bearing extra.
            if(bearingOption == 0) {
                returnIntent.putExtra("reportBearing1", bearing);
            } else if(bearingOption == 1) {
                returnIntent.putExtra("reportBearing1", oppositeBearing);
            } else if(bearingOption == 2) {
                returnIntent.putExtra("reportBearing1", bearing);
                returnIntent.putExtra("reportBearing2", oppositeBearing);
            }
        }
        int selectedAnswer = activity.selectedAnswer;
        // Logs one event per answer; an answer outside 0 to 2 logs nothing.
        if(selectedAnswer != 0) {
            if(selectedAnswer != 1) {
                if(selectedAnswer == 2) {
                    EventTracker.INSTANCE.trackEvent("144 - option - report animal on road - animal status is unknown");
                }
            } else {
                EventTracker.INSTANCE.trackEvent("144 - option - report animal on road - animal is not alive");
            }
        } else {
            EventTracker.INSTANCE.trackEvent("144 - option - report animal on road - animal is alive");
        }
        // The call confirmation page is chosen only when the animal is alive, the app is the main
        // variant and the device can place calls; every other case gets the thank-you page.
        if(activity.selectedAnswer == 0 && AppVariant.isMainVariant() && DeviceInfo.canMakePhoneCalls()) {
            returnIntent.putExtra("confirmPage", ReportActivity.ConfirmPage.CALL_144);
        } else {
            returnIntent.putExtra("confirmPage", ReportActivity.ConfirmPage.THANK_YOU);
        }
        // Hands the intent back to the caller as RESULT_OK and closes the screen, so each send
        // ends the activity.
        activity.setResult(RESULT_OK, returnIntent);
        activity.finish();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A cached null counts as a miss, so an id with no view is looked up again on every call.
        View view = (View)this._$_findViewCache.get(Integer.valueOf(viewId));
        if(view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Empties the cache but keeps the map; a null cache means no lookup has run yet.
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }
}
