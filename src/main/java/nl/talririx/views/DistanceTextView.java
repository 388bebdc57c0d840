package nl.talririx.views;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;

import app.location.LocationBusHub;
import app.eventbus.EventObservable;
import app.drivemode.view.DistanceUpdateAction;
import app.drivemode.view.FunctionCallbackAdapter;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import rx.Subscription;

import org.jetbrains.anko.AsyncKt;

/**
 * Displays the distance between the current user location and a configured location.
 *
 * - To disable updates, call: 'enableUpdates(false)'
 */
@Metadata(
	mv = {1, 1, 16}, d1 = {
	"\u0000<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0010\b\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0007\u0018\u0000 $2\u00020\u0001:\u0001$B\u001b\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020\bJ\b\u0010 \u001a\u00020\u001eH\u0014J\b\u0010!\u001a\u00020\u001eH\u0014J\u0010\u0010\"\u001a\u00020\u001e2\u0006\u0010#\u001a\u00020\u0010H\u0002R\u001a\u0010\u0007\u001a\u00020\bX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\u0000R(\u0010\u0011\u001a\u0004\u0018\u00010\u00102\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010@FX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u000e\u0010\u0016\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\u0000R$\u0010\u0017\u001a\u00020\b2\u0006\u0010\u000f\u001a\u00020\b@FX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0018\u0010\n\"\u0004\b\u0019\u0010\fR\u000e\u0010\u001a\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u001b\u001a\u00020\u001cX\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006%"
}, d2 = {
	"Lnl/talririx/views/DistanceTextView;",
	"Lnl/talririx/fmcore/views/nightmode/NightmodeTextView;",
	"context",
	"Landroid/content/Context;",
	"attrs",
	"Landroid/util/AttributeSet;",
	"(Landroid/content/Context;Landroid/util/AttributeSet;)V",
	"alwaysShowDistanceLabel",
	"",
	"getAlwaysShowDistanceLabel",
	"()Z",
	"setAlwaysShowDistanceLabel",
	"(Z)V",
	"currentLocationSubscription",
	"Lrx/Subscription;",
	"value",
	"Landroid/location/Location;",
	"distanceLocation",
	"getDistanceLocation",
	"()Landroid/location/Location;",
	"setDistanceLocation",
	"(Landroid/location/Location;)V",
	"doubleCheckUserPassedLocation",
	"forceShowTextNow",
	"getForceShowTextNow",
	"setForceShowTextNow",
	"hasUserPassedLocation",
	"previousCalculatedDistance",
	"",
	"enableUpdates",
	"",
	"enable",
	"onAttachedToWindow",
	"onDetachedFromWindow",
	"onLocationUpdate",
	"location",
	"Companion",
	"app_prodVTrafficRelease"
}
)
public final class DistanceTextView extends NightmodeTextView {
	public Subscription currentLocationSubscription;
	public Location distanceLocation;
	public boolean hasUserPassedLocation;
	public boolean doubleCheckUserPassedLocation = true;
	public int previousCalculatedDistance = Integer.MAX_VALUE;
	public boolean forceShowTextNow;
	public boolean alwaysShowDistanceLabel;

	public final void setDistanceLocation(Location value) {
		if(value != null) {
			if(!Intrinsics.areEqual(this.distanceLocation, value)) {
				this.distanceLocation = value;
				this.previousCalculatedDistance = Integer.MAX_VALUE;
				this.hasUserPassedLocation = false;
				this.alwaysShowDistanceLabel = false;
				this.doubleCheckUserPassedLocation = true;
			}
		} else {
			this.distanceLocation = null;
		}

	}

	public final void enableUpdates(boolean enable) {
		if(enable) {
			if(this.currentLocationSubscription == null) {
				EventObservable busObservable = LocationBusHub.getBus250M();
				final class LocationUpdater extends FunctionReference implements Function1 {
					LocationUpdater(DistanceTextView receiver) {
						super(1, receiver);
					}

					@Override
					public final String getName() {
						return "onLocationUpdate";
					}

					@Override
					public final KDeclarationContainer getOwner() {
						return Reflection.getOrCreateKotlinClass(DistanceTextView.class);
					}

					@Override
					public final String getSignature() {
						return "onLocationUpdate(Landroid/location/Location;)V";
					}

					@Override
					public Unit invoke(Object location$) {
						Location location = (Location) location$;
						this.onLocationUpdate(location);
						return Unit.INSTANCE;
					}

					public final void onLocationUpdate(Location currentLocation) {
						DistanceTextView distanceView = (DistanceTextView)this.receiver;
						if(distanceView.distanceLocation != null) {
							AsyncKt.doAsync(distanceView,  null,  new DistanceUpdateAction(distanceView, currentLocation));
						}

					}
				}

				LocationUpdater updater = new LocationUpdater(this);
				this.currentLocationSubscription = busObservable.subscribe(new FunctionCallbackAdapter(updater));
			}
		} else {
			Subscription subscription = this.currentLocationSubscription;
			if(subscription != null) {
				subscription.unsubscribe();
			}

			this.currentLocationSubscription = null;
		}

	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(!this.isInEditMode()) {
			this.enableUpdates(true);
		} else {
			this.setText("2.5 km");
		}

	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Subscription subscription = this.currentLocationSubscription;
		if(subscription != null) {
			subscription.unsubscribe();
		}

		this.currentLocationSubscription = null;
	}


	public DistanceTextView(Context context) {
		this(context, null, 2, null);
	}

	public DistanceTextView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attrs);
	}

	public DistanceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
