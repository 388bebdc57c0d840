/*
 * Hooks an AppCompatSpinner to the nightmode bus so that it redraws when nightmode changes. The
 * constructor reads day and night text color attributes, then calls applyNightmode with
 * DriveSession.serviceRunning. While the view is attached, every bus value calls applyNightmode
 * again.
 */
package nl.talririx.views.nightmode;

import rx.functions.Action1;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import app.eventbus.Subscriptions;

import app.state.DriveSession;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NightmodeSpinner extends AppCompatSpinner
{
    public final Subscriptions subscriptions = new Subscriptions();

    public NightmodeSpinner(Context context)
    {
        this(context, null);
    }

    public NightmodeSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Attributes are read only when attrs is non-null; the one-argument constructor passes
        // null.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NightmodeSpinner, 0, 0);
            try {
                // The colors are read but not applied to the spinner.
                int dayTimeTextColor = a.getColor(R.styleable.NightmodeSpinner_dayTimeTextColor, Color.WHITE);
                int nightTimeTextColor = a.getColor(R.styleable.NightmodeSpinner_nightTimeTextColor, Color.BLACK);
            } finally {
                a.recycle();
            }
        }
        applyNightmode(this, DriveSession.serviceRunning);
    }

    // Default-arguments constructor: bit 2 of the mask means attrs was left out.
    public NightmodeSpinner(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker)
    {
        // For mask 2, attrs is replaced by null; for mask 0, it is passed on.
        this(context, ((mask & 2) != 0 ? null : attrs));
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            subscriptions.subscriptionList.add(NightmodeBus.getBusNightmodeActive().subscribe(new Action1<Boolean>()
            {
                @Override
                public final void call(Boolean isActive)
                {
                    applyNightmode(NightmodeSpinner.this, isActive);
                }
            }));
        }
    }

    /**
     * Only requests a redraw through postInvalidate, which queues it on the view's message loop
     * and may be called from any thread. No color or background is set here.
     */
    public static final void applyNightmode(NightmodeSpinner nightmodeSpinner, boolean isActive)
    {
        nightmodeSpinner.postInvalidate();
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Matches onAttachedToWindow, which subscribes only outside edit mode, so in a layout
        // preview there is nothing to unsubscribe.
        if (!isInEditMode()) {
            subscriptions.unsubscribeAll();
        }
    }
}
