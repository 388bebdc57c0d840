/*
 * Fill and progress colors for day and night are read from the NightModeRectangleProgressButton
 * styleable during construction, each defaulting to -1 when absent. The current DriveSession state
 * is applied at once. While attached outside edit mode, a night-mode bus subscription re-applies
 * the colors on every emitted value. Detaching unsubscribes all held subscriptions.
 */
package nl.talririx.fmcore.views.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.state.DriveSession;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.views.button.RectangleProgressButton;

import rx.Subscription;
import rx.functions.Action1;

/**
 * A {@link RectangleProgressButton} that changes the background colors of the button based on night mode.
 */
public class NightModeRectangleProgressButton extends RectangleProgressButton {
    public final SubscriptionManager subscriptions = new SubscriptionManager();
    public int dayTimeColor = -1;
    public int nightTimeColor = -1;
    public int dayTimeProgressColor = -1;
    public int nightTimeProgressColor = -1;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            SubscriptionManager manager = this.subscriptions;
            Subscription subscription = NightmodeBus.getBusNightmodeActive().subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    Boolean nightModeActive = (Boolean) o;
                    updateForNightMode(nightModeActive.booleanValue());
                }
            });
            // Held in the manager so detaching unsubscribes it; each attach adds a fresh
            // subscription.
            manager.subscriptions.add(subscription);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.unsubscribeAll();
    }

    /**
     * Only enabledColor and progressColor are switched; disabledColor and the two text colors are
     * not changed here. The paints and text color are refreshed from the current isEnabled state
     * so the button matches it.
     */
    public final void updateForNightMode(boolean nightModeActive) {
        enabledColor = nightModeActive ? nightTimeColor : dayTimeColor;
        progressColor = nightModeActive ? nightTimeProgressColor : dayTimeProgressColor;
        backgroundPaint.setColor(isEnabled() ? enabledColor : disabledColor);
        setTextColor(isEnabled() ? enabledTextColor : disabledTextColor);
        progressPaint.setColor(progressColor);
        invalidate();
    }

    public NightModeRectangleProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.NightModeRectangleProgressButton, 0, 0);
        try {
            dayTimeColor = array.getColor(R.styleable.NightModeRectangleProgressButton_dayTimeColor, -1);
            nightTimeColor = array.getColor(R.styleable.NightModeRectangleProgressButton_nightTimeColor, -1);
            dayTimeProgressColor = array.getColor(R.styleable.NightModeRectangleProgressButton_dayTimeProgressColor, -1);
            nightTimeProgressColor = array.getColor(R.styleable.NightModeRectangleProgressButton_nightTimeProgressColor, -1);
        } finally {
            array.recycle();
        }
        // Applied at construction so the colors are right before the first bus emission.
        updateForNightMode(DriveSession.nightModeActive);
    }
}
