/*
 * A CardView that switches both its background drawable and its card background colour between day
 * and night values. The state is applied from DriveSession.serviceRunning in the constructor and
 * in every onDraw(). While the view is attached, it is also applied from NightmodeBus values.
 * updateNightmodeAttributes() holds the shared choice logic. The colour goes through
 * AppUtils.applyIfBothNonNull, whose lambda receives the day and night colours and picks one by
 * the flag.
 */
package nl.talririx.views.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import kotlin.Unit;

import nl.talririx.R;
import nl.talririx.fmcore.models.eventbuses.NightmodeBus;
import app.eventbus.Subscriptions;
import app.state.DriveSession;
import app.utils.AppUtils;

public final class NightmodeCardView extends CardView {

    /**
     * Null when the view is built without attributes, so setBackground is then given null.
     */
    public Drawable dayTimeBackgroundDrawable;
    public Drawable nightTimeBackgroundDrawable;

    public Subscriptions subscriptionManager = new Subscriptions();

    /**
     * These hold resolved colour values, not resource ids.
     */
    public Integer dayTimeCardBackgroundColor;
    public Integer nightTimeCardBackgroundColor;

    public NightmodeCardView(Context context) {
        this(context, null);
    }

    public NightmodeCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.NightmodeCardView,
                    0, 0);

            try {
                // Because this is a NightmodeCardView, the background will depend on the day- or
                // night-state.
                int dayTimeBackgroundResourceId = a.getResourceId(R.styleable.NightmodeCardView_dayTimeBackground, com.vtrafic.app.R.drawable.bg_whatsnew);
                int nightTimeBackgroundResourceId = a.getResourceId(R.styleable.NightmodeCardView_nightTimeBackground, com.vtrafic.app.R.drawable.bg_whatsnew);

                int dayTimeCardBackgroundResourceId = a.getResourceId(R.styleable.NightmodeCardView_dayTimeCardBackgroundColor, com.vtrafic.app.R.color.nightmodeWhite);
                int nightTimeCardBackgroundResourceId = a.getResourceId(R.styleable.NightmodeCardView_nightTimeCardBackgroundColor, com.vtrafic.app.R.color.nightmodeBlack);


                dayTimeBackgroundDrawable = context.getDrawable(dayTimeBackgroundResourceId);
                // Each load step is followed by a reapply. The early calls run while later fields
                // are still null; only the call after the try block sees all four values loaded.
                updateNightmodeAttributes(DriveSession.serviceRunning);

                nightTimeBackgroundDrawable = context.getDrawable(nightTimeBackgroundResourceId);
                updateNightmodeAttributes(DriveSession.serviceRunning);

                dayTimeCardBackgroundColor = context.getColor(dayTimeCardBackgroundResourceId);
                updateNightmodeAttributes(DriveSession.serviceRunning);

                nightTimeCardBackgroundColor = context.getColor(nightTimeCardBackgroundResourceId);
                updateNightmodeAttributes(DriveSession.serviceRunning);

            } finally {
                a.recycle();
            }
        }

        // Also runs on the null-attrs path, where all four fields are still null.
        updateNightmodeAttributes(DriveSession.serviceRunning);
    }

    public final void updateNightmodeAttributes(boolean nightmodeActive) {
        // The flag passed in decides the choice, not serviceRunning; super.setBackground is called
        // directly.
        super.setBackground((nightmodeActive) ? nightTimeBackgroundDrawable : dayTimeBackgroundDrawable);

        AppUtils.Companion.applyIfBothNonNull(
                this.dayTimeCardBackgroundColor,
                this.nightTimeCardBackgroundColor,
                (dayTime, nightTime) -> {
                    super.setCardBackgroundColor(nightmodeActive ? nightTime : dayTime);
                    return Unit.INSTANCE;
                });

        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every bus value reapplies the state. The subscription is stored so that
        // onDetachedFromWindow can pass it to unsubscribeAll.
        subscriptionManager.subscriptionList.add(NightmodeBus.getBusNightmodeActive().subscribe((isActive) -> {
            updateNightmodeAttributes(isActive);
        }));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptionManager.unsubscribeAll();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each draw reapplies the state from DriveSession.serviceRunning rather than from the last
        // bus value. When the two differ, the drawn look follows serviceRunning.
        setBackground((DriveSession.serviceRunning) ? nightTimeBackgroundDrawable : dayTimeBackgroundDrawable);

        AppUtils.Companion.applyIfBothNonNull(
                this.dayTimeCardBackgroundColor,
                this.nightTimeCardBackgroundColor,
                (dayTime, nightTime) -> {
                    setCardBackgroundColor(DriveSession.serviceRunning ? nightTime : dayTime);
                    return Unit.INSTANCE;
                });
        super.onDraw(canvas);
    }
}
