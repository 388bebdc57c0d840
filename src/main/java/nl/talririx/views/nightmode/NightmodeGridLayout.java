/*
 * Grid layout that swaps its background between day and night values, preferring a drawable pair
 * when both drawables are set and falling back to a color pair. Values come from layout attributes
 * and are applied once for DriveSession.serviceRunning during construction. While attached, each
 * flag from the night-mode bus reapplies the background through updateBackground, and detaching
 * releases the subscriptions.
 */
package nl.talririx.views.nightmode;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import app.eventbus.Subscriptions;
import app.state.DriveSession;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

/**
 * Has only the two-argument constructor used by layout inflation. The fields are public; code that
 * changes them must call updateBackground to show the change.
 */
public final class NightmodeGridLayout extends android.widget.GridLayout {
    public final Subscriptions subscriptions = new Subscriptions();
    public int dayTimeBackgroundColor;
    public int nightTimeBackgroundColor;
    @org.jetbrains.annotations.Nullable()
    public Drawable dayTimeBackgroundDrawable;
    @org.jetbrains.annotations.Nullable()
    public Drawable nightTimeBackgroundDrawable;
    
    @java.lang.Override()
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Edit mode skips the bus, so a layout preview keeps the background chosen in the
            // constructor.
            subscriptions.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(this::updateBackground));
        }
    }
    
    @java.lang.Override()
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.unsubscribeAll();
    }
    
    // Drawables are used only when both are set, otherwise the colors
    public final void updateBackground(boolean nightModeActive) {
        // If only one drawable is present, both drawables are ignored and the color pair decides
        // the background.
        if (dayTimeBackgroundDrawable != null && nightTimeBackgroundDrawable != null) {
            setBackground(nightModeActive ? nightTimeBackgroundDrawable : dayTimeBackgroundDrawable);
        } else {
            setBackgroundColor(nightModeActive ? nightTimeBackgroundColor : dayTimeBackgroundColor);
        }
        invalidate();
    }
    
    public NightmodeGridLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NightmodeGridLayout, 0, 0);
            try {
                // A missing color becomes 0, which
                // is transparent.
                dayTimeBackgroundColor = array.getColor(R.styleable.NightmodeGridLayout_dayTimeBackgroundColor, 0);
                nightTimeBackgroundColor = array.getColor(R.styleable.NightmodeGridLayout_nightTimeBackgroundColor, 0);
                dayTimeBackgroundDrawable = array.getDrawable(R.styleable.NightmodeGridLayout_dayTimeBackgroundDrawable);
                nightTimeBackgroundDrawable = array.getDrawable(R.styleable.NightmodeGridLayout_nightTimeBackgroundDrawable);
            } finally {
                array.recycle();
            }
        }
        // Runs even when attrs is null; then both colors are 0 and the background is transparent.
        updateBackground(DriveSession.serviceRunning);
    }
}
