/*
 * A multi-size text view whose three text colors (before, center and after) and background switch
 * between day and night values. These values are read from the NightmodeMultiSizeTextView
 * styleable during construction, and the current DriveSession night-mode state is applied at once.
 * While attached outside edit mode, the view subscribes to the night-mode bus and re-applies the
 * values for each emitted Boolean. Detaching unsubscribes everything held in its
 * SubscriptionManager, and each attach makes a new subscription.
 */
package nl.talririx.fmcore.views.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.state.DriveSession;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.views.MultiSizeTextView;

import rx.Subscription;
import rx.functions.Action1;

public final class NightModeMultiSizeTextView extends MultiSizeTextView {
    public Drawable dayTimeDrawable;
    public Drawable nightTimeDrawable;
    public final SubscriptionManager subscriptions = new SubscriptionManager();
    /**
     * Each color stays -1 unless attributes are given; the one-argument constructor passes null
     * attributes, so all six remain -1.
     */
    public int beforeDayTimeTextColor = -1;
    public int beforeNightTimeTextColor = -1;
    public int centerDayTimeTextColor = -1;
    public int centerNightTimeTextColor = -1;
    public int afterDayTimeTextColor = -1;
    public int afterNightTimeTextColor = -1;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            SubscriptionManager manager = this.subscriptions;
            // The raw Action1 receives Object, so each bus value is cast to Boolean; any other
            // type would throw ClassCastException.
            Subscription subscription = NightmodeBus.getBusNightmodeActive().subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    Boolean nightmodeActive = (Boolean) o;
                    updateNightmodeAttributes(nightmodeActive.booleanValue());
                }
            });
            // Kept in the manager so onDetachedFromWindow can unsubscribe it.
            manager.subscriptions.add(subscription);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.unsubscribeAll();
    }

    /**
     * Each color that actually changes triggers updateContent. The background is then set and
     * updateContent runs once more unconditionally, so one call runs it between one and four
     * times. A background attribute that was not set yields a null drawable, which clears the
     * background.
     */
    public final void updateNightmodeAttributes(boolean nightmodeActive) {
        int beforeColor = nightmodeActive ? beforeNightTimeTextColor : beforeDayTimeTextColor;
        if (beforeTextColor != beforeColor) {
            beforeTextColor = beforeColor;
            updateContent();
        }
        int centerColor = nightmodeActive ? centerNightTimeTextColor : centerDayTimeTextColor;
        if (centerTextColor != centerColor) {
            centerTextColor = centerColor;
            updateContent();
        }
        int afterColor = nightmodeActive ? afterNightTimeTextColor : afterDayTimeTextColor;
        if (afterTextColor != afterColor) {
            afterTextColor = afterColor;
            updateContent();
        }
        setBackground(nightmodeActive ? nightTimeDrawable : dayTimeDrawable);
        updateContent();
    }

    public NightModeMultiSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no attributes nothing is read and no initial update runs, leaving colors at -1 and
        // both drawables null.
        if (attrs != null) {
            TypedArray array = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.NightmodeMultiSizeTextView, 0, 0);
            try {
                // Each color falls back to the current text color, so an unset attribute keeps the
                // inherited color in that mode.
                beforeDayTimeTextColor = array.getColor(R.styleable.NightmodeMultiSizeTextView_beforeDayTimeColor, getCurrentTextColor());
                beforeNightTimeTextColor = array.getColor(R.styleable.NightmodeMultiSizeTextView_beforeNightTimeColor, getCurrentTextColor());
                centerDayTimeTextColor = array.getColor(R.styleable.NightmodeMultiSizeTextView_centerDayTimeColor, getCurrentTextColor());
                centerNightTimeTextColor = array.getColor(R.styleable.NightmodeMultiSizeTextView_centerNightTimeColor, getCurrentTextColor());
                afterDayTimeTextColor = array.getColor(R.styleable.NightmodeMultiSizeTextView_afterDayTimeColor, getCurrentTextColor());
                afterNightTimeTextColor = array.getColor(R.styleable.NightmodeMultiSizeTextView_afterNightTimeColor, getCurrentTextColor());
                dayTimeDrawable = array.getDrawable(R.styleable.NightmodeMultiSizeTextView_dayTimeBackground);
                nightTimeDrawable = array.getDrawable(R.styleable.NightmodeMultiSizeTextView_nightTimeBackground);
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading an attribute
                // throws.
                array.recycle();
            }
            // Applies the current state right away, so the view looks right before the bus emits
            // anything.
            updateNightmodeAttributes(DriveSession.nightModeActive);
        }
    }

    public NightModeMultiSizeTextView(Context context) {
        this(context, null);
    }
}
