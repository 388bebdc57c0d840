/*
 * Signal card for an Incident report that shows its icon, title, description and a live distance.
 * When the incident is rateable, positive and negative buttons let the user rate it. Taps go
 * through SignalIncidentClickListener, which calls back into notifyListener or the static
 * verifyReport; the device button rates with the FM_ONE source. Once refreshSignal marks the
 * incident passed, the distance is hidden and passedHandler closes the card ten seconds later.
 * onStop cancels both that close and the thanks dismissal, and onStart schedules them again, so
 * neither fires while the fragment is stopped.
 */
package nl.talririx.controllers.fragments.signal;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.utils.LoggerProvider;
import app.state.LocationHistory;
import app.report.rating.ReportSource;
import app.alert.DistanceFormatter;
import app.ui.signal.SignalIncidentReportHandler;

import java.util.HashMap;

import nl.talririx.controllers.fragments.base.signal.BaseSignalFragment;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class SignalIncidentFragment extends BaseSignalFragment<Incident> {
    /**
     * Id-to-view lookup cache, created lazily and emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * Set by refreshSignal; while it is true, getLastLocation returns null.
     */
    public boolean isPassed;
    /**
     * Bound to the main looper, so the delayed close runs on the UI thread.
     */
    public final Handler passedHandler = new Handler(Looper.getMainLooper());
    /** The thanks dismissal that SignalIncidentReportHandler posts; onStop cancels it, onStart posts it again. */
    public Runnable dismissRunnable;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null when there is no root view and does not cache that miss; otherwise caches the
     * findViewById result under the id.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public Location getLastLocation() {
        // No location is reported without a report or after the incident is passed.
        if (this.currentReport == null || this.isPassed) {
            return null;
        }
        return ((Incident) this.currentReport).getLocation();
    }

    @Override
    public void refreshSignal() {
        // The guard ensures repeated calls post only one delayed close.
        if (!this.isPassed) {
            this.isPassed = true;
            TextView textView = (NightmodeTextView) _$_findCachedViewById(R.id.textViewDistanceIncident);
            textView.setVisibility(View.GONE);
            // Close the signal some time after the incident has been passed
            this.passedHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Runs 10000 ms (ten seconds) after the first refreshSignal, unless onStop
                    // removes it first.
                    SignalIncidentFragment.this.notifyListener();
                }
            }, 10000L);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_signal_incident, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Schedule the close again if it was dropped by onStop after the incident was passed.
        if (this.isPassed) {
            // isPassed is cleared first because refreshSignal does nothing while it is set. The
            // close is then posted with a full 10000 ms delay, not the time that was left when the
            // fragment stopped.
            this.isPassed = false;
            refreshSignal();
        }
        // The thanks dismissal is posted with a fresh 3000 ms delay on each start while
        // dismissRunnable is set.
        if (this.dismissRunnable != null) {
            ((LinearLayout) _$_findCachedViewById(R.id.thanksContainer)).postDelayed(this.dismissRunnable, 3000L);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A null token removes every callback and message pending on passedHandler, including the
        // delayed close.
        this.passedHandler.removeCallbacksAndMessages(null);
        ((LinearLayout) _$_findCachedViewById(R.id.thanksContainer)).removeCallbacks(this.dismissRunnable);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String freeText;
        // Action 0 on the close area only notifies the listener.
        View closeArea = _$_findCachedViewById(R.id.closeClickArea);
        closeArea.setOnClickListener(new SignalIncidentClickListener(0, this));
        // The || short-circuits, so incident() is called only when isIncident() is true.
        // Slowing-down traffic takes the else branch, which uses fixed strings and a transparent
        // icon background.
        if (!this.currentReport.isIncident() || this.currentReport.incident().getIncidentType() != IncidentType.SLOWING_DOWN_TRAFFIC) {
            ((ImageView) _$_findCachedViewById(R.id.circleImageViewIncident)).setPadding(4, 4, 4, 4);
            NightmodeTextView nightmodeTextView = (NightmodeTextView) _$_findCachedViewById(R.id.textViewTitleIncident);
            IncidentType incidentType = this.currentReport.getIncidentType();
            Context context = view.getContext();
            nightmodeTextView.setText(incidentType.getLocalizedName(context));
            NightmodeTextView nightmodeTextView2 = (NightmodeTextView) _$_findCachedViewById(R.id.textViewDescriptionIncident);
            // Informative incidents show the report's free text; other types show the cause text
            // from getCause.
            if (this.currentReport.getIncidentType() == IncidentType.INFORMATIVE) {
                freeText = this.currentReport.getFreeText();
            } else {
                Incident incident = (Incident) this.currentReport;
                freeText = incident.getCause(view.getContext(), false);
            }
            nightmodeTextView2.setText(freeText);
        } else {
            ((ImageView) _$_findCachedViewById(R.id.circleImageViewIncident)).setBackgroundColor(Color.TRANSPARENT);
            NightmodeTextView nightmodeTextView3 = (NightmodeTextView) _$_findCachedViewById(R.id.textViewTitleIncident);
            nightmodeTextView3.setText(getString(R.string.slowing_down_traffic_alert));
            ((NightmodeTextView) _$_findCachedViewById(R.id.textViewDescriptionIncident)).setText(R.string.slowing_down_traffic_info);
        }
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.circleImageViewIncident);
        // The icon is set after both branches, so every incident type uses getLargeIcon().
        imageView.setImageDrawable(view.getContext().getDrawable(this.currentReport.getLargeIcon()));
        _$_findCachedViewById(R.id.verifyPositiveButtonClickArea).setOnClickListener(new SignalIncidentClickListener(1, this));
        _$_findCachedViewById(R.id.verifyNegativeButtonClickArea).setOnClickListener(new SignalIncidentClickListener(2, this));
        // All five rating views are hidden together when the incident
        // is not rateable.
        int ratingVisibility = !this.currentReport.incident().isRateable() ? View.GONE : View.VISIBLE;
        ImageButton negativeButton = (ImageButton) _$_findCachedViewById(R.id.verifyNegativeButtonIncident);
        negativeButton.setVisibility(ratingVisibility);
        View positiveClickArea = _$_findCachedViewById(R.id.verifyPositiveButtonClickArea);
        positiveClickArea.setVisibility(ratingVisibility);
        ImageButton positiveButton = (ImageButton) _$_findCachedViewById(R.id.verifyPositiveButtonIncident);
        positiveButton.setVisibility(ratingVisibility);
        View negativeClickArea = _$_findCachedViewById(R.id.verifyNegativeButtonClickArea);
        negativeClickArea.setVisibility(ratingVisibility);
        TextView confirmText = (NightmodeTextView) _$_findCachedViewById(R.id.textViewConfirmIncident);
        confirmText.setVisibility(ratingVisibility);
        ((LinearLayout) _$_findCachedViewById(R.id.thanksContainer)).setOnClickListener(new SignalIncidentClickListener(3, this));
    }

    @Override
    public void onDeviceButtonPressed(boolean confirmed) {
        // Only rateable reports react to the device button; confirmed is passed through as the
        // rating.
        if (this.currentReport.isRateable()) {
            ReportSource reportSource = ReportSource.FM_ONE;
            // The handler is started only while the fragment is added, but requestClusterUpdate is
            // called in either case.
            if (isAdded()) {
                core.app.common.extensions.helpers.AppHelpers.safeLet(getContext(), LocationHistory.lastLocation, new SignalIncidentReportHandler(this, confirmed, reportSource));
            }
            requestClusterUpdate();
        }
    }

    @Override
    public void onSpeedChanged(float distance) {
        // The distance view is hidden at -50 or below and shown otherwise. For example, -60 hides
        // it, while -20 keeps it visible with the right-now text.
        if (distance <= -50) {
            NightmodeTextView nightmodeTextView = (NightmodeTextView) _$_findCachedViewById(R.id.textViewDistanceIncident);
            nightmodeTextView.setVisibility(View.GONE);
        } else {
            NightmodeTextView nightmodeTextView2 = (NightmodeTextView) _$_findCachedViewById(R.id.textViewDistanceIncident);
            nightmodeTextView2.setVisibility(View.VISIBLE);
        }
        NightmodeTextView distanceText = (NightmodeTextView) _$_findCachedViewById(R.id.textViewDistanceIncident);
        // Anything at or below 50 shows the right-now text, including negative values whose view
        // is hidden. A value such as 300 is formatted by DistanceFormatter with the flags and 28
        // as given.
        distanceText.setText(distance <= 50 ? getString(R.string.right_now) : DistanceFormatter.formatDistance$default(distanceText.getContext(), distance, false, false, false, 28));
    }

    @Override
    public void onSpeedKmhChanged(float f) {
    }

    @Override
    public void onRoadInfoChanged(RoadInfoBundle roadInfoBundle) {
    }

    /**
     * Used by rating actions 1 and 2 of SignalIncidentClickListener. It does nothing if the
     * fragment is not added. Unlike onDeviceButtonPressed, it neither checks rateability nor
     * requests a cluster update.
     */
    public static final void verifyReport(SignalIncidentFragment fragment, boolean confirmed, ReportSource reportSource) {
        if (fragment.isAdded()) {
            core.app.common.extensions.helpers.AppHelpers.safeLet(fragment.getContext(), LocationHistory.lastLocation, new SignalIncidentReportHandler(fragment, confirmed, reportSource));
        }
    }
}
