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
import nl.talririx.models.enums.State;

/**
 * A popup at the bottom of the map: it slides up when shown, the user drags it away or taps it
 * (a tap is a click on its root view), and it closes by itself when its timer runs out. Subclasses
 * give the layout, the timer, what runs once it has slid up, and the bus on which the popup's
 * movements are told (the driving-mode panels make room for it).
 */
public abstract class BaseBottomPopupView extends FrameLayout {

    public BaseBottomPopupView(Context context, AttributeSet attrs, int layoutResId) {
        super(context, attrs);
        View.inflate(context, layoutResId, this);
    }

    public abstract BaseBottomPopupTimer getTimer();

    /** Whether the timer starts as soon as the popup is on screen. */
    public abstract boolean getStartTimerAutomatic();

    /** What runs once the popup has slid up. */
    public abstract Function0<Unit> getSlideUpCallback();

    public abstract View getRootViewLayout();

    public abstract EventBus<PopupMovementState> getEventBus();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View root = getRootViewLayout();
        if (root != null) {
            root.setOnTouchListener(new BottomPopupDragListener(this, getTimer(), () -> {
                root.performClick();
                return Unit.INSTANCE;
            }));
        }
        if (getStartTimerAutomatic() && getTimer() != null) {
            getTimer().startTimer();
        }
    }

    /** Slides the popup up from the bottom edge into sight, then runs the slide-up callback. */
    public void slideUp() {
        setVisibility(View.VISIBLE);
        getEventBus().subject.onNext(new PopupMovementState(State.SHOWING, 0));
        setTranslationY(getHeight());
        animate().translationY(0f).withEndAction(() -> {
            getEventBus().subject.onNext(new PopupMovementState(State.SHOWN, 0));
            Function0<Unit> callback = getSlideUpCallback();
            if (callback != null) {
                callback.invoke();
            }
        }).start();
    }

    /** Puts the popup back where it was before a drag. */
    public void resetPosition() {
        animate().translationY(0f).start();
    }

    /** Slides the popup down and out of sight. */
    public void dismiss() {
        getEventBus().subject.onNext(new PopupMovementState(State.HIDING, 0));
        animate().translationY(getHeight()).withEndAction(() -> {
            setVisibility(View.GONE);
            getEventBus().subject.onNext(new PopupMovementState(State.HIDDEN, 0));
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
