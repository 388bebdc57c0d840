package nl.talririx.views.parking;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;

import com.vtrafic.app.R;


import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.alerts.AppPreferences;
import app.alerts.AppVariant;
import app.alerts.PreferenceKeys;
import app.licenseplate.ParkingIntents;
import app.cits.ViewAnimationsKt;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.location.LocationBusHub;
import nl.talririx.fmcore.tracking.events.EventLogger;
import app.model.enums.SlideDirection;
import app.phoneid.prefs.PrefValue;
import app.driving.DrivingStateManager;
import nl.talririx.services.parking.Parking4411BusKt;
import nl.talririx.services.parking.Parking4411Update;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Subscription;
import rx.functions.Action1;

@Metadata(d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\0 !2\u00020\u0001:\u0001!B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u001c\u001a\u00020\u001dH\u0014J\b\u0010\u001e\u001a\u00020\u001dH\u0014J\b\u0010\u001f\u001a\u00020\u0010H\u0002J\b\u0010 \u001a\u00020\u001dH\u0002R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R$\u0010\u0011\u001a\u00020\u00102\u0006\u0010\u000f\u001a\u00020\u0010@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u000e\u0010\u0016\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0018X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001a\u001a\u0004\u0018\u00010\u001bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\"", d2 = {"Lnl/talririx/views/parking/Parking4411MapButton;",
        "Landroid/widget/ImageView;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;",
        "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "activeParkingSession",
        "Lnl/talririx/services/parking/model/common/Parking4411Session;", "currentParkingZone",
        "Lnl/talririx/services/parking/model/responses/ParkingZone;", "drivingStateManager",
        "Lnl/talririx/managers/drivingstate/DrivingStateManager;", "value", "", "forceHidden", "getForceHidden",
        "()Z", "setForceHidden", "(Z)V", "isInParkingZone", "subscriptionManager",
        "Lnl/talririx/fmcore/service/event/SubscriptionManager;", "userHasStoppedDriving", "userLocation",
        "Landroid/location/Location;", "onAttachedToWindow", "", "onDetachedFromWindow", "shouldViewBeVisible",
        "updateVisibility", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class Parking4411MapButton extends android.widget.ImageView {
    public final app.driving.DrivingStateManager drivingStateManager;
    public android.location.Location userLocation;
    public nl.talririx.services.parking.model.common.Parking4411Session activeParkingSession;
    public nl.talririx.services.parking.model.responses.ParkingZone currentParkingZone;
    public boolean isInParkingZone;
    public boolean forceHidden;
    public boolean userHasStoppedDriving;
    public final nl.talririx.fmcore.service.event.SubscriptionManager subscriptionManager = new SubscriptionManager();
    
    public final void setForceHidden(boolean value) {
        if (this.forceHidden != value) {
            this.forceHidden = value;
            updateVisibility();
        }
    }
    
    public final void setUserHasStoppedDriving(boolean value) {
        this.userHasStoppedDriving = value;
        updateVisibility();
    }

    @java.lang.Override()
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (AppVariant.supportsParking()) {
            DrivingStateManager drivingStateManager = this.drivingStateManager;
            Context context = getContext();
            drivingStateManager.start(context);
            SubscriptionManager subscriptionManager = this.subscriptionManager;
            Subscription updateSubscription = Parking4411BusKt.getBus4411Update().subscribe(new Action1() {
                @Override
                public void call(Object value) {
                    Parking4411Update update = (Parking4411Update) value;
                    Parking4411MapButton.this.activeParkingSession = update.getActiveParkingSession();
                    Parking4411MapButton.this.isInParkingZone = update.isInParkingZone();
                    Parking4411MapButton.this.currentParkingZone = update.getCurrentParkingZone();
                    Parking4411MapButton button = Parking4411MapButton.this;
                    button.setImageResource(button.activeParkingSession != null ? R.drawable.parking_map_active
                            : R.drawable.parking_map_in_area);
                    Parking4411MapButton.this.updateVisibility();
                }
            });
            subscriptionManager.subscriptions.add(updateSubscription);
            Subscription locationSubscription = LocationBusHub.getBusRealTime().subscribe(new Action1() {
                @Override
                public void call(Object value) {
                    Location location = (Location) value;
                    Parking4411MapButton.this.userLocation = location;
                }
            });
            subscriptionManager.subscriptions.add(locationSubscription);
        }
    }
    
    @java.lang.Override()
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptionManager.unsubscribeAll();
        drivingStateManager.stop();
    }
    
    private final boolean shouldViewBeVisible() {
        if (forceHidden) {
            return false;
        }
        PrefValue<Boolean> parkingFeature = PreferenceKeys.parkingEnabled;
        Context context = getContext();
        // Shown for an active session, or when stopped in a parking zone with session suggestions enabled
        return parkingFeature.getBoolean(context)
                && (isInParkingZone && userHasStoppedDriving
                        && AppPreferences.getBoolean(getContext(), AppPreferences.parkingActiveSessionSuggestionEnabled)
                        || activeParkingSession != null);
    }
    
    public final void updateVisibility() {
        if (shouldViewBeVisible()) {
            setVisibility(View.VISIBLE);
            // The defaults: the margin counts, no offset, no end callback
            ViewAnimationsKt.animateSlide(this, SlideDirection.SLIDE_IN_RIGHT, true, 0, null);
        } else {
            ViewAnimationsKt.animateSlide(this, SlideDirection.SLIDE_OUT_RIGHT, true, 0, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    Parking4411MapButton.this.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
            });
        }
    }
    
    public Parking4411MapButton(@org.jetbrains.annotations.NotNull()
    final android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drivingStateManager = new DrivingStateManager(3000L, 5, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean stoppedDriving) {
                Parking4411MapButton button = Parking4411MapButton.this;
                button.userHasStoppedDriving = stoppedDriving;
                button.updateVisibility();
                return Unit.INSTANCE;
            }
        });
        if (AppVariant.supportsParking()) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    context.startActivity(ParkingIntents.createParkingIntent(context, "OpenParkingLocationFragment"));
                    EventLogger.INSTANCE.log("parking4411 - open",
                            new StringParam("activeSession", Parking4411MapButton.this.activeParkingSession != null ? "true" : "false"),
                            new StringParam("source", "map"));
                }
            });
        }
    }

    public Parking4411MapButton(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
            DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }
    
    public Parking4411MapButton(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        this(context, null, 0, 6, null);
    }
    
    public Parking4411MapButton(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
