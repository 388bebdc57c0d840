/*
 * Base class for settings rows that keeps a strip of bottom padding equal to separatorHeight and
 * fills that strip with a separator rectangle. The colour is chosen on every draw from the night
 * mode flag. While the view is attached, a night mode bus subscription invalidates it so the
 * colour updates. Detaching unsubscribes. setDrawLineAndPadding turns the line and its padding on
 * or off together.
 */
package nl.talririx.views.settings;

import rx.Subscription;
import rx.functions.Action1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.vtrafic.app.R;

import app.alert.DimensionUtils;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.state.DriveSession;

import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

/**
 * The setting layout is a style base class,
 * it takes care of setting the right padding and draws a bottom separator
 * of the set style and color
 */
public class SettingsLayout extends android.widget.RelativeLayout {
    /**
     * One dp converted to pixels, computed once for the class.
     */
    public static final int separatorHeight = DimensionUtils.dpToPx(1);
    /**
     * Holds the subscriptions made on attach until detach releases them.
     */
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();
    public android.graphics.Paint paint = new Paint();
    /**
     * Setting this field directly does not change the padding; setDrawLineAndPadding keeps the two
     * in step.
     */
    public boolean drawLine = true;
    
    public SettingsLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Needed because a ViewGroup skips onDraw by default, and the separator would never be
        // drawn.
        setWillNotDraw(false);
        // Reserves the strip the separator is drawn into, so children are laid out above the line.
        setPadding(0, 0, 0, separatorHeight);
        paint.setStyle(Paint.Style.FILL);
    }
    
    public final void setDrawLineAndPadding(boolean drawLine) {
        this.drawLine = drawLine;
        setPadding(0, 0, 0, drawLine ? separatorHeight : 0);
        // postInvalidate can be called from any thread, unlike invalidate.
        postInvalidate();
    }
    
    @java.lang.Override()
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SubscriptionManager subscriptionManager = this.subscriptionManager;
        // Redraw the separator when night mode changes
        Subscription subscription = NightmodeBus.getBusNightmodeActive().subscribe(new Action1() {
            @Override
            public void call(Object o) {
                SettingsLayout.this.invalidate();
            }
        });
        subscriptionManager.subscriptions.add(subscription);
    }
    
    @java.lang.Override()
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptionManager.unsubscribeAll();
    }
    
    @java.lang.Override()
    public void onDraw(@org.jetbrains.annotations.NotNull()
    android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (drawLine) {
            // The colour is picked on each draw, so the invalidate from the bus is enough to
            // switch it.
            paint.setColor(DriveSession.nightModeActive ? ContextCompat.getColor(getContext(), R.color.settings_nightmode_separator)
                    : ContextCompat.getColor(getContext(), R.color.settings_separator));
            // Covers the bottom separatorHeight pixels; with height 49 and separatorHeight 3, rows
            // 46 to 49 are filled.
            canvas.drawRect(0.0F, getHeight() - separatorHeight, getWidth(), getHeight(), paint);
        } else {
            // Clears everything drawn on this canvas so far, including anything super.onDraw
            // painted.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
    }
    
    public SettingsLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        // Same setup as the single-argument constructor; the two must be kept in step.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setWillNotDraw(false);
        setPadding(0, 0, 0, separatorHeight);
        paint.setStyle(Paint.Style.FILL);
    }
}
