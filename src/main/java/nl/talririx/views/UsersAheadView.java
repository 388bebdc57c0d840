/*
 * Shows a bar with a users-ahead count and a road/hmp label, and decides whether the whole bar is
 * visible. While attached to a window it listens on several buses: users-ahead counts, parking
 * updates (only when parking is enabled), country changes and road info. Each listener stores its
 * data in a field, then redraws through updateUsersAhead, updateRoadAndHmp and/or
 * updateVisibility. A DrivingStateManager flips isDriving through its callback, which also feeds
 * updateVisibility. Subscriptions and the driving manager start in onAttachedToWindow and stop in
 * onDetachedFromWindow, and UsersAheadManager.active follows that attached state.
 */
package nl.talririx.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.R;
import nl.talririx.common.PrivacySettings;
import app.model.enums.UserCountries;
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle;
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus;
import app.utils.LoggerProvider;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.state.DirectionState;
import app.state.RouteIds;
import app.alert.OrientationUtils;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import app.driving.DrivingStateManager;
import app.usersahead.UsersAheadManager;
import nl.talririx.services.parking.Parking4411BusKt;
import nl.talririx.services.parking.Parking4411Update;

import rx.functions.Action1;

public final class UsersAheadView extends RelativeLayout {
    /**
     * Lazily created cache of child views keyed by resource id, filled by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    public boolean isDriving;
    public boolean isParkingDashboardViewVisible;
    /**
     * Last count received from the users-ahead bus; it starts at 0, so a shown label reads "0"
     * until the first event.
     */
    public int lastKnownUsersAhead;
    /**
     * Non-null from the start, so updateVisibility can read it before any parking event arrives.
     * It keeps this initial value when parking is disabled, because then no parking subscription
     * is made.
     */
    public Parking4411Update lastParking4411Update = new Parking4411Update(false, null, null);
    /**
     * Started on attach and stopped on detach; its callback sets isDriving and re-runs
     * updateVisibility.
     */
    public final DrivingStateManager drivingStateRunnable;
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();
    /**
     * Read once from the styleable in the constructor; when true, the bar may show even with an
     * empty road label.
     */
    public boolean isAboveSmiley;

    /**
     * Returns the child with the given id, looking it up once and reusing it afterwards. A missing
     * view is stored as null, and a null hit counts as a miss, so it is looked up again on each
     * call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    public UsersAheadView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The callback receives the stationary flag, so isDriving is its negation. For example,
        // invoke(false) makes isDriving true, so without an active session the parking dashboard
        // counts as hidden and the bar may appear.
        this.drivingStateRunnable = new DrivingStateManager(3000L, 5, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isStationary) {
                UsersAheadView.this.isDriving = !isStationary;
                UsersAheadView.this.updateVisibility();
                return Unit.INSTANCE;
            }
        });
        // Inflation must come before updateUsersAhead and updateVisibility below, since both look
        // up the inflated children.
        View.inflate(context, com.vtrafic.app.R.layout.view_users_ahead, this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.UsersAheadView);
        // Index 0 of the UsersAheadView styleable, defaulting to false; the TypedArray is recycled
        // right after this single read.
        this.isAboveSmiley = obtainStyledAttributes.getBoolean(0, false);
        obtainStyledAttributes.recycle();
        updateUsersAhead();
        updateVisibility();
    }

    /**
     * Shows the count and attaches the info-dialog click listener only when
     * UserCountries.isGermany reports true for RouteIds.currentId; otherwise the text becomes
     * INVISIBLE and keeps its layout space. A new listener is attached on every call.
     */
    public final void updateUsersAhead() {
        if (UserCountries.isGermany(RouteIds.currentId)) {
            NightmodeTextView nightmodeTextView = (NightmodeTextView) _$_findCachedViewById(R.id.usersAhead);
            nightmodeTextView.setVisibility(View.VISIBLE);
            NightmodeTextView nightmodeTextView2 = (NightmodeTextView) _$_findCachedViewById(R.id.usersAhead);
            nightmodeTextView2.setText(String.valueOf(this.lastKnownUsersAhead));
            ((NightmodeTextView) _$_findCachedViewById(R.id.usersAhead)).setOnClickListener(new UsersAheadInfoListener((NightmodeTextView) _$_findCachedViewById(R.id.usersAhead)));
            return;
        }
        NightmodeTextView nightmodeTextView3 = (NightmodeTextView) _$_findCachedViewById(R.id.usersAhead);
        nightmodeTextView3.setVisibility(View.INVISIBLE);
    }

    /**
     * Decides whether the parking dashboard is visible (an active parking session, or being in a
     * parking zone while not driving) and hides this view's root whenever it is, or in landscape.
     * Example: no session, in a zone and isDriving false gives isParkingDashboardViewVisible true,
     * so root is GONE. The same with isDriving true lets root show in portrait if isAboveSmiley is
     * set or the road label has text.
     */
    public final void updateVisibility() {
        boolean parkingViewVisible;
        boolean notDrivingInZone = true;
        if (this.lastParking4411Update.getActiveParkingSession() != null) {
            parkingViewVisible = true;
        } else {
            if (!this.lastParking4411Update.isInParkingZone() || this.isDriving) {
                notDrivingInZone = false;
            }
            parkingViewVisible = notDrivingInZone;
        }
        this.isParkingDashboardViewVisible = parkingViewVisible;
        // Looked up with plain findViewById, not through the cache.
        View rootView = findViewById(com.vtrafic.app.R.id.root);
        // The root collapses by default and is shown only when
        // every condition holds.
        int rootVisibility = View.GONE;
        if (OrientationUtils.isPortrait(getContext()) && !this.isParkingDashboardViewVisible) {
            if (this.isAboveSmiley) {
                rootVisibility = View.VISIBLE;
            } else {
                NightmodeTextView nightmodeTextView = (NightmodeTextView) _$_findCachedViewById(R.id.roadAndHmp);
                CharSequence text = nightmodeTextView.getText();
                if (!(text == null || text.length() == 0)) {
                    rootVisibility = View.VISIBLE;
                }
            }
        }
        rootView.setVisibility(rootVisibility);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DrivingStateManager drivingStateManager = this.drivingStateRunnable;
        Context context = getContext();
        drivingStateManager.start(context);
        this.subscriptionManager.subscriptions.add(RoadInfoBus.getBusUsersAhead().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer usersAheadCount) {
                UsersAheadView.this.lastKnownUsersAhead = usersAheadCount;
                UsersAheadView.this.updateUsersAhead();
                UsersAheadView.this.updateVisibility();
            }
        }));
        // Without this subscription lastParking4411Update never changes, so the parking condition
        // in updateVisibility stays at its initial value.
        if (PrivacySettings.isParkingEnabled()) {
            this.subscriptionManager.subscriptions.add(Parking4411BusKt.getBus4411Update().subscribe(new Action1<Parking4411Update>() {
                @Override
                public void call(Parking4411Update parking4411Update) {
                    UsersAheadView.this.lastParking4411Update = parking4411Update;
                    UsersAheadView.this.updateVisibility();
                }
            }));
        }
        // A country change only re-evaluates the users-ahead label; it does not call
        // updateVisibility.
        this.subscriptionManager.subscriptions.add(LoggerProvider.INSTANCE.getCountryChangedCache().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer value) {
                UsersAheadView.this.updateUsersAhead();
            }
        }));
        this.subscriptionManager.subscriptions.add(RoadInfoBus.getBusRoadInfo().subscribe(new Action1<RoadInfoBundle>() {
            @Override
            public void call(RoadInfoBundle roadInfoBundle) {
                // The bundle's road and hmp go through the same formatting as the initial seed.
                // Visibility is then recomputed because it depends on whether the label is empty.
                UsersAheadView.this.updateRoadAndHmp(roadInfoBundle.getRoad(), roadInfoBundle.getHmpFloat());
                UsersAheadView.this.updateVisibility();
            }
        }));
        UsersAheadManager.active = true;
        updateRoadAndHmp(DirectionState.label, DirectionState.speedKmh);
    }

    @Override
    public void onDetachedFromWindow() {
        this.drivingStateRunnable.stop();
        UsersAheadManager.active = false;
        this.subscriptionManager.unsubscribeAll();
        super.onDetachedFromWindow();
    }

    /**
     * Builds the label from four cases. When both road and hmp are present, the road_users_ahead
     * format string is used. With only a road, the road is shown unless it is the literal text
     * "null". With only hmp, it is shown with one decimal: 12.34f becomes "12.3", and Locale.US
     * keeps the dot. Anything else gives an empty label, and the shadow bar follows the result.
     */
    public final void updateRoadAndHmp(String road, Float hmp) {
        String label;
        boolean isRoadEmpty = road == null || road.length() == 0;
        if (!isRoadEmpty && hmp != null) {
            Locale locale = Locale.US;
            String string = getContext().getString(com.vtrafic.app.R.string.road_users_ahead);
            label = String.format(locale, string, road, hmp);
        } else if (!isRoadEmpty && hmp == null && !Intrinsics.areEqual(road, "null")) {
            // Only the road is known
            label = road;
        } else if (isRoadEmpty && hmp != null) {
            label = String.format(Locale.US, "%.1f", hmp);
        } else {
            label = "";
        }
        // updateVisibility reads this same text view, so callers that change the label should call
        // updateVisibility afterwards.
        NightmodeTextView nightmodeTextView = (NightmodeTextView) _$_findCachedViewById(R.id.roadAndHmp);
        nightmodeTextView.setText(label);
        ShadowBarLayout shadowBarLayout = (ShadowBarLayout) _$_findCachedViewById(R.id.shadowBar);
        NightmodeTextView nightmodeTextView2 = (NightmodeTextView) _$_findCachedViewById(R.id.roadAndHmp);
        CharSequence text = nightmodeTextView2.getText();
        boolean isLabelEmpty = false;
        if (text == null || text.length() == 0) {
            isLabelEmpty = true;
        }
        // INVISIBLE: the shadow bar keeps its space while the label is empty.
        shadowBarLayout.setVisibility(isLabelEmpty ? View.INVISIBLE : View.VISIBLE);
    }
}
