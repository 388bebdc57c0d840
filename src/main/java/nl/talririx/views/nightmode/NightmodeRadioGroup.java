/*
 * Gives a RadioGroup one background color for day and one for night, both read from its layout
 * attributes. When attributes are given, the constructor picks the starting color from
 * DriveSession.serviceRunning. While the view is attached, each Boolean from the nightmode bus
 * switches the color again. The bus subscription exists only between onAttachedToWindow and
 * onDetachedFromWindow.
 */
package nl.talririx.views.nightmode;

import rx.functions.Action1;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import app.eventbus.Subscriptions;

import app.state.DriveSession;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Changes background color of a RadioGroup when nightmode is active.
 */

public class NightmodeRadioGroup extends RadioGroup
{
    /**
     * Stays 0, which is Color.TRANSPARENT, when no attributes are given or this attribute is
     * missing from the layout.
     */
    public int dayTimeBackgroundColor;
    public int nightTimeBackgroundColor;

    /**
     * Holds the bus subscription made on attach; it is cleared on detach.
     */
    public final Subscriptions subscriptions = new Subscriptions();

    public NightmodeRadioGroup(Context context)
    {
        this(context, null);
    }

    public NightmodeRadioGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray a = null;
        // With null attrs, as from the one-argument constructor, neither color is read and the
        // background is not set here. It keeps the RadioGroup default until the bus delivers a
        // value.
        if (attrs != null) {
            Resources.Theme td = context.getTheme();
            if (td != null) {
                a = td.obtainStyledAttributes(attrs, R.styleable.NightmodeRadioGroup, 0, 0);
            }
            if (a != null) {
                try {
                    dayTimeBackgroundColor = a.getColor(R.styleable.NightmodeRadioGroup_dayTimeBackgroundColor, Color.TRANSPARENT);
                    nightTimeBackgroundColor = a.getColor(R.styleable.NightmodeRadioGroup_nightTimeBackgroundColor, Color.TRANSPARENT);
                }
                finally {
                    // The finally block returns the TypedArray to the framework even if reading a
                    // color throws.
                    a.recycle();
                }
            }
            setBackgroundColor(DriveSession.serviceRunning ? nightTimeBackgroundColor : dayTimeBackgroundColor);
            postInvalidate();
        }
    }

    // Default-arguments constructor: bit 2 of the mask means attrs was left out.
    public NightmodeRadioGroup(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker)
    {
        // For mask 3, 3 & 2 is 2, so attrs becomes null; for mask 1 the result is 0 and attrs is
        // passed on.
        this(context, ((mask & 2) != 0 ? null : attrs));
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Layout previews run in edit mode and get no bus subscription.
        if (!isInEditMode()) {
            subscriptions.subscriptionList.add(NightmodeBus.getBusNightmodeActive()
                .subscribe(new Action1<Boolean>()
                {
                    @Override
                    public final void call(Boolean isActive)
                    {
                        NightmodeRadioGroup nightmodeRadioGroup = NightmodeRadioGroup.this;
                        nightmodeRadioGroup.setBackgroundColor(isActive ? nightTimeBackgroundColor : dayTimeBackgroundColor);
                        nightmodeRadioGroup.postInvalidate();
                    }
                }));
        }
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        subscriptions.unsubscribeAll();
    }

}
