package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;

import nl.talririx.R;
import app.alerts.AppPreferences;
import app.alerts.AppVariant;
import app.alerts.MultiWindowCheck;
import app.alerts.PreferenceKeys;
import app.licenseplate.ParkingIntents;
import nl.talririx.fmcore.data.model.StringParam;
import app.utils.LoggerProvider;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.phoneid.prefs.PrefValue;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import app.driving.DrivingStateManager;
import nl.talririx.managers.time.PassedTimeFromDateManager;
import nl.talririx.models.eventbuses.InformationAlertVisibilityBus;
import nl.talririx.services.parking.Parking4411BusKt;
import nl.talririx.services.parking.Parking4411Update;
import nl.talririx.services.parking.model.common.Parking4411Session;

import rx.Subscription;
import rx.functions.Action1;

@Metadata(d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\u0018\0 \u001f2\u00020\u0001:\u0001\u001fB\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0019\u001a\u00020\u001aH\u0014J\b\u0010\u001b\u001a\u00020\u001aH\u0014J\b\u0010\u001c\u001a\u00020\u001aH\u0002J\b\u0010\u001d\u001a\u00020\u0013H\u0002J\b\u0010\u001e\u001a\u00020\u001aH\u0002R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R$\u0010\r\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006 "}, d2 = {"Lnl/talririx/views/Parking4411DashboardView;", "Landroid/widget/RelativeLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "currentParking4411Update", "Lnl/talririx/services/parking/Parking4411Update;", "drivingStateRunnable", "Lnl/talririx/managers/drivingstate/DrivingStateManager;", "value", "", "forcedVisibility", "getForcedVisibility", "()I", "setForcedVisibility", "(I)V", "isInformationViewVisible", "", "passedTimeManager", "Lnl/talririx/managers/time/PassedTimeFromDateManager;", "subscriptionManager", "Lnl/talririx/fmcore/service/event/SubscriptionManager;", "userHasStoppedDriving", "onAttachedToWindow", "", "onDetachedFromWindow", "openParkingScreen", "shouldBeShown", "updateViewIfNeeded", "Companion", "app_prodVTrafficRelease"}, k = 1, mv = {1, 1, 16})
public final class Parking4411DashboardView extends RelativeLayout {

    public int forcedVisibility;

    public final SubscriptionManager subscriptionManager = new SubscriptionManager();

    public final PassedTimeFromDateManager passedTimeManager = new PassedTimeFromDateManager();
    public final DrivingStateManager drivingStateRunnable;

    public Parking4411Update currentParking4411Update;

    public boolean isInformationViewVisible;

    public boolean userHasStoppedDriving;
    public HashMap viewCache;

    public Parking4411DashboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.drivingStateRunnable = new DrivingStateManager(3000L, 5, stoppedDriving -> {
            this.userHasStoppedDriving = stoppedDriving;
            updateViewIfNeeded();
            return Unit.INSTANCE;
        });
        View.inflate(context, AppVariant.useNewLayout() ? com.vtrafic.app.R.layout.view_parking_dashboard : com.vtrafic.app.R.layout.view_parking_dashboard_old, this);
        setVisibility(View.GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            Subscription updateSubscription = Parking4411BusKt.getBus4411Update().subscribe(new Action1<Object>() {
                @Override
                public void call(Object value) {
                    Parking4411Update update = (Parking4411Update) value;
                    if (update.isInParkingZone()) {
                        drivingStateRunnable.start(getContext());
                    } else {
                        drivingStateRunnable.stop();
                    }
                    currentParking4411Update = update;
                    updateViewIfNeeded();
                }
            });
            this.subscriptionManager.subscriptions.add(updateSubscription);
            Subscription visibilitySubscription = InformationAlertVisibilityBus.getBusInformationAlertVisibility().subscribe(new Action1<Object>() {
                @Override
                public void call(Object value) {
                    Boolean visible = (Boolean) value;
                    isInformationViewVisible = visible;
                    updateViewIfNeeded();
                }
            });
            this.subscriptionManager.subscriptions.add(visibilitySubscription);
            NightmodeRelativeLayout nightmodeRelativeLayout = (NightmodeRelativeLayout) findCachedView(R.id.parkingDashboardViewContainer);
            if (nightmodeRelativeLayout != null) {
                nightmodeRelativeLayout.setOnClickListener(new ClickHandler(0, this));
            }
            TextView textView = (TextView) findCachedView(R.id.goToParkingSessionButton);
            if (textView != null) {
                textView.setOnClickListener(new ClickHandler(1, this));
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.subscriptionManager.unsubscribeAll();
        this.passedTimeManager.stop();
        this.drivingStateRunnable.stop();
    }

    public final void updateViewIfNeeded() {
        boolean shouldBeShown = shouldBeShown();
        if (shouldBeShown) {
            setVisibility(View.VISIBLE);
            this.passedTimeManager.stop();
            Parking4411Update parking4411Update = this.currentParking4411Update;
            Parking4411Session activeParkingSession = parking4411Update != null ? parking4411Update.getActiveParkingSession() : null;
            if (activeParkingSession != null) {
                NightmodeRelativeLayout nightmodeRelativeLayout = (NightmodeRelativeLayout) findCachedView(R.id.parkingDashboardViewContainer);
                nightmodeRelativeLayout.setVisibility(View.GONE);
                NightmodeRelativeLayout nightmodeRelativeLayout2 = (NightmodeRelativeLayout) findCachedView(R.id.activeParkingSessionContainer);
                nightmodeRelativeLayout2.setVisibility(View.VISIBLE);
                this.passedTimeManager.start(activeParkingSession.getTimeStart(), (hours, minutes, seconds) -> {
                    String time = " " + hours + ":" + minutes + ":" + seconds;
                    if (AppVariant.useNewLayout()) {
                        TextView parkingTimeLabel = (TextView) findCachedView(R.id.parkingTimeLabel);
                        parkingTimeLabel.setText(time);
                        TextView label = (NightmodeTextView) findCachedView(R.id.label);
                        label.setText(getContext().getString(com.vtrafic.app.R.string.parking_action_active_common) + ":");
                    } else {
                        TextView label = (NightmodeTextView) findCachedView(R.id.label);
                        label.setText(getContext().getString(com.vtrafic.app.R.string.parking_4411_active_label, time));
                    }
                    return Unit.INSTANCE;
                });
                return;
            }
            NightmodeRelativeLayout nightmodeRelativeLayout3 = (NightmodeRelativeLayout) findCachedView(R.id.activeParkingSessionContainer);
            nightmodeRelativeLayout3.setVisibility(View.GONE);
            NightmodeRelativeLayout nightmodeRelativeLayout4 = (NightmodeRelativeLayout) findCachedView(R.id.parkingDashboardViewContainer);
            nightmodeRelativeLayout4.setVisibility(View.VISIBLE);
            return;
        }
        setVisibility(View.GONE);
    }

    private boolean shouldBeShown() {
        if (this.forcedVisibility != 0 || this.isInformationViewVisible) {
            return false;
        }
        PreferenceKeys instance = PreferenceKeys.instance;
        PrefValue prefValue = PreferenceKeys.parkingEnabled;
        Context context = getContext();
        if (prefValue.getBoolean(context) && !MultiWindowCheck.isInMultiWindow()) {
            Parking4411Update parking4411Update = this.currentParking4411Update;
            // Shown while parked in a zone (if suggestions are enabled) or while a session is active
            return parking4411Update != null
                    && ((parking4411Update.isInParkingZone() && this.userHasStoppedDriving && AppPreferences.getBoolean(getContext(), AppPreferences.parkingActiveSessionSuggestionEnabled))
                    || parking4411Update.getActiveParkingSession() != null);
        }
        return false;
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public static final void openParkingScreen(Parking4411DashboardView parking4411DashboardView) {
        parking4411DashboardView.getContext().startActivity(ParkingIntents.createParkingIntent(parking4411DashboardView.getContext(), "OpenParkingLocationFragment"));
        Parking4411Update currentUpdate = parking4411DashboardView.currentParking4411Update;
        LoggerProvider.AppUtils.logFlurryEventWithParams("parking4411 - open", new StringParam("activeSession", (currentUpdate != null ? currentUpdate.getActiveParkingSession() : null) != null ? "true" : "false"), new StringParam("source", "dashboard"));
    }
}
