package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.popup.BottomPopupDragListener;

import nl.talririx.fmcore.service.event.EventBus;
import nl.talririx.models.data.PopupMovementState;
import nl.talririx.models.data.base.BaseBottomPopupTimer;

/**
 * A popup at the bottom of the map: the user drags it away or taps it, and it closes by itself
 * when its timer runs out. Subclasses give the layout, the timer, the tap action and the bus on
 * which the popup's movements are told.
 */
public abstract class BaseBottomPopupView extends FrameLayout {

    public BaseBottomPopupView(Context context, AttributeSet attrs, int layoutResId) {
        super(context, attrs);
        View.inflate(context, layoutResId, this);
    }

    public abstract BaseBottomPopupTimer getTimer();

    /** Whether the timer starts as soon as the popup is on screen. */
    public abstract boolean getStartTimerAutomatic();

    /** What a tap on the popup does. */
    public abstract Function0<Unit> getSlideUpCallback();

    public abstract View getRootViewLayout();

    public abstract EventBus<PopupMovementState> getEventBus();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View root = getRootViewLayout();
        if (root != null) {
            root.setOnTouchListener(new BottomPopupDragListener(this, getTimer(), getSlideUpCallback()));
        }
        if (getStartTimerAutomatic() && getTimer() != null) {
            getTimer().startTimer();
        }
    }

    /** Puts the popup back where it was before a drag. */
    public void resetPosition() {
        animate().translationY(0f).start();
    }

    /** Slides the popup down and out of sight. */
    public void dismiss() {
        animate().translationY(getHeight()).withEndAction(() -> {
            setVisibility(View.GONE);
            onDismiss(true);
        }).start();
    }

    /** Called once the popup is gone; stops its timer. */
    public void onDismiss(boolean animate) {
        BaseBottomPopupTimer timer = getTimer();
        if (timer != null) {
            timer.stopTimer();
        }
    }
}
