/*
 * A circular image view that shows a day or night drawable. When either drawable is missing, it
 * falls back to a day or night resource. Drawables come from styled attributes or from the Bitmap
 * setters, and each setter reapplies the state. The constructor and the setters use
 * DriveSession.serviceRunning as the night flag. An attached view that is not in a layout preview
 * follows NightmodeBus values, and detaching passes the stored subscriptions to unsubscribeAll.
 */
package nl.talririx.views.nightmode;

import rx.Subscription;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import app.eventbus.Subscriptions;
import app.state.DriveSession;

/**
 * This view has an option for nighttime coloring as well (next to day time
 * coloring).
 */
public final class NightmodeCircleImageView extends CircleImageView {

    public final Subscriptions subscriptions = new Subscriptions();

    /**
     * These are resource ids, not colour values, because they are passed to setImageResource; both
     * default to the android transparent colour resource.
     */
    public int dayTimeColor = android.R.color.transparent;
    public int nightTimeColor = android.R.color.transparent;

    @Nullable
    public Drawable dayTimeDrawable;
    @Nullable
    public Drawable nightTimeDrawable;

    public NightmodeCircleImageView(Context context) {
        this(context, null);
    }

    public NightmodeCircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.NightmodeCircleImageView,
                    0, 0);
            try {
                // getDrawable returns null for an absent attribute, which sends
                // updateNightmodeAttributes to the resource fallback.
                dayTimeDrawable = a.getDrawable(R.styleable.NightmodeCircleImageView_dayTimeDrawable);
                nightTimeDrawable = a.getDrawable(R.styleable.NightmodeCircleImageView_nightTimeDrawable);

                dayTimeColor = a.getResourceId(R.styleable.NightmodeCircleImageView_dayTimeColor, android.R.color.transparent);
                nightTimeColor = a.getResourceId(R.styleable.NightmodeCircleImageView_nightTimeColor, android.R.color.transparent);
            } finally {
                a.recycle();
            }
        }

        updateNightmodeAttributes(DriveSession.serviceRunning);
    }

    public final void updateNightmodeAttributes(boolean nightmodeActive) {

        // Both drawables must be present. After only setDayTimeDrawable, the night drawable is
        // still null, so even in day mode the view shows the dayTimeColor resource instead of the
        // new bitmap.
        if (dayTimeDrawable != null && nightTimeDrawable != null) {
            setImageDrawable((nightmodeActive) ? nightTimeDrawable : dayTimeDrawable);
        } else {
            setImageResource((nightmodeActive) ? nightTimeColor : dayTimeColor);
        }

        invalidate();
    }

    public final void setDayTimeDrawable(@NonNull Bitmap dayTimeDrawable) {
        // The bitmap is wrapped with this view's resources, so it takes the screen density.
        this.dayTimeDrawable = new BitmapDrawable(this.getResources(), dayTimeDrawable);
        updateNightmodeAttributes(DriveSession.serviceRunning);
    }

    public final void setNightTimeDrawable(@NonNull Bitmap nightTimeDrawable) {
        this.nightTimeDrawable = new BitmapDrawable(this.getResources(), nightTimeDrawable);
        updateNightmodeAttributes(DriveSession.serviceRunning);
    }

    // Lifecycle

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped in edit mode, so layout previews never subscribe to the bus.
        if (!this.isInEditMode()) {
            Subscription s = NightmodeBus.getBusNightmodeActive()
                    .subscribe((isActive) -> {
                        updateNightmodeAttributes(isActive);
                    });
            subscriptions.subscriptionList.add(s);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.unsubscribeAll();
    }
}
