/*
 * Hosts the inflated map "ahead" alert layout and lets a connected device's button verify the
 * shown report. While the view is attached, a press arriving on the device bus clicks the
 * on-screen positive or negative verify button and marks the verification as coming from the
 * device, but only when the report is rateable and not recently rated. updateViews swaps the alert
 * and verify sections for a thanks message, plays a verification sound only if the device did not
 * verify, and posts a ClearAheadRunnable after eight seconds. findCachedViewById memoises the view
 * lookups by id for all of this.
 */
package nl.talririx.views.alerts.v2.map;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.elbenia.ElbeNiaManager;
import app.utils.LoggerProvider;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.alert.CalendarUtil;
import app.alerts.AppVariant;
import app.alerts.ColorUtils;
import app.bluetooth2.TalririxDeviceManager;
import app.device.one.AlarmSounds;
import app.alerts.map.internal.ClearAheadRunnable;
import app.alerts.map.internal.ToggleIgnoreLambda;

import java.util.HashMap;

import nl.talririx.bluetooth.device.one.EvnoTroButtonEvent;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.eventbuses.DeviceBusKt;
import nl.talririx.views.nightmode.NightmodeLinearLayout;


public final class MapAlertViewAhead extends RelativeLayout {

    /**
     * Holds the device-button subscription made on attach. Detach unsubscribes it, so the callback
     * no longer reaches a detached view.
     */
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();
    public BaseReport currentReport;
    /**
     * Set by a device button press. Once it is true, updateViews skips its own verification sound,
     * and nothing shown here resets it.
     */
    public boolean verifiedWithFmOne;
    public Location currentLocation;
    public float closestDistance;
    /**
     * Starts at Float.MAX_VALUE, so any finite distance compares smaller than it.
     */
    public float previousDistance = Float.MAX_VALUE;
    public long verifyTimeStampForSpeedCams = -1L;

    /**
     * Raw map from view id to the looked-up view, created on first use by findCachedViewById.
     */
    public HashMap viewCache;

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // A button press on the connected device verifies the current report
        rx.Subscription rxDialogToSubscribeOn = DeviceBusKt.getBusDeviceButton().subscribe(new rx.functions.Action1() {
            @Override
            public final void call(Object it2) {
                EvnoTroButtonEvent button = (EvnoTroButtonEvent) it2;
                // Only events in the pressed state act; any other button event does nothing.
                if (button.isPressed()) {
                    boolean oneIt = MapAlertViewAhead.this.currentReport != null && (MapAlertViewAhead.this.currentReport).isReportRateable();
                    boolean twoIt = oneIt && MapAlertViewAhead.this.currentReport != null && !app.core.data.reports.ratings.RatedReports.isRecentlyRated((MapAlertViewAhead.this.currentReport), MapAlertViewAhead.this.getContext());
                    // Both flags need a current report, and twoIt also requires that RatedReports
                    // does not see it as recently rated.
                    if (oneIt && twoIt) {
                        // Set before the button click runs, so anything that click triggers
                        // already sees the device flag.
                        MapAlertViewAhead.this.verifiedWithFmOne = true;
                        // A positive press clicks the verify-positive button and any other press
                        // clicks the verify-negative one, so device presses go through the same
                        // click handlers as a touch.
                        if (button.isPositive()) {
                            ((ImageButton) MapAlertViewAhead.this.findCachedViewById(nl.talririx.R.id.verifyPositiveButton)).callOnClick();
                        } else {
                            ((ImageButton) MapAlertViewAhead.this.findCachedViewById(nl.talririx.R.id.verifyNegativeButton)).callOnClick();
                        }

                        // Confirms the press by playing the CLUSTER_H sound on the device.
                        TalririxDeviceManager.Companion.getInstance(MapAlertViewAhead.this.getContext()).playSound(AlarmSounds.CLUSTER_H, ToggleIgnoreLambda.INSTANCE);
                    }
                }
            }
        });
        subscriptionManager.subscriptions.add(rxDialogToSubscribeOn);
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        subscriptionManager.unsubscribeAll();
    }

    public MapAlertViewAhead(Context context) {
        super(context);
        inflate(getContext(), R.layout.view_alert_v2_map_ahead, this);
    }

    public MapAlertViewAhead(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_alert_v2_map_ahead, this);
    }

    // Shows the thanks message in place of the alert and the verify buttons
    public static final void updateViews(MapAlertViewAhead ahead) {
        // During the Christmas period, outside the road club variant, the thanks title gets the
        // seasonal string; otherwise the title is left unchanged.
        if (CalendarUtil.isChristmasPeriod() && !AppVariant.isRoadClubVariant()) {
            TextView thanksTitle = (NightmodeTextView) ahead.findCachedViewById(nl.talririx.R.id.thanksTitle);
            Context context = ahead.getContext();
            thanksTitle.setText(context.getString(R.string.christmas_ho_ho_hoppa));
        }

        TextView thanksMessage = (NightmodeTextView) ahead.findCachedViewById(nl.talririx.R.id.thanksMessage);
        thanksMessage.setText(ColorUtils.getThanksMessage(ahead.getContext()));

        RelativeLayout mapAhead = (NightmodeRelativeLayout) ahead.findCachedViewById(nl.talririx.R.id.mapAhead);
        mapAhead.setVisibility(View.GONE);

        RelativeLayout verifyContainer = (NightmodeRelativeLayout) ahead.findCachedViewById(nl.talririx.R.id.verifyContainer);
        verifyContainer.setVisibility(View.GONE);

        LinearLayout thanksContainer = (NightmodeLinearLayout) ahead.findCachedViewById(nl.talririx.R.id.thanksContainer);
        thanksContainer.setVisibility(View.VISIBLE);
        if (!ahead.verifiedWithFmOne) {
            Context context = ahead.getContext();
            ElbeNiaManager instance = ElbeNiaManager.Companion.getInstance(context);
            instance.playSoundForVerification();
        }
        // The clear runnable is posted to this view's message queue and runs 8000 ms (eight
        // seconds) after the thanks message appears.
        ahead.postDelayed(new ClearAheadRunnable(ahead), 8000L);
    }

    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The int id is autoboxed as the key. A missing id is stored as null, so get returns null
        // again and findViewById is retried on the next call.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
