/*
 * Keeps a TextInputLayout's label text color in step with night mode by switching between a day
 * color and a night color. The colors come from styled XML attributes and fall back to black and
 * white. The constructor applies the state from DriveSession.serviceRunning, and while the view is
 * attached each value from NightmodeBus's active stream reapplies it. updateNightmodeAttributes
 * writes the chosen color into the superclass's private default and focused text color fields by
 * reflection, then asks the superclass to refresh its label.
 */
package nl.talririx.views.nightmode;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.state.DriveSession;

/**
 * A view that is based on an text input layout. This applies the night mode specific changes to the view from {@link NightmodeBus}.
 * Also this view has custom styleable attributes that can be loaded from xml styles or directly through xml view attributes.
 *
 * @see R.styleable#NightmodeTextInputLayout
 */
public final class NightmodeTextInputLayout extends TextInputLayout {

    public NightmodeTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Attributes set on the view or in its style override the field defaults; a missing
            // attribute falls back to black for day and white for night.
            TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NightmodeTextInputLayout,0,0);
            try {
                dayTimeColor =  styledAttributes.getColor(R.styleable.NightmodeTextInputLayout_daytimeColor, Color.BLACK);
                updateNightmodeAttributes(DriveSession.serviceRunning);

                nightTimeColor = styledAttributes.getColor(R.styleable.NightmodeTextInputLayout_nighttimeColor, Color.WHITE);;
                updateNightmodeAttributes(DriveSession.serviceRunning);

            } finally {
                // Recycling in finally releases the TypedArray even if reading a color throws.
                styledAttributes.recycle();
            }
        }

        // Initial theme update
        updateNightmodeAttributes(DriveSession.serviceRunning);
    }

    public NightmodeTextInputLayout(Context context) {
        this(context, null);
    }

    /**
     * Holds the bus subscriptions made on attach so that detach can drop them all at once.
     */
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();

    // Used when no color is set through xml attributes
    public int dayTimeColor = Color.BLACK;
    public int nightTimeColor = Color.WHITE;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Not subscribed in the layout editor preview; each emitted boolean reapplies the
            // colors, with true choosing the night color.
            subscriptionManager.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(it -> updateNightmodeAttributes(it)));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            // Dropping the subscription on detach stops the bus from updating a view that is no
            // longer on screen.
            subscriptionManager.unsubscribeAll();
        }
    }

    /**
     * Any failure, such as no field or method found under the given name, is caught and printed;
     * the steps after the failing one are skipped, but the redraw below still runs.
     */
    public final void updateNightmodeAttributes(boolean nightmodeActive) {
        try {

            //Change Default Text color
            ColorStateList androidColors = ColorStateList.valueOf(nightmodeActive ? nightTimeColor : dayTimeColor);
            // Because this class is final, getSuperclass is always TextInputLayout;
            // getDeclaredField does not search parent classes, so the lookup has to start from the
            // class that declares the private members.
            Class<?> superclass = this.getClass().getSuperclass();
            Field mDefaultTextColor = superclass != null ? superclass.getDeclaredField("mDefaultTextColor") : null;
            if (mDefaultTextColor != null) {
                mDefaultTextColor.setAccessible(true);
                // One single-color state list serves every view state, so default and focused
                // labels share one color; for example, with night mode true and no attributes set,
                // both become white.
                mDefaultTextColor.set(this, androidColors);
            }

            //Change Focused Text color
            superclass = this.getClass().getSuperclass();
            Field mFocusedTextColor = superclass != null ? superclass.getDeclaredField("mFocusedTextColor") : null;
            if (mFocusedTextColor != null) {
                mFocusedTextColor.setAccessible(true);
                mFocusedTextColor.set(this, androidColors);
            }

            //Update Label State
            superclass = this.getClass().getSuperclass();
            Method updateLabelState = superclass != null ? superclass.getDeclaredMethod("updateLabelState", boolean.class) : null;
            if (updateLabelState != null) {
                updateLabelState.setAccessible(true);
                // Invoked with true so the label is refreshed using the colors just written into
                // the fields.
                updateLabelState.invoke(this, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread,
        // such as a bus callback.
        postInvalidate();
    }
}
