/*
 * Switches a ConstraintLayout's background between a day look and a night look. The constructor
 * reads two drawables and two colours from XML attributes. It then paints the starting mode from
 * DriveSession.serviceRunning. While the view is attached to a window, it subscribes to the
 * night-mode bus, which calls updateBackground with each new flag. Detaching drops every
 * subscription held in the SubscriptionManager.
 */
package nl.talririx.fmcore.views.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.state.DriveSession;

public class NightmodeConstraintLayout extends ConstraintLayout {

    public final SubscriptionManager subscriptionManager = new SubscriptionManager();
    public Drawable dayTimeBackgroundDrawable;
    public Drawable nightTimeBackgroundDrawable;
    public int dayTimeBackgroundColor;
    public int nightTimeBackgroundColor;

    public NightmodeConstraintLayout(@NonNull final Context context) {
        this(context, null);
    }

    public NightmodeConstraintLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);

        if (attributeSet != null) {
            // The values are all read before recycle. The finally block gives the pooled
            // TypedArray back even if a lookup throws.
            final TypedArray typed = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.NightmodeConstraintLayout, 0, 0);
            try {
                // A missing colour attribute defaults to 0, which Android treats as fully
                // transparent, so that mode clears the background.
                dayTimeBackgroundColor = typed.getColor(R.styleable.NightmodeConstraintLayout_dayTimeColor, 0);
                nightTimeBackgroundColor = typed.getColor(R.styleable.NightmodeConstraintLayout_nightTimeColor, 0);

                dayTimeBackgroundDrawable = typed.getDrawable(R.styleable.NightmodeConstraintLayout_dayTimeDrawable);
                nightTimeBackgroundDrawable = typed.getDrawable(R.styleable.NightmodeConstraintLayout_nightTimeDrawable);
            } finally {
                typed.recycle();
            }
        }

        // This runs even without attributes. In that case both drawables are null and both colours
        // are 0, so the background becomes transparent.
        updateBackground(DriveSession.serviceRunning);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(!isInEditMode()) {
            // This is skipped in the layout editor preview. Each attach adds a new subscription,
            // and onDetachedFromWindow removes it again.
            subscriptionManager.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(this::updateBackground));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptionManager.unsubscribeAll();
    }


    public final void updateBackground(boolean enabled) {
        // Drawables are used only as a pair. If either one is missing, the colours are used
        // instead: with only nightTimeDrawable set, night mode still shows
        // nightTimeBackgroundColor.
        if (dayTimeBackgroundDrawable != null && nightTimeBackgroundDrawable != null) {
            setBackground(enabled ? nightTimeBackgroundDrawable : dayTimeBackgroundDrawable);
        } else {
            setBackgroundColor(enabled ? nightTimeBackgroundColor : dayTimeBackgroundColor);
        }
        invalidate();
    }

}
