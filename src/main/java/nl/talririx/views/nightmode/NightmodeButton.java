/*
 * A button that swaps its text colour, and its background when both drawables are given, between
 * day and night values. The constructor applies the state from DriveSession.serviceRunning. While
 * the view is attached, each NightmodeBus value is passed to updateNightmodeAttributes().
 * Detaching hands the stored subscriptions to unsubscribeAll.
 */
package nl.talririx.views.nightmode;

import rx.Subscription;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import app.eventbus.Subscriptions;
import app.state.DriveSession;

/**
 * A button that changes its colors with the nightmode state.
 */


public class NightmodeButton extends AppCompatButton {

    public final Subscriptions subscriptions = new Subscriptions();
	
    /**
     * These defaults hold only for the one-argument constructor. The attribute constructor
     * replaces them and falls back to white for day and black for night when an attribute is
     * absent.
     */
    public Integer dayTextColor = Color.BLACK;
    public Integer nightTextColor = Color.WHITE;

    public Drawable dayBackground = null;
    public Drawable nightBackground = null;

    public NightmodeButton(Context context) {
        super(context);
    }

    public NightmodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.NightmodeButton,
                0, 0);
        try {
            // Because this is a NightmodeButton, the colors will depend on the day- or
            // night-state.
            dayTextColor = a.getColor(R.styleable.NightmodeButton_dayTextColor, Color.WHITE);
            nightTextColor = a.getColor(R.styleable.NightmodeButton_nightTextColor, Color.BLACK);

            // getDrawable returns null for an absent attribute, and updateNightmodeAttributes then
            // leaves the background untouched.
            dayBackground = a.getDrawable(R.styleable.NightmodeButton_dayBackground);
            nightBackground = a.getDrawable(R.styleable.NightmodeButton_nightBackground);
        } finally {
            a.recycle();
        }

        // serviceRunning serves as the starting night flag until the bus delivers a value.
        updateNightmodeAttributes(DriveSession.serviceRunning);
    }

    public final void updateNightmodeAttributes(boolean nightmodeActive) {

        // Both drawables must be set; with only one of them the background is never changed.
        if (dayBackground != null && nightBackground != null) {
            setBackgroundDrawable((nightmodeActive) ? nightBackground : dayBackground);
        }

        if (dayTextColor != null && nightTextColor != null) {
            setTextColor((nightmodeActive) ? nightTextColor : dayTextColor);
        }

        invalidate();
    }

    // Lifecycle

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped in edit mode, so layout previews never subscribe to the bus.
        if (!this.isInEditMode()) {
            Subscription s = NightmodeBus.getBusNightmodeActive()
                    .subscribe(this::updateNightmodeAttributes);
            // Each attach adds a new subscription to the list that onDetachedFromWindow passes to
            // unsubscribeAll, so each attach needs a matching detach to avoid duplicate updates.
            subscriptions.subscriptionList.add(s);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.unsubscribeAll();
    }

}
