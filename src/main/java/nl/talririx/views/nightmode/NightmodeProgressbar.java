/*
 * Progress bar whose indeterminate drawable is tinted with a day color or a night color. The
 * colors come from XML attributes and fall back to the instance-initializer defaults. The first
 * tint follows DriveSession.serviceRunning. While the view is attached, each NightmodeBus emission
 * retints it through onNightmodeChanged, and detaching drops the subscriptions.
 */
package nl.talririx.views.nightmode;

import rx.functions.Action1;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.eventbus.Subscriptions;
import app.state.DriveSession;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

public final class NightmodeProgressbar extends ProgressBar {
    public final Subscriptions busSubscriptions = new Subscriptions();

    public int dayTimeColor;
    public int nightTimeColor;

    {
        // Defaults for views built without attributes. The constructor repeats the same values as
        // the getColor fallbacks.
        this.dayTimeColor = -16777216;
        this.nightTimeColor = -1;
    }

    public NightmodeProgressbar(Context context) {
        this(context, null);
    }

    public NightmodeProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NightmodeProgressbar, 0, 0);

            try {
                this.dayTimeColor = ta.getColor(R.styleable.NightmodeProgressbar_dayTimeColor, -16777216);
                this.nightTimeColor = ta.getColor(R.styleable.NightmodeProgressbar_nightTimeColor, -1);
            } finally {
                ta.recycle();
            }
        }

        boolean nightMode = DriveSession.serviceRunning;

        Drawable drawable = this.getIndeterminateDrawable();
        // Only the indeterminate drawable is tinted, so a determinate progress drawable keeps its
        // own colors.
        drawable.setTint(nightMode ? this.nightTimeColor : this.dayTimeColor);
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bus is not subscribed in the layout editor. The cast below unboxes the value, so
        // emissions must be non-null Booleans.
        if (!isInEditMode()) {
            busSubscriptions.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(new Action1() {
                @Override
                public void call(Object nightmodeActive) {
                    onNightmodeChanged(NightmodeProgressbar.this, (Boolean) nightmodeActive);
                }
            }));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        busSubscriptions.unsubscribeAll();
    }

    public static final void onNightmodeChanged(NightmodeProgressbar progressbar, boolean nightmode) {
        Drawable drawable = progressbar.getIndeterminateDrawable();
        drawable.setTint(nightmode ? progressbar.nightTimeColor : progressbar.dayTimeColor);
        // Invalidated so the new tint is drawn without waiting for another cause of redraw.
        progressbar.invalidate();
    }
}
