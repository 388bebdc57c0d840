/*
 * Draws a bar that is either a flat divider colour or a directional shadow drawable, chosen by an
 * integer position read from XML attributes. Position 0 gives a flat colour whose value and alpha
 * depend on the app variant and on whether a drive session service is running. Other positions use
 * a top-to-bottom or bottom-to-top shadow drawable. While attached to a window it subscribes to
 * the night-mode bus and re-applies the background on each event, then unsubscribes on detach;
 * layout-editor previews skip the bus.
 */
package nl.talririx.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.vtrafic.app.R;

import app.alerts.AppVariant;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import app.state.DriveSession;

public class ShadowBarLayout extends RelativeLayout {

    public boolean topToBottom;
    public int shadowPosition;

    /**
     * Holds the bus subscription added on attach so that detach can drop it.
     */
    public SubscriptionManager subscriptionManager = new SubscriptionManager();

    public ShadowBarLayout(Context context) {
        super(context);

        // No attributes are read on this path, so shadowPosition is still 0 and topToBottom false,
        // which gives the flat-colour style.
        applyPosition(shadowPosition);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            // The bus value arrives as the boolean argument of applyNightMode.
            subscriptionManager.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(this::applyNightMode));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (!isInEditMode()) {
            subscriptionManager.unsubscribeAll();
        }
    }

    public ShadowBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, nl.talririx.R.styleable.ShadowBarLayout);

        // topToBottom defaults to true and the position to 0.
        topToBottom = typedArray.getBoolean(nl.talririx.R.styleable.ShadowBarLayout_topToBottom, true);
        shadowPosition = typedArray.getInteger(nl.talririx.R.styleable.ShadowBarLayout_shadowPosition, 0);

        typedArray.recycle();

        applyPosition(shadowPosition);
    }

    /**
     * Background follows the same rules as applyNightMode, but uses DriveSession.serviceRunning as
     * the flag. For non-Truckmeister variants, alpha is then set by position: 0 gives 1.0, or 0.2
     * while driving; 1 gives 0.1; 2 gives 0.2; any other value keeps the current alpha.
     */
    public final void applyPosition(int position) {
        shadowPosition = position;

        boolean isDriving = DriveSession.serviceRunning;

        if (shadowPosition == 0) {
            if (AppVariant.isTruckmeisterVariant()) {
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.settings_separator));
            } else {
                setBackgroundColor(isDriving ? ContextCompat.getColor(getContext(), R.color.primaryTextColor) : Color.parseColor("#0d000000"));
                setAlpha(isDriving ? 0.2F : 1.0F);
            }
        } else {
            // Positions other than 0 all share this drawable choice; only topToBottom decides its
            // direction.
            setBackground(topToBottom ? ContextCompat.getDrawable(getContext(), R.drawable.shadow_top_to_bottom) : ContextCompat.getDrawable(getContext(), R.drawable.shadow_bottom_to_top));
        }

        if (!AppVariant.isTruckmeisterVariant()) {
            if (shadowPosition == 0) {
                setAlpha(!DriveSession.serviceRunning ? 1.0F : 0.2F);
            } else if (shadowPosition == 1) {
                setAlpha(0.1F);
            } else if (shadowPosition == 2) {
                setAlpha(0.2F);
            }
        }

        requestLayout();
    }

    /**
     * Redoes only the background step of applyPosition, using the bus value as the flag. Alphas
     * that applyPosition set for positions 1 and 2 are left unchanged.
     */
    public final void applyNightMode(boolean isDriving) {
        if (shadowPosition == 0) {
            if (AppVariant.isTruckmeisterVariant()) {
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.settings_separator));
            } else {
                setBackgroundColor(isDriving ? ContextCompat.getColor(getContext(), R.color.primaryTextColor) : Color.parseColor("#0d000000"));
                setAlpha(isDriving ? 0.2F : 1.0F);
            }
        } else {
            setBackground(topToBottom ? ContextCompat.getDrawable(getContext(), R.drawable.shadow_top_to_bottom) : ContextCompat.getDrawable(getContext(), R.drawable.shadow_bottom_to_top));
        }
    }
}
