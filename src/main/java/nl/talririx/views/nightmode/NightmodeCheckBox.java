package nl.talririx.views.nightmode;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;

/**
 * A check box whose text and box follow the night-mode state: dark on a light screen by day, light
 * by night. The bus replays the current state when the box is attached.
 */
public class NightmodeCheckBox extends AppCompatCheckBox {

    public final SubscriptionManager subscriptionManager = new SubscriptionManager();

    public int dayTimeTextColor = Color.BLACK;
    public int nightTimeTextColor = Color.WHITE;

    public NightmodeCheckBox(Context context) {
        super(context);
        updateNightmode(false);
    }

    public NightmodeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateNightmode(false);
    }

    public final void updateNightmode(boolean nightmodeActive) {
        int textColor = nightmodeActive ? nightTimeTextColor : dayTimeTextColor;
        setTextColor(textColor);
        setSupportButtonTintList(ColorStateList.valueOf(textColor));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout previews skip the bus subscription.
        if (!isInEditMode()) {
            subscriptionManager.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(this::updateNightmode));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptionManager.unsubscribeAll();
    }
}
