/*
 * Shows day or night versions of an ImageView's image, background and tint. The XML constructor
 * reads two drawable pairs and two tint values. It applies the mode given by
 * DriveSession.serviceRunning and installs a TouchFadeListener unless initAlphaPressed is false.
 * While the view is attached, night-mode bus events call updateBackground. setDayTimeDrawable and
 * setNightTimeDrawable re-run updateBackground right after swapping an image, so the new drawable
 * shows at once.
 */
package nl.talririx.fmcore.views.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.state.DriveSession;
import app.ui.touch2.TouchFadeListener;

public class NightmodeImageView extends AppCompatImageView {

    public final SubscriptionManager subscriptions = new SubscriptionManager();

    public Drawable dayTimeDrawable = null;
    public Drawable nightTimeDrawable = null;
    public Drawable dayTimeBackgroundDrawable = null;
    public Drawable nightTimeBackgroundDrawable = null;
    public Integer dayTimeTint = 0;
    public Integer nightTimeTint = 0;
    /**
     * Only the XML constructor assigns this field; it defaults to true when the attribute is
     * absent.
     */
    public boolean initAlphaPressed;

    public NightmodeImageView(Context context) {
        super(context);
        if (initAlphaPressed) {
            this.setOnTouchListener(new TouchFadeListener(NightmodeImageView.this));
        }
    }

    public NightmodeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typed = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NightmodeImageView, 0, 0);
        try {
            dayTimeDrawable = typed.getDrawable(R.styleable.NightmodeImageView_dayTimeDrawable);
            nightTimeDrawable = typed.getDrawable(R.styleable.NightmodeImageView_nightTimeDrawable);
            dayTimeBackgroundDrawable = typed.getDrawable(R.styleable.NightmodeImageView_dayTimeBackgroundDrawable);
            nightTimeBackgroundDrawable = typed.getDrawable(R.styleable.NightmodeImageView_nightTimeBackgroundDrawable);
            // Tints are read as plain integers, and 0 means no tint: updateBackground skips any
            // tint equal to 0.
            dayTimeTint = typed.getInteger(R.styleable.NightmodeImageView_dayTimeTint,0);
            nightTimeTint = typed.getInteger(R.styleable.NightmodeImageView_nightTimeTint,0);
            initAlphaPressed = typed.getBoolean(R.styleable.NightmodeImageView_initAlphaPressed, true);
        } finally {
            typed.recycle();
        }

        // This runs before the touch listener is set, and it applies the image, background and
        // tint for the current mode.
        updateBackground(DriveSession.serviceRunning);
        if (initAlphaPressed) {
            this.setOnTouchListener(new TouchFadeListener(NightmodeImageView.this));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // This is not done in the layout editor preview. Every attach adds a subscription, and
            // it is released in onDetachedFromWindow.
            subscriptions.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(this::updateBackground));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.unsubscribeAll();
    }

    public void setDayTimeDrawable(int resId) {
        // The resource id is resolved through the view's Context. The image only changes if
        // nightTimeDrawable is also set, because updateBackground swaps images only as a pair.
        dayTimeDrawable = getContext().getDrawable(resId);
        updateBackground(DriveSession.serviceRunning);
    }

    public void setNightTimeDrawable(int resId) {
        nightTimeDrawable = getContext().getDrawable(resId);
        updateBackground(DriveSession.serviceRunning);
    }

    public final void updateBackground(boolean enabled) {
        //image
        if (dayTimeDrawable != null && nightTimeDrawable != null) {
            // If either image is missing, the current image is left as it was, for example as set
            // by android:src.
            setImageDrawable(enabled ? nightTimeDrawable : dayTimeDrawable);
        }
        //background
        if (dayTimeBackgroundDrawable != null && nightTimeBackgroundDrawable != null) {
            // Like the image, the background only changes when both background drawables are
            // present.
            setBackgroundDrawable(enabled ? nightTimeBackgroundDrawable : dayTimeBackgroundDrawable);
        }

        //tint
        if (dayTimeTint != 0 && !enabled) {
            // This is reached only in day mode with a non-zero day tint. With dayTimeTint set and
            // nightTimeTint 0, switching to night falls through to clearColorFilter. With both
            // tints 0, a filter set elsewhere is left untouched.
            setColorFilter(dayTimeTint);
        } else if (nightTimeTint != 0 && enabled) {
            setColorFilter(nightTimeTint);
        } else if (dayTimeTint != 0 || nightTimeTint != 0) {
            // Only the other mode has a tint, so that tint is taken off.
            clearColorFilter();
        }

        // A redraw is requested even when nothing above changed, for example when no pair or tint
        // is configured.
        invalidate();
    }

}
