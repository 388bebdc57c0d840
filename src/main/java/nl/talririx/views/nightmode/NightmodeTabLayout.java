/*
 * Switches a TabLayout's background and unselected tab text color between day and night values
 * taken from layout attributes. The constructor applies the look for DriveSession.serviceRunning.
 * While the view is attached, each nightmode bus value goes to updateBackground, which makes the
 * same choice. Backgrounds use the drawable pair only when both drawables are present, and
 * otherwise the color pair.
 */
package nl.talririx.views.nightmode;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.vtrafic.app.R;

import app.eventbus.Subscriptions;

import app.state.DriveSession;

import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

/**
 * Changes background and font color of a TabLayout when nightmode is active.
 */

public class NightmodeTabLayout extends TabLayout
{
    public int dayTimeBackgroundColor   = Color.BLACK;
    public int nightTimeBackgroundColor = Color.WHITE;

    public Drawable dayTimeBackgroundDrawable   = null;
    public Drawable nightTimeBackgroundDrawable = null;

    public int dayTimeTabColor   = Color.BLACK;
    public int nightTimeTabColor = Color.WHITE;

    public final Subscriptions subscriptions = new Subscriptions();

    /**
     * This is the class's only constructor, so the view must be given attrs, as happens when it is
     * inflated from XML. It always reads the attributes, replacing the fields' initial values with
     * the attribute values or their fallbacks: white by day and black by night.
     */
    public NightmodeTabLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, nl.talririx.R.styleable.NightmodeTabLayout,0,0);
        try {
            dayTimeBackgroundColor   = a.getColor(nl.talririx.R.styleable.NightmodeTabLayout_dayTimeBackgroundColor, Color.WHITE);
            nightTimeBackgroundColor = a.getColor(nl.talririx.R.styleable.NightmodeTabLayout_nightTimeBackgroundColor, Color.BLACK);

            dayTimeBackgroundDrawable   = a.getDrawable(nl.talririx.R.styleable.NightmodeTabLayout_dayTimeBackgroundDrawable);
            nightTimeBackgroundDrawable = a.getDrawable(nl.talririx.R.styleable.NightmodeTabLayout_nightTimeBackgroundDrawable);

            dayTimeTabColor = a.getColor(nl.talririx.R.styleable.NightmodeTabLayout_dayTimeTabColor, Color.WHITE);
            nightTimeTabColor = a.getColor(nl.talririx.R.styleable.NightmodeTabLayout_nightTimeTabColor, Color.BLACK);

        } finally {
            a.recycle();
        }

        boolean serviceRunning = DriveSession.serviceRunning;
        // Same rule as in updateBackground: if either drawable is missing, both modes use the
        // colors.
        if (dayTimeBackgroundDrawable != null && nightTimeBackgroundDrawable != null) {
            setBackgroundDrawable(serviceRunning ? nightTimeBackgroundDrawable : dayTimeBackgroundDrawable);
        }
        else {
            setBackgroundColor(serviceRunning ? nightTimeBackgroundColor : dayTimeBackgroundColor);
        }

        int tabTextColor = serviceRunning ? nightTimeTabColor : dayTimeTabColor;
        // The selected-tab color is one fixed resource, the same by day and by night; only the
        // unselected text color changes.
        int tabSelectedTextColor = getResources().getColor(R.color.tab_selected);
        setTabTextColors(tabTextColor, tabSelectedTextColor);

        invalidate();
    }

    /**
     * Called with each bus value once the view is attached. For isActive true, it uses the night
     * drawable or color and the night tab color.
     */
    public final void updateBackground(boolean isActive)
    {
        if (dayTimeBackgroundDrawable != null && nightTimeBackgroundDrawable != null) {
            setBackgroundDrawable(isActive ? nightTimeBackgroundDrawable : dayTimeBackgroundDrawable);
        }
        else {
            setBackgroundColor(isActive ? nightTimeBackgroundColor : dayTimeBackgroundColor);
        }

        int tabTextColor = isActive ? nightTimeTabColor : dayTimeTabColor;
        int tabSelectedTextColor = getResources().getColor(R.color.tab_selected);
        setTabTextColors(tabTextColor, tabSelectedTextColor);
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
        // Removes every subscription added in onAttachedToWindow, so a reattached view holds only
        // its new one.
        subscriptions.unsubscribeAll();
    }

}
