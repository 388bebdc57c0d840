package nl.talririx.views.nightmode;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import app.state.DriveSession;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;

/**
 * Text input field that follows night mode from {@link NightmodeBus}: dark text by day, light text
 * by night.
 */
public final class NightmodeTextInputEditText extends TextInputEditText {
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();
    public int dayTimeColor = Color.BLACK;
    public int nightTimeColor = Color.WHITE;

    public NightmodeTextInputEditText(Context context) {
        this(context, null);
    }

    public NightmodeTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null && getCurrentTextColor() != 0) {
            dayTimeColor = getCurrentTextColor();
        }
        updateNightmodeAttributes(DriveSession.serviceRunning);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            subscriptionManager.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(this::updateNightmodeAttributes));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            subscriptionManager.unsubscribeAll();
        }
    }

    public final void updateNightmodeAttributes(boolean nightmodeActive) {
        setTextColor(nightmodeActive ? nightTimeColor : dayTimeColor);
    }
}
