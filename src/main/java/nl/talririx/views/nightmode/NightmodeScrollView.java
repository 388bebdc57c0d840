/*
 * Gives a ScrollView a day background and a night background, taken from layout attributes either
 * as a pair of drawables or as a pair of colors. Construction applies the look for
 * DriveSession.serviceRunning through updateBackground. While the view is attached, each nightmode
 * bus value goes through applyNightmode to the same method. Subscriptions are added on attach and
 * all removed on detach.
 */
package nl.talririx.views.nightmode;

import rx.functions.Action1;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.eventbus.Subscriptions;

import app.state.DriveSession;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Changes background color of a ScrollView when nightmode is active.
 */

public final class NightmodeScrollView extends ScrollView
{
    public int dayTimeBackgroundColor;
    public int nightTimeBackgroundColor;

    /**
     * Used only when both drawables are set; if only one is set, it is ignored and the colors
     * apply instead.
     */
    public Drawable dayTimeBackgroundDrawable;
    public Drawable nightTimeBackgroundDrawable;

    public final Subscriptions subscriptions = new Subscriptions();

    public NightmodeScrollView(Context context)
    {
        this(context, null);
    }

    public NightmodeScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // With null attrs, all four fields keep their defaults: 0 for the colors and null for the
        // drawables. The updateBackground call below then sets a transparent background.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NightmodeScrollView,0,0);
            try {
                dayTimeBackgroundColor   = a.getColor(R.styleable.NightmodeScrollView_dayTimeBackgroundColor, Color.TRANSPARENT);
                nightTimeBackgroundColor = a.getColor(R.styleable.NightmodeScrollView_nightTimeBackgroundColor, Color.TRANSPARENT);

                dayTimeBackgroundDrawable   = a.getDrawable(R.styleable.NightmodeScrollView_dayTimeBackgroundDrawable);
                nightTimeBackgroundDrawable = a.getDrawable(R.styleable.NightmodeScrollView_nightTimeBackgroundDrawable);
            } finally {
                a.recycle();
            }
        }
        updateBackground(DriveSession.serviceRunning);
    }

    // Default-arguments constructor: bit 2 of the mask means attrs was left out.
    public NightmodeScrollView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker)
    {
        this(context, ((mask & 2) != 0 ? null : attrs));
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            subscriptions.subscriptionList.add(NightmodeBus.getBusNightmodeActive()
                .subscribe(new Action1<Boolean>()
                {
                    @Override
                    public final void call(Boolean isActive)
                    {
                        applyNightmode(NightmodeScrollView.this, isActive);
                    }
                }));

        }
    }

    /**
     * Static entry point used by the bus callback; it only forwards to updateBackground.
     */
    public static final void applyNightmode(NightmodeScrollView nightmodeScrollView, boolean isActive)
    {
        nightmodeScrollView.updateBackground(isActive);
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        subscriptions.unsubscribeAll();
    }

    public final void updateBackground(boolean isActive)
    {
        // Example: with only dayTimeBackgroundDrawable set, this test fails, so both modes fall
        // back to the colors and the day drawable is never shown.
        if (dayTimeBackgroundDrawable != null && nightTimeBackgroundDrawable != null) {
            setBackground(isActive ? nightTimeBackgroundDrawable : dayTimeBackgroundDrawable);
        }
        else {
            setBackgroundColor(isActive ? nightTimeBackgroundColor : dayTimeBackgroundColor);
        }
        // Unlike postInvalidate, invalidate is meant to be called on the UI thread.
        invalidate();
    }

}
