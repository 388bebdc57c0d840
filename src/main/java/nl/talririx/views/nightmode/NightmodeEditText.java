package nl.talririx.views.nightmode;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.state.DriveSession;

import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import nl.talririx.fmcore.service.event.SubscriptionManager;

/**
 * A text field whose text, hint and underline follow the night-mode state: dark on a light screen
 * by day, light by night.
 */
public class NightmodeEditText extends AppCompatEditText {

    public final SubscriptionManager subscriptionManager = new SubscriptionManager();

    public int dayTimeTextColor = Color.BLACK;
    public int nightTimeTextColor = Color.WHITE;
    public int dayTimeHintColor = Color.GRAY;
    public int nightTimeHintColor = Color.LTGRAY;

    public NightmodeEditText(Context context) {
        super(context);
        updateNightmode(DriveSession.serviceRunning);
    }

    public NightmodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateNightmode(DriveSession.serviceRunning);
    }

    public final void updateNightmode(boolean nightmodeActive) {
        int textColor = nightmodeActive ? nightTimeTextColor : dayTimeTextColor;
        setTextColor(textColor);
        setHintTextColor(nightmodeActive ? nightTimeHintColor : dayTimeHintColor);
        setSupportBackgroundTintList(ColorStateList.valueOf(textColor));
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
