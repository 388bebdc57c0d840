/*
 * Scroll container whose background switches between a day look and a night look. The constructor
 * reads the colors and drawables from XML attributes, and the initial look follows
 * DriveSession.serviceRunning. While the view is attached to a window, it subscribes to
 * NightmodeBus so that each emitted flag reapplies the background through updateBackground.
 * Detaching releases those subscriptions.
 */
package nl.talririx.views.nightmode;

import rx.functions.Action1;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.eventbus.Subscriptions;
import app.state.DriveSession;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

public final class NightmodeNestedScrollView extends androidx.core.widget.NestedScrollView {
    public final Subscriptions busSubscriptions = new Subscriptions();

    public int dayTimeBackgroundColor;
    public int nightTimeBackgroundColor;
    public Drawable dayTimeBackgroundDrawable;
    public Drawable nightTimeBackgroundDrawable;

    public NightmodeNestedScrollView(Context context) {
        this(context, null);
    }

    public NightmodeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Missing colors default to 0, which is fully transparent.
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NightmodeNestedScrollView, 0, 0);
            try {
                dayTimeBackgroundColor = ta.getColor(R.styleable.NightmodeNestedScrollView_dayTimeBackgroundColor, 0);
                nightTimeBackgroundColor = ta.getColor(R.styleable.NightmodeNestedScrollView_nightTimeBackgroundColor, 0);

                dayTimeBackgroundDrawable = ta.getDrawable(R.styleable.NightmodeNestedScrollView_dayTimeBackgroundDrawable);
                nightTimeBackgroundDrawable = ta.getDrawable(R.styleable.NightmodeNestedScrollView_nightTimeBackgroundDrawable);
            } finally {
                ta.recycle();
            }
        }
        // This runs even when attrs is null, so a view created in code still gets a background
        // from the zero-valued colors.
        updateBackground(DriveSession.serviceRunning);
    }

    /**
     * A drawable pair is used only when both drawables are set. If only one is set, for example
     * only the day drawable, both modes fall back to the plain colors.
     */
    public final void updateBackground(boolean nightModeActive) {
        if (dayTimeBackgroundDrawable != null && nightTimeBackgroundDrawable != null) {
            setBackground(nightModeActive ? nightTimeBackgroundDrawable : dayTimeBackgroundDrawable);
        } else {
            setBackgroundColor(nightModeActive ? nightTimeBackgroundColor : dayTimeBackgroundColor);
        }
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bus is not subscribed in the layout editor. Each attach adds one subscription, and
        // the matching detach removes it.
        if (!isInEditMode()) {
            busSubscriptions.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(new Action1() {
                @Override
                public void call(Object nightmodeActive) {
                    // The emitted value is cast and unboxed, so it has to be a non-null Boolean.
                    onNightmodeChanged(NightmodeNestedScrollView.this, (Boolean) nightmodeActive);
                }
            }));
        }
    }

    public static final void onNightmodeChanged(NightmodeNestedScrollView view, boolean nightmodeActive) {
        view.updateBackground(nightmodeActive);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        busSubscriptions.unsubscribeAll();
    }
}
