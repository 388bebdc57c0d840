/*
 * Keeps a text view's text color, background and compound drawables in step with a day/night flag.
 * Values for both modes come from XML attributes in the two-argument constructor or from the color
 * setters, and updateTextColor applies the set chosen by its boolean argument. While attached to a
 * window, outside a layout editor, the view subscribes to NightmodeBus and routes each Boolean it
 * receives through dispatchNightmodeChange into updateTextColor. The subscription is released on
 * detach. Elsewhere the static DriveSession.serviceRunning flag stands for the mode: true picks
 * the night values.
 */
package nl.talririx.fmcore.views.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;


import nl.talririx.fmcore.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.state.DriveSession;

import rx.Subscription;
import rx.functions.Action1;

/**
 * TextView which listens to the {@link NightmodeBus} events to know when it has to switch to
 * daylight mode or nightmode. For the textColor, a textColor for both modes can be defined.
 */
public class NightmodeTextView extends AppCompatTextView {
    /**
     * Text colors for day and night. Both start as white and are replaced by the XML attributes
     * when the view is inflated with attributes.
     */
    @ColorInt
    public int mDayTimeTextColor = Color.WHITE;
    @ColorInt
    public int mNightTimeTextColor = Color.WHITE;

    /**
     * Background drawables, applied only when both are non-null; otherwise the background is left
     * as it is.
     */
    public Drawable mDayTimeDrawable;
    public Drawable mNightTimeDrawable;

    /**
     * Compound drawables for each side and mode. A side counts only when both its day and night
     * drawable are set, but once any side counts, all four sides of the chosen mode are applied,
     * so an unset side shows no drawable.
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
     * When non-null, onDraw uses this color instead of the day or night text color.
     */
    public Integer overrideTextColor;

    /**
     * Holds the bus subscription made in onAttachedToWindow so that onDetachedFromWindow can
     * release it.
     */
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();

    /**
     * Takes a color resource id, not a color value. It is resolved against the view's context and
     * applied at once using the current DriveSession state.
     */
    public final void setDayTimeTextColor(@ColorRes int color) {
        this.mDayTimeTextColor = androidx.core.content.ContextCompat.getColor(getContext(), color);

        updateTextColor(DriveSession.serviceRunning);
    }

    public final void setNightTimeTextColor(@ColorRes int color) {
        this.mNightTimeTextColor = androidx.core.content.ContextCompat.getColor(getContext(), color);

        updateTextColor(DriveSession.serviceRunning);
    }

    /**
     * Applies the text color, background and compound drawables of the requested mode, then
     * requests a redraw. onDraw sets the text color again from the override or from
     * DriveSession.serviceRunning before each draw, so the color set here only lasts if it agrees
     * with that flag.
     */
    public final void updateTextColor(boolean isNightMode) {
        this.setTextColor(isNightMode ? this.mNightTimeTextColor : this.mDayTimeTextColor);

        Drawable dayDrawable = this.mDayTimeDrawable;
        Drawable nightDrawable = this.mNightTimeDrawable;

        if (dayDrawable != null && nightDrawable != null)
            this.setBackgroundDrawable(isNightMode ? nightDrawable : dayDrawable);

        // Skipped when no side has a day/night pair, so compound drawables set by other means,
        // such as android:drawableLeft, stay in place.
        if (hasCompoundDrawables()) {
            if (isNightMode)
                this.setCompoundDrawablesWithIntrinsicBounds(nightTimeDrawableLeft, nightTimeDrawableTop, nightTimeDrawableRight, nightTimeDrawableBottom);
            else
                this.setCompoundDrawablesWithIntrinsicBounds(dayTimeDrawableLeft, dayTimeDrawableTop, dayTimeDrawableRight, dayTimeDrawableBottom);
        }

        invalidate();
    }

    /**
     * True if at least one side has both a day and a night drawable. For example, with only
     * dayTimeDrawableLeft and nightTimeDrawableTop set, the result is false.
     */
    public final boolean hasCompoundDrawables() {
        return (dayTimeDrawableLeft != null && nightTimeDrawableLeft != null) ||
                (dayTimeDrawableRight != null && nightTimeDrawableRight != null) ||
                (dayTimeDrawableTop != null && nightTimeDrawableTop != null) ||
                (dayTimeDrawableBottom != null && nightTimeDrawableBottom != null);
    }

    /**
     * Hides all compound drawables, or restores those of the mode given by
     * DriveSession.serviceRunning. Does nothing when no side has a day/night pair.
     */
    public final void hideCompoundDrawable(boolean hide) {
        if (hide) {
            if (hasCompoundDrawables())
                this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            if (hasCompoundDrawables()) {
                if (DriveSession.serviceRunning)
                    this.setCompoundDrawablesWithIntrinsicBounds(nightTimeDrawableLeft, nightTimeDrawableTop, nightTimeDrawableRight, nightTimeDrawableBottom);
                else
                    this.setCompoundDrawablesWithIntrinsicBounds(dayTimeDrawableLeft, dayTimeDrawableTop, dayTimeDrawableRight, dayTimeDrawableBottom);
            }
        }
    }

    public NightmodeTextView(Context context) {
        this(context, null);
    }

    /**
     * Reads the day/night attributes. Without attributes nothing is read or applied here, and the
     * fields keep their defaults.
     */
    public NightmodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NightmodeTextView, 0, 0);

            try {
                // A missing color attribute falls back to the text color the superclass has
                // already set, for example from android:textColor.
                this.mDayTimeTextColor = a.getColor(R.styleable.NightmodeTextView_dayTimeColor, getCurrentTextColor());
                this.mNightTimeTextColor = a.getColor(R.styleable.NightmodeTextView_nightTimeColor, getCurrentTextColor());

                this.mDayTimeDrawable = a.getDrawable(R.styleable.NightmodeTextView_dayTimeDrawable);
                this.mNightTimeDrawable = a.getDrawable(R.styleable.NightmodeTextView_nightTimeDrawable);

                this.dayTimeDrawableLeft = a.getDrawable(R.styleable.NightmodeTextView_dayTimeDrawableLeft);
                this.nightTimeDrawableLeft = a.getDrawable(R.styleable.NightmodeTextView_nightTimeDrawableLeft);

                this.dayTimeDrawableRight = a.getDrawable(R.styleable.NightmodeTextView_dayTimeDrawableRight);
                this.nightTimeDrawableRight = a.getDrawable(R.styleable.NightmodeTextView_nightTimeDrawableRight);

                this.dayTimeDrawableTop = a.getDrawable(R.styleable.NightmodeTextView_dayTimeDrawableTop);
                this.nightTimeDrawableTop = a.getDrawable(R.styleable.NightmodeTextView_nightTimeDrawableTop);

                this.dayTimeDrawableBottom = a.getDrawable(R.styleable.NightmodeTextView_dayTimeDrawableBottom);
                this.nightTimeDrawableBottom = a.getDrawable(R.styleable.NightmodeTextView_nightTimeDrawableBottom);
            } finally {
                // The TypedArray is recycled even if a read throws.
                a.recycle();
            }

            // Applies the initial mode so the first frame matches DriveSession before any bus
            // event arrives.
            updateTextColor(DriveSession.serviceRunning);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The bus is not subscribed while the view is shown in a layout editor.
        if (!isInEditMode()) {
            SubscriptionManager manager = subscriptionManager;
            Subscription subscription = NightmodeBus.getBusNightmodeActive().subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    // Each bus value is cast to Boolean and unboxed before the mode is applied.
                    Boolean nightmodeActive = (Boolean) o;
                    NightmodeTextView view = NightmodeTextView.this;
                    NightmodeTextView.dispatchNightmodeChange(view, nightmodeActive.booleanValue());
                }
            });
            manager.subscriptions.add(subscription);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Releases the subscription added on attach, so a detached view stops receiving mode
        // changes.
        subscriptionManager.unsubscribeAll();
    }

    public static final void dispatchNightmodeChange(NightmodeTextView view, boolean nightmodeActive) {
        view.updateTextColor(nightmodeActive);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Sets the text color before every draw: the override if present, otherwise the night
        // color when DriveSession.serviceRunning is true and the day color when it is false.
        Integer overrideTextColor = this.overrideTextColor;
        if (overrideTextColor != null)
            setTextColor(overrideTextColor.intValue());
        else
            setTextColor(DriveSession.serviceRunning ? this.mNightTimeTextColor : this.mDayTimeTextColor);

        super.onDraw(canvas);
    }
}
