/*
 * Recolors a Toolbar's background and navigation icon for day or night mode. Colors and icons come
 * from styled XML attributes: drawable tints default to the app's nightmodeBlack and
 * nightmodeWhite colors, and backgrounds default to transparent. The setters replace the icons
 * from resource ids. Every path ends in updateBackground: the constructor and setters pass
 * DriveSession.serviceRunning, and while the view is attached each NightmodeBus value passes the
 * bus's state. The subscription is opened on attach and released on detach through the
 * SubscriptionManager.
 */
package nl.talririx.views.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.state.DriveSession;

/**
 * A view that is based on an toolbar. This applies the night mode specific changes to the view from {@link NightmodeBus}.
 * Also this view has custom styleable attributes that can be loaded from xml styles or directly through xml view attributes.
 *
 * @see R.styleable#NightmodeToolbar
 */
public final class NightmodeToolbar extends Toolbar {

    public NightmodeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tint colors are set before the attributes are read, so they have values even when the
        // view is built without attributes.
        dayTimeDrawableColor = ContextCompat.getColor(context, com.vtrafic.app.R.color.nightmodeBlack);
        nightTimeDrawableColor = context.getColor(com.vtrafic.app.R.color.nightmodeWhite);
        if (attrs != null) {
            TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NightmodeToolbar,0,0);
            try {
                // A missing color attribute gives a transparent background or the same tint
                // defaults as above; a missing drawable attribute gives null, which means no
                // navigation icon in that mode.
                dayTimeBackgroundColor = styledAttributes.getColor(R.styleable.NightmodeToolbar_daytimeBackgroundColor, Color.TRANSPARENT);
                nightTimeBackgroundColor = styledAttributes.getColor(R.styleable.NightmodeToolbar_nighttimeBackgroundColor, Color.TRANSPARENT);
                dayTimeDrawableColor = styledAttributes.getColor(R.styleable.NightmodeToolbar_daytimeDrawableColor, context.getColor(com.vtrafic.app.R.color.nightmodeBlack));
                nightTimeDrawableColor = styledAttributes.getColor(R.styleable.NightmodeToolbar_nighttimeDrawableColor, context.getColor(com.vtrafic.app.R.color.nightmodeWhite));
                dayTimeNavigationDrawable = styledAttributes.getDrawable(R.styleable.NightmodeToolbar_daytimeNavigationDrawable);
                nightTimeNavigationDrawable = styledAttributes.getDrawable(R.styleable.NightmodeToolbar_nighttimeNavigationDrawable);
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                styledAttributes.recycle();
            }
        }
        // Applies the initial state; when attrs is null the background fields are still 0, which
        // is fully transparent, and both icons are null.
        updateBackground(DriveSession.serviceRunning);
    }

    public NightmodeToolbar(Context context) {
        this(context, null);
    }

    /**
     * Background colors are packed ARGB ints, where 0 means transparent.
     */
    public int dayTimeBackgroundColor;
    public int nightTimeBackgroundColor;
    public int dayTimeDrawableColor;
    public int nightTimeDrawableColor;
    public Drawable dayTimeNavigationDrawable;
    public Drawable nightTimeNavigationDrawable;
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();

    /**
     * Takes a drawable resource id and reapplies the current state at once, so the new icon shows
     * without waiting for a bus value.
     */
    public final void setDayTimeNavigationIcon(int dayTimeNavigationIcon) {
        dayTimeNavigationDrawable = ContextCompat.getDrawable(getContext(), dayTimeNavigationIcon);
        updateBackground(DriveSession.serviceRunning);
    }

    public final void setNightTimeNavigationIcon(int nightTimeNavigationIcon) {
        nightTimeNavigationDrawable = ContextCompat.getDrawable(getContext(), nightTimeNavigationIcon);
        updateBackground(DriveSession.serviceRunning);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Not subscribed in the layout editor preview; each emitted value repaints the
            // toolbar, with true selecting the night fields.
            subscriptionManager.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(it -> updateBackground(it)));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the bus subscription so a detached toolbar is no longer updated.
        subscriptionManager.unsubscribeAll();
    }

    public final void updateBackground(boolean nightModeActive) {
        setBackgroundColor(nightModeActive ? nightTimeBackgroundColor : dayTimeBackgroundColor);
        // A null drawable clears the icon, so a mode with no icon configured shows none, and the
        // null check below then skips tinting.
        setNavigationIcon(nightModeActive ? nightTimeNavigationDrawable : dayTimeNavigationDrawable);
        Drawable navIcon = getNavigationIcon();
        if (navIcon != null) {
            // SRC_ATOP paints the tint only over the icon's opaque pixels, which keeps the icon's
            // shape and replaces its color.
            navIcon.setColorFilter(nightModeActive ? nightTimeDrawableColor : dayTimeDrawableColor, PorterDuff.Mode.SRC_ATOP);
        }
        // Schedules a redraw so the new background and icon appear.
        invalidate();
    };
}
