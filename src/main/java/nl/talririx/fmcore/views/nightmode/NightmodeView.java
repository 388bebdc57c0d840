/*
 * Switches a plain view's background between day and night values. The two-argument constructor
 * reads colors and drawables from XML attributes, then both constructors apply the mode given by
 * DriveSession.serviceRunning, where true means night. While attached outside a layout editor,
 * each Boolean from NightmodeBus passes through dispatchNightmodeChange into updateBackground.
 * Detaching releases that subscription.
 */
package nl.talririx.fmcore.views.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.state.DriveSession;

import rx.Subscription;
import rx.functions.Action1;

/**
 * View whose background switches between a day and a night color, or a day and a night drawable
 * when both are given, following the {@link NightmodeBus} events.
 */
public class NightmodeView extends View {
    /**
     * Background colors for each mode. 0 is fully transparent, and it is also the fallback when an
     * attribute is missing.
     */
    @ColorInt
    public int dayTimeBackgroundColor = 0;

    @ColorInt
    public int nightTimeBackgroundColor = 0;

    /**
     * Used only as a pair: if either one is null, updateBackground falls back to the colors.
     */
    public Drawable nightTimeBackgroundDrawable;
    public Drawable dayTimeBackgroundDrawable;

    public final SubscriptionManager subscriptionManager = new SubscriptionManager();

    public NightmodeView(Context context) {
        this(context, null);
    }

    public NightmodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NightmodeView, 0, 0);

            try {
                dayTimeBackgroundColor = a.getColor(R.styleable.NightmodeView_dayTimeColor, 0);
                nightTimeBackgroundColor = a.getColor(R.styleable.NightmodeView_nightTimeColor, 0);
                dayTimeBackgroundDrawable = a.getDrawable(R.styleable.NightmodeView_dayTimeDrawable);
                nightTimeBackgroundDrawable = a.getDrawable(R.styleable.NightmodeView_nightTimeDrawable);
            } finally {
                a.recycle();
            }
        }

        // Runs even without attributes, so a view created in code starts with a transparent
        // background until its fields are set and updateBackground is called again.
        updateBackground(DriveSession.serviceRunning);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            SubscriptionManager manager = subscriptionManager;
            Subscription subscription = NightmodeBus.getBusNightmodeActive().subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    Boolean nightmodeActive = (Boolean) o;
                    NightmodeView view = NightmodeView.this;
                    NightmodeView.dispatchNightmodeChange(view, nightmodeActive.booleanValue());
                }
            });
            manager.subscriptions.add(subscription);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Releases the bus subscription so that a detached view stops updating.
        subscriptionManager.unsubscribeAll();
    }

    public static final void dispatchNightmodeChange(NightmodeView view, boolean nightmodeActive) {
        view.updateBackground(nightmodeActive);
    }

    /**
     * Prefers the drawables when both exist and otherwise applies the color for the mode. For
     * example, with only dayTimeBackgroundDrawable set and nightmodeActive false, the day color is
     * used, not the drawable.
     */
    public final void updateBackground(boolean nightmodeActive) {
        Drawable dayDrawable = this.dayTimeBackgroundDrawable;
        Drawable nightDrawable;

        if (dayDrawable != null && (nightDrawable = this.nightTimeBackgroundDrawable) != null) {
            this.setBackground(nightmodeActive ? nightDrawable : dayDrawable);
        } else {
            this.setBackgroundColor(nightmodeActive ? this.nightTimeBackgroundColor : this.dayTimeBackgroundColor);
        }

        invalidate();
    }
}
