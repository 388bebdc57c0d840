/*
 * Switches a RelativeLayout's background between day and night drawables or colours. Attributes
 * are read only when an AttributeSet is given: colours fall back to COLOR_WHITE and drawables to
 * null. The starting mode comes from DriveSession.serviceRunning. While the view is attached,
 * night-mode bus events drive updateBackground. The two colour setters resolve a colour resource
 * and then re-apply the current mode. The drawable pair is tried first, and the colour pair is
 * tried only when that call returns null.
 */
package nl.talririx.fmcore.views.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.alerts.ColorUtils;
import nl.talririx.fmcore.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.state.DriveSession;
import app.utils.AppUtils;

public class NightmodeRelativeLayout extends RelativeLayout {

    public final SubscriptionManager mSubscriptionManager = new SubscriptionManager();
    public Drawable dayTimeBackgroundDrawable;
    public Drawable nightTimeBackgroundDrawable;
    /**
     * These are boxed so that null can mark colours that were never read. They stay null after the
     * one-argument constructor or when no theme was available.
     */
    public Integer dayTimeBackgroundColor;
    public Integer nightTimeBackgroundColor;

    public NightmodeRelativeLayout(final @Nullable Context context) {
        // This passes a null AttributeSet, so nothing is read and no background is applied until
        // updateBackground runs from the bus or a setter.
        this(context, null);
    }

    public NightmodeRelativeLayout(final @Nullable Context context, final @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);

        if (attributeSet != null) {
            TypedArray typed = null;
            // If the context or its theme is missing, typed stays null and every field below is
            // set to null.
            if (context != null && context.getTheme() != null) {
                typed = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.NightmodeRelativeLayout, 0, 0);
            }

            try {

                // A missing colour attribute gives COLOR_WHITE, the same value updateBackground
                // later treats as not configured.
                dayTimeBackgroundColor = typed != null ? typed.getColor(R.styleable.NightmodeRelativeLayout_dayTimeColor, COLOR_WHITE) : null;
                nightTimeBackgroundColor = typed != null ? typed.getColor(R.styleable.NightmodeRelativeLayout_nightTimeColor, COLOR_WHITE) : null;

                dayTimeBackgroundDrawable = typed != null ? typed.getDrawable(R.styleable.NightmodeRelativeLayout_dayTimeDrawable) : null;
                nightTimeBackgroundDrawable = typed != null ? typed.getDrawable(R.styleable.NightmodeRelativeLayout_nightTimeDrawable) : null;
            } finally {
                // The array is recycled only if it was obtained, and the finally block releases it
                // even if a lookup throws.
                if (typed != null) {
                    typed.recycle();
                }
            }

            // This sits inside the attribute branch, so only the XML path paints a starting
            // background.
            updateBackground(DriveSession.serviceRunning);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(!isInEditMode()) {
            // This is skipped in the layout editor preview. Each attach adds a subscription, which
            // is released on detach.
            mSubscriptionManager.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(this::updateBackground));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mSubscriptionManager.unsubscribeAll();
    }

    public final void setDayTimeBackgroundColor(int colorId) {
        // This takes a colour resource id, not a colour value. ContextCompat turns it into an ARGB
        // int through the view's Context.
        dayTimeBackgroundColor = ContextCompat.getColor(getContext(), colorId);
        updateBackground(DriveSession.serviceRunning);
    }

    public final void setNightTimeBackgroundColor(int colorId) {
        nightTimeBackgroundColor = ContextCompat.getColor(getContext(), colorId);
        updateBackground(DriveSession.serviceRunning);
    }

    public final void updateBackground(boolean nightModeActive) {
        // The drawable pair goes through applyIfBothNonNull, and a null return makes the method
        // fall back to the colour pair.
        if (AppUtils.applyIfBothNonNull(dayTimeBackgroundDrawable, nightTimeBackgroundDrawable, new Function2<Drawable, Drawable, Unit>() {
            @Override
            public Unit invoke(Drawable drawableDay, Drawable drawableNight) {
                NightmodeRelativeLayout.this.setBackground(nightModeActive ? drawableNight : drawableDay);
                return Unit.INSTANCE;
            }
        }) == null) {
            // Colours are skipped only when both still hold the default used for a missing attribute
            if (dayTimeBackgroundColor == null || dayTimeBackgroundColor != COLOR_WHITE
                    || nightTimeBackgroundColor == null || nightTimeBackgroundColor != COLOR_WHITE) {
                // Example: with a red day colour and COLOR_WHITE at night, the check passes
                // because the day colour differs. Night mode then passes white to
                // ColorUtils.applyBackgroundColor.
                AppUtils.applyIfBothNonNull(dayTimeBackgroundColor, nightTimeBackgroundColor, new Function2<Integer, Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer colorDay, Integer colorNight) {
                        ColorUtils.applyBackgroundColor(NightmodeRelativeLayout.this, nightModeActive ? colorNight  : colorDay);
                         return Unit.INSTANCE;
                    }
                });
            }
        }
        // postInvalidate schedules the redraw through the view's message queue, so it can be
        // called from a thread other than the UI thread.
        postInvalidate();
    }

    /**
     * The value -1 is 0xFFFFFFFF, opaque white as an Android ARGB int. It serves both as the
     * attribute default and as the "unset" marker.
     */
    public static final int COLOR_WHITE = -1;
}
