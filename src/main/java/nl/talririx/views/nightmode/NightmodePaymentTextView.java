/*
 * Text view that swaps its text color, background and compound drawables between a day variant and
 * a night variant. The constructor reads every variant from XML attributes and applies them once
 * through updateNightmodeAttributes. Afterwards, while the view is attached, each NightmodeBus
 * emission calls the same method through onNightmodeChanged. That method stores the active flag in
 * mNightmodeActive, which onDraw reads to set the text color again before each draw. Subscriptions
 * made on attach are released on detach.
 */
package nl.talririx.views.nightmode;

import rx.functions.Action1;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.eventbus.Subscriptions;
import app.state.DriveSession;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

public class NightmodePaymentTextView extends AppCompatTextView {
    public final Subscriptions busSubscriptions = new Subscriptions();

    /**
     * -1 is opaque white. These values only remain when no attributes are given, because the
     * constructor otherwise defaults the text colors to the current text color and the
     * background colors to transparent.
     */
    public int mDayTimeTextColor = -1;
    public int mNightTimeTextColor = -1;
    public int mDayTimeBackgroundColor = -1;
    public int mNightTimeBackgroundColor = -1;

    /**
     * Background drawables for the two modes. They are used only as a pair; otherwise the
     * background colors apply.
     */
    public Drawable mDayTimeDrawable;
    public Drawable mNightTimeDrawable;

    /**
     * Compound drawables for each side. A side may be left null in both modes, and it then shows
     * nothing.
     */
    public Drawable dayTimeDrawableLeft;
    public Drawable nightTimeDrawableLeft;
    public Drawable dayTimeDrawableRight;
    public Drawable nightTimeDrawableRight;
    public Drawable dayTimeDrawableTop;
    public Drawable nightTimeDrawableTop;
    public Drawable dayTimeDrawableBottom;
    public Drawable nightTimeDrawableBottom;

    /**
     * This starts from DriveSession.serviceRunning so that onDraw picks a text color before any
     * update call, for example when the view is built without attributes.
     */
    private boolean mNightmodeActive = DriveSession.serviceRunning;

    public NightmodePaymentTextView(Context context) {
        this(context, null);
    }

    public NightmodePaymentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NightmodePaymentTextView, 0, 0);
            try {
                // An unset text color keeps the text color the base view already resolved from
                // attrs. If neither is set, day and night text then match.
                mDayTimeTextColor = ta.getColor(R.styleable.NightmodePaymentTextView_dayTimeColor, getCurrentTextColor());
                mNightTimeTextColor = ta.getColor(R.styleable.NightmodePaymentTextView_nightTimeColor, getCurrentTextColor());

                mDayTimeBackgroundColor = ta.getColor(R.styleable.NightmodePaymentTextView_dayTimeBackgroundColor, Color.TRANSPARENT);
                mNightTimeBackgroundColor = ta.getColor(R.styleable.NightmodePaymentTextView_nightTimeBackgroundColor, Color.TRANSPARENT);

                mDayTimeDrawable = ta.getDrawable(R.styleable.NightmodePaymentTextView_dayTimeDrawable);
                mNightTimeDrawable = ta.getDrawable(R.styleable.NightmodePaymentTextView_nightTimeDrawable);

                this.dayTimeDrawableLeft = ta.getDrawable(R.styleable.NightmodePaymentTextView_dayTimeDrawableLeft);
                this.nightTimeDrawableLeft = ta.getDrawable(R.styleable.NightmodePaymentTextView_nightTimeDrawableLeft);
                this.dayTimeDrawableRight = ta.getDrawable(R.styleable.NightmodePaymentTextView_dayTimeDrawableRight);
                this.nightTimeDrawableRight = ta.getDrawable(R.styleable.NightmodePaymentTextView_nightTimeDrawableRight);
                this.dayTimeDrawableTop = ta.getDrawable(R.styleable.NightmodePaymentTextView_dayTimeDrawableTop);
                this.nightTimeDrawableTop = ta.getDrawable(R.styleable.NightmodePaymentTextView_nightTimeDrawableTop);
                this.dayTimeDrawableBottom = ta.getDrawable(R.styleable.NightmodePaymentTextView_dayTimeDrawableBottom);
                this.nightTimeDrawableBottom = ta.getDrawable(R.styleable.NightmodePaymentTextView_nightTimeDrawableBottom);

            } finally {
                ta.recycle();
            }
            // This runs only when attrs is present. A view made without attributes first gets its
            // background and compound drawables from a bus emission after attach.
            updateNightmodeAttributes(DriveSession.serviceRunning);
        }
    }

    public static final void onNightmodeChanged(NightmodePaymentTextView view, boolean nightmodeActive) {
        view.updateNightmodeAttributes(nightmodeActive);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bus is not subscribed in the layout editor, and detaching releases this
        // subscription.
        if (!isInEditMode()) {
            busSubscriptions.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(new Action1() {
                @Override
                public void call(Object nightmodeActive) {
                    // Unboxing requires the emitted value to be a non-null Boolean.
                    NightmodePaymentTextView.onNightmodeChanged(NightmodePaymentTextView.this, (Boolean) nightmodeActive);
                }
            }));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        busSubscriptions.unsubscribeAll();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The text color is chosen again on every draw from the last value passed to
        // updateNightmodeAttributes.
        setTextColor(mNightmodeActive ?
                this.mNightTimeTextColor : this.mDayTimeTextColor);
        super.onDraw(canvas);
    }

    /**
     * Updates styling and background based on nightmode status.
     */
    public final void updateNightmodeAttributes(boolean nightmodeActive) {
        //Get appropriate colors
        mNightmodeActive = nightmodeActive;
        // Picks the text color for the given mode. It is applied here and again on each onDraw
        // from mNightmodeActive.
        int strokeColor = nightmodeActive ? mNightTimeTextColor : mDayTimeTextColor;

        //Update style
        setTextColor(strokeColor);

        // Example: if only mNightTimeDrawable is set, both modes use the background color pair
        // instead.
        if (mDayTimeDrawable != null && mNightTimeDrawable != null) {
            setBackgroundDrawable(nightmodeActive ? mNightTimeDrawable : mDayTimeDrawable);
        } else {
            // The background color is set only when no background drawable pair is configured.
            int backgroundColor = nightmodeActive ? mNightTimeBackgroundColor : mDayTimeBackgroundColor;
            setBackgroundColor(backgroundColor);
        }

        // Set compound drawables
        boolean dayTimeSet =
                (dayTimeDrawableLeft != null && nightTimeDrawableLeft != null)
                        || (dayTimeDrawableRight != null && nightTimeDrawableRight != null)
                        || (dayTimeDrawableTop != null && nightTimeDrawableTop != null)
                        || (dayTimeDrawableBottom != null && nightTimeDrawableBottom != null);

        // True when at least one side has both a day and a night drawable. All four sides of the
        // chosen mode are then applied, so a side with only one variant shows it in that mode and
        // nothing in the other. When no side is paired, the compound drawables are left untouched.
        if (dayTimeSet) {
            if (nightmodeActive) {
                setCompoundDrawablesWithIntrinsicBounds(nightTimeDrawableLeft, nightTimeDrawableTop, nightTimeDrawableRight, nightTimeDrawableBottom);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(dayTimeDrawableLeft, dayTimeDrawableTop, dayTimeDrawableRight, dayTimeDrawableBottom);
            }
        }
        // Requests a redraw so that onDraw reapplies the text color from the updated flag.
        invalidate();
    }


}
