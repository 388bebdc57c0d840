package nl.talririx.views.alerts.v2.map;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import java.util.HashMap;

import com.vtrafic.app.R;

import app.alert.CalendarUtil;
import app.alerts.AppVariant;
import app.alerts.ColorUtils;
import app.alerts.map.internal.ProgressContext;
import app.alerts.map.internal.SettingsWhenHostFragment;
import app.alerts.map.internal.ThanksHideRunnable;
import app.core.data.reports.ratings.RatedReports;
import app.elbenia.ElbeNiaManager;
import app.location.LocationBusHub;
import nl.talririx.bluetooth.device.one.EvnoTroButtonEvent;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.eventbuses.AlertStatus;
import nl.talririx.fmcore.models.eventbuses.AlertedReport;
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus;
import nl.talririx.fmcore.models.eventbuses.NotificationEvent;
import nl.talririx.fmcore.models.eventbuses.NotificationType;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.eventbuses.DeviceBusKt;
import nl.talririx.views.CircleBackgroundImageView;
import nl.talririx.views.SimpleProgressBar;

import unnamed.MapAlertReportClickListener;

/**
 * The alert card over the map for the report being alerted: its icon and title, the user's
 * progress along a stretch (traffic jam, average speed check, incident path), and the verify
 * buttons of a rateable report; after a rating, or a press of the device's button, a thanks
 * message shows for a while. It slides in when the alert engine alerts a report and out when the
 * report is removed.
 */
public final class MapAlertViewProgress extends MapAlertView {
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();
    public BaseReport currentReport;
    public Location currentLocation;
    public boolean verifiedWithFmOne;
    public HashMap<Integer, View> viewCache;

    public MapAlertViewProgress(Context context) {
        this(context, null);
    }

    public MapAlertViewProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_alert_v2_map_progress, this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        subscriptionManager.add(AppNotificationBus.getBusNotificationEvent().subscribe(value -> onNotificationEvent((NotificationEvent) value)));
        subscriptionManager.add(AppNotificationBus.getBusAlertedReports().subscribe(value -> onAlertedReports((java.util.Collection<AlertedReport>) value)));
        subscriptionManager.add(LocationBusHub.getBusRealTime().subscribe(location -> {
            currentLocation = location;
            updateProgress();
        }));
        // A press of the device's button verifies the shown report, as the on-screen buttons do.
        subscriptionManager.add(DeviceBusKt.getBusDeviceButton().subscribe(value -> {
            EvnoTroButtonEvent button = (EvnoTroButtonEvent) value;
            View verifyContainer = findCachedViewById(nl.talririx.R.id.verifyContainer);
            if (button.isPressed() && currentReport != null && verifyContainer.getVisibility() == View.VISIBLE) {
                verifiedWithFmOne = true;
                findCachedViewById(button.isPositive() ? nl.talririx.R.id.verifyPositiveButton : nl.talririx.R.id.verifyNegativeButton).callOnClick();
            }
        }));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptionManager.unsubscribeAll();
        MapActivateAlertView activateView = getActivateAlertView();
        if (activateView != null) {
            activateView.setCurrentReport(null);
        }
    }

    /** The button beside the card (activateAlert) that brings a dismissed report back. */
    public final MapActivateAlertView getActivateAlertView() {
        View parent = getParent() instanceof View ? (View) getParent() : null;
        return parent != null ? (MapActivateAlertView) parent.findViewById(nl.talririx.R.id.activateAlert) : null;
    }

    /**
     * A dismissed report that stays listed (INACTIVE: routes, closed bridges, lane closures) shows on
     * the activate button beside the card; once its button makes it active again, the card shows it.
     */
    public final void onAlertedReports(java.util.Collection<AlertedReport> alertedReports) {
        MapActivateAlertView activateView = getActivateAlertView();
        if (activateView == null) {
            return;
        }
        BaseReport inactive = null;
        for (AlertedReport alerted : alertedReports) {
            if (alerted.getStatus() == AlertStatus.INACTIVE) {
                inactive = alerted.getReport();
                break;
            }
        }
        BaseReport shown = activateView.currentReport;
        if (shown != null && !shown.equals(inactive)) {
            activateView.setCurrentReport(null);
            for (AlertedReport alerted : alertedReports) {
                if (alerted.getReport().equals(shown) && alerted.getStatus() == AlertStatus.ACTIVE) {
                    onNotificationEvent(new NotificationEvent(shown, NotificationType.ALERTED, alertedReports.size()));
                }
            }
        }
        if (inactive != null && !inactive.equals(activateView.currentReport)) {
            activateView.setCurrentReport(inactive);
        }
        activateView.setVisibility(inactive != null ? View.VISIBLE : View.GONE);
    }

    /** Alerted: the card shows the report; updated: the shown report is refreshed; removed: the card leaves. */
    public final void onNotificationEvent(NotificationEvent event) {
        BaseReport report = event.getReport();
        NotificationType type = event.getNotificationType();
        if (type == NotificationType.ALERTED) {
            // A report alerted again while it is shown keeps its thanks message.
            if (report == null || !report.equals(currentReport)) {
                verifiedWithFmOne = false;
                findCachedViewById(nl.talririx.R.id.thanksContainer).setVisibility(View.GONE);
            }
            currentReport = report;
            updateViews();
            if (!isActive) {
                isActive = true;
                ((android.animation.Animator) enterAnimator$delegate.getValue()).start();
            }
        } else if (report != null && report.equals(currentReport)) {
            if (type == NotificationType.UPDATED) {
                currentReport = report;
                updateViews();
            } else {
                currentReport = null;
                isActive = false;
                ((android.animation.Animator) exitAnimator$delegate.getValue()).start();
            }
        }
    }

    /** Shows the current report: icon, title, the verify buttons of a rateable report, its progress. */
    public final void updateViews() {
        BaseReport report = currentReport;
        if (report == null) {
            return;
        }
        ((CircleBackgroundImageView) findCachedViewById(nl.talririx.R.id.reportIcon)).setImageResource(report.getLargeIcon());
        ((NightmodeTextView) findCachedViewById(nl.talririx.R.id.reportTitle)).setText(report.reportTitleText(getContext()));
        boolean thanksShown = findCachedViewById(nl.talririx.R.id.thanksContainer).getVisibility() == View.VISIBLE;
        findCachedViewById(nl.talririx.R.id.verifyContainer).setVisibility(report.isReportRateable() && !thanksShown && !RatedReports.isRecentlyRated(report, getContext()) ? View.VISIBLE : View.GONE);
        ((ImageButton) findCachedViewById(nl.talririx.R.id.verifyPositiveButton)).setOnClickListener(new MapAlertReportClickListener(0, this, report));
        ((ImageButton) findCachedViewById(nl.talririx.R.id.verifyNegativeButton)).setOnClickListener(new MapAlertReportClickListener(1, this, report));
        boolean hasProgress = report.isBaseTrajectReport() || report.isIncident();
        ((SimpleProgressBar) findCachedViewById(nl.talririx.R.id.progressBar)).setVisibility(hasProgress ? View.VISIBLE : View.GONE);
        updateProgress();
    }

    /** Works out the user's progress along the report off the main thread; the lambdas fill the views. */
    public final void updateProgress() {
        BaseReport report = currentReport;
        if (report == null || currentLocation == null) {
            return;
        }
        if (report.isBaseTrajectReport()) {
            org.jetbrains.anko.AsyncKt.doAsync(this, null, new SettingsWhenHostFragment(this, report));
        } else if (report.isIncident()) {
            org.jetbrains.anko.AsyncKt.doAsync(this, null, new ProgressContext(this, report.incident()));
        }
    }

    /** After a rating: the thanks message in place of the verify buttons, for eight seconds. */
    public static final void updateViews(MapAlertViewProgress view) {
        if (CalendarUtil.isChristmasPeriod() && !AppVariant.isRoadClubVariant()) {
            ((NightmodeTextView) view.findCachedViewById(nl.talririx.R.id.thanksTitle)).setText(R.string.christmas_ho_ho_hoppa);
        }
        ((NightmodeTextView) view.findCachedViewById(nl.talririx.R.id.thanksMessage)).setText(ColorUtils.getThanksMessage(view.getContext()));
        view.findCachedViewById(nl.talririx.R.id.verifyContainer).setVisibility(View.GONE);
        view.findCachedViewById(nl.talririx.R.id.thanksContainer).setVisibility(View.VISIBLE);
        if (!view.verifiedWithFmOne) {
            ElbeNiaManager.Companion.getInstance(view.getContext()).playSoundForVerification();
        }
        view.postDelayed(new ThanksHideRunnable(view), 8000L);
    }

    public View findCachedViewById(int id) {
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
}
