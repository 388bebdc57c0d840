/*
 * Frame layout that swaps its background between day and night values, using a drawable pair when
 * both drawables are given and a color pair otherwise. The constructor reads these from layout
 * attributes and applies the state in DriveSession.serviceRunning. Once attached, updateBackground
 * is subscribed to the night-mode bus so each emitted flag switches the background, and detaching
 * releases the subscriptions.
 */
package nl.talririx.views.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import app.eventbus.Subscriptions;
import app.state.DriveSession;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

public class NightmodeFrameLayout extends android.widget.FrameLayout {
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
            // Subscribing on each attach pairs with the release on each detach, so a re-attached
            // layout listens again.
            subscriptions.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(this::updateBackground));
        }
    }
    
    @java.lang.Override()
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases what onAttachedToWindow collected, so a detached layout stops reacting to the
        // bus.
        subscriptions.unsubscribeAll();
    }
    
    // Drawables are used only when both are set, otherwise the colors
    public final void updateBackground(boolean nightModeActive) {
        // For example, with only a day drawable set, the colors are used and that drawable is
        // never shown.
        if (dayTimeBackgroundDrawable != null && nightTimeBackgroundDrawable != null) {
            setBackground(nightModeActive ? nightTimeBackgroundDrawable : dayTimeBackgroundDrawable);
        } else {
            setBackgroundColor(nightModeActive ? nightTimeBackgroundColor : dayTimeBackgroundColor);
        }
        invalidate();
    }
    
    public NightmodeFrameLayout(Context context) {
        this(context, null);
    }
    
    public NightmodeFrameLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NightmodeFrameLayout, 0, 0);
            try {
                dayTimeBackgroundColor = array.getColor(R.styleable.NightmodeFrameLayout_dayTimeBackgroundColor, 0);
                nightTimeBackgroundColor = array.getColor(R.styleable.NightmodeFrameLayout_nightTimeBackgroundColor, 0);
                dayTimeBackgroundDrawable = array.getDrawable(R.styleable.NightmodeFrameLayout_dayTimeBackgroundDrawable);
                nightTimeBackgroundDrawable = array.getDrawable(R.styleable.NightmodeFrameLayout_nightTimeBackgroundDrawable);
            } finally {
                array.recycle();
            }
        }
        // Applies the initial background for both constructors. Without attributes the colors stay
        // 0 and the drawables null, so the background becomes color 0, fully transparent.
        updateBackground(DriveSession.serviceRunning);
    }
}
