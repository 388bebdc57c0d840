/*
 * Switches a RecyclerView's background between a day color and a night color. The starting color
 * follows DriveSession.serviceRunning, and while the view is attached, each value from the
 * nightmode bus is routed to updateBackground.
 */
package nl.talririx.views.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.eventbus.Subscriptions;

import app.state.DriveSession;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

/**
 * Changes background color of a RecyclerView when nightmode is active.
 */

public class NightmodeRecyclerView extends RecyclerView
{
    /**
     * These initial values apply only with the one-argument constructor, which reads no
     * attributes. The two-argument constructor's fallbacks are the other way round: white by day
     * and black by night.
     */
    public int dayTimeBackgroundColor   = Color.BLACK;
    public int nightTimeBackgroundColor = Color.WHITE;

    public final Subscriptions subscriptions = new Subscriptions();

    public NightmodeRecyclerView(Context context)
    {
        super(context);
    }

    public NightmodeRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NightmodeRecyclerView,0,0);
        try {
            dayTimeBackgroundColor   = a.getColor(R.styleable.NightmodeRecyclerView_dayTimeBackgroundColor, Color.WHITE);
            nightTimeBackgroundColor = a.getColor(R.styleable.NightmodeRecyclerView_nightTimeBackgroundColor, Color.BLACK);
        } finally {
            a.recycle();
        }

        setBackgroundColor(DriveSession.serviceRunning ? nightTimeBackgroundColor : dayTimeBackgroundColor);
        invalidate();
    }

    /**
     * The Boolean from the bus is unboxed into isActive, so true selects the night color and false
     * the day color.
     */
    public final void updateBackground(boolean isActive) {
        setBackgroundColor(isActive ? nightTimeBackgroundColor : dayTimeBackgroundColor);
        invalidate();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if(!this.isInEditMode()){
            subscriptions.subscriptionList.add(NightmodeBus.getBusNightmodeActive().subscribe(this::updateBackground));
        }
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Drops every subscription, so repeated attach and detach cycles do not stack up bus
        // listeners.
        subscriptions.unsubscribeAll();
    }

}
