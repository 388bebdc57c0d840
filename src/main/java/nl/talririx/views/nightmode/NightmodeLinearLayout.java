/*
 * Linear layout that switches its background between day and night, preferring a drawable pair,
 * then a color pair, then transparent as a last resort. The attribute constructor reads both pairs
 * and applies DriveSession.serviceRunning. The setters load a drawable by resource id and reapply
 * the same flag. While attached, updateBackground listens on the night-mode bus, and detaching
 * releases the subscriptions.
 */
package nl.talririx.views.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.eventbus.Subscriptions;
import app.state.DriveSession;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

public class NightmodeLinearLayout extends LinearLayout {
    public final Subscriptions subscriptions = new Subscriptions();
    /**
     * Boxed so updateBackground can treat null as unset; every constructor stores 0, so they start
     * non-null.
     */
    public Integer dayTimeBackgroundColor;
    public Integer nightTimeBackgroundColor;
    public Drawable dayTimeBackgroundDrawable;
    public Drawable nightTimeBackgroundDrawable;

    /**
     * Does not call updateBackground, so no day or night background is applied until a setter runs
     * or the bus emits after attach.
     */
    public NightmodeLinearLayout(Context context) {
        super(context);
        dayTimeBackgroundColor = 0;
        nightTimeBackgroundColor = 0;
        dayTimeBackgroundDrawable = null;
        nightTimeBackgroundDrawable = null;
    }

    public NightmodeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dayTimeBackgroundColor = 0;
        nightTimeBackgroundColor = 0;
        dayTimeBackgroundDrawable = null;
        nightTimeBackgroundDrawable = null;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NightmodeLinearLayout, 0, 0);

        try {
            // A missing attribute keeps Color.TRANSPARENT, the same 0 the fields held before.
            dayTimeBackgroundColor = a.getColor(R.styleable.NightmodeLinearLayout_dayTimeBackgroundColor, Color.TRANSPARENT);
            nightTimeBackgroundColor = a.getColor(R.styleable.NightmodeLinearLayout_nightTimeBackgroundColor, Color.TRANSPARENT);
            dayTimeBackgroundDrawable = a.getDrawable(R.styleable.NightmodeLinearLayout_dayTimeBackgroundDrawable);
            nightTimeBackgroundDrawable = a.getDrawable(R.styleable.NightmodeLinearLayout_nightTimeBackgroundDrawable);
        } finally {
            a.recycle();
        }

        updateBackground(DriveSession.serviceRunning);
    }

    public final void updateBackground(boolean nightModeActive) {
        if (dayTimeBackgroundDrawable != null && nightTimeBackgroundDrawable != null) {
            setBackground(nightModeActive ? nightTimeBackgroundDrawable : dayTimeBackgroundDrawable);
        } else if (dayTimeBackgroundColor != null && nightTimeBackgroundColor != null) {
            setBackgroundColor(nightModeActive ? nightTimeBackgroundColor : dayTimeBackgroundColor);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /**
     * Takes a drawable resource id and reapplies the background. The night drawable must also be
     * set before drawables replace the colors.
     */
    public void setDayTimeBackgroundDrawable(Integer dayTimeBackgroundDrawable) {
        this.dayTimeBackgroundDrawable = getContext().getDrawable(dayTimeBackgroundDrawable);
        updateBackground(DriveSession.serviceRunning);
    }

    public void setNightTimeBackgroundDrawable(Integer nightTimeBackgroundDrawable) {
        this.nightTimeBackgroundDrawable = getContext().getDrawable(nightTimeBackgroundDrawable);
        updateBackground(DriveSession.serviceRunning);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!this.isInEditMode()) {
            // The subscription is kept so onDetachedFromWindow can release it; each attach adds a
            // new one.
            subscriptions.subscriptions.add(NightmodeBus.getBusNightmodeActive()
                        .subscribe(this::updateBackground));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Runs in edit mode as well, where attach added nothing.
        subscriptions.unsubscribeAll();
    }
}
