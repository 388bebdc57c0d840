/*
 * Touch handler for dragging a bottom popup. A move event pauses the popup's timer and translates
 * the popup, with downward travel free and upward travel clamped. Lifting the finger restarts the
 * timer, then either dismisses the popup, snaps it back, or, for a touch that never became a drag,
 * invokes onDismiss. startY, currentOffset and dragging carry state across the events of one
 * gesture, and a startY of 0 marks the start point as not yet captured.
 */
package app.ui.popup;

import android.view.MotionEvent;
import android.view.View;

import app.alert.DimensionUtils;

import nl.talririx.models.data.base.BaseBottomPopupTimer;
import nl.talririx.views.BaseBottomPopupView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BottomPopupDragListener implements View.OnTouchListener {
    /**
     * 50 dp converted to pixels and negated. This is the furthest the popup may move upward.
     */
    public static final float   dismissOffset = -(float) DimensionUtils.dpToPx(50);
    /**
     * Raw screen Y where the gesture began. It is reset to 0 after a snap back or a tap so that
     * the next gesture records a new start.
     */
    public              float   startY;
    /**
     * Last translation applied. It is read on release to decide whether to dismiss.
     */
    public              float   currentOffset;
    public              boolean dragging;
    public final BaseBottomPopupView popupView;
    public final BaseBottomPopupTimer timer;
    public final kotlin.jvm.functions.Function0<Unit>         onDismiss;

    public BottomPopupDragListener(BaseBottomPopupView baseBottomPopupView, BaseBottomPopupTimer baseBottomPopupTimer, kotlin.jvm.functions.Function0<Unit> onDismiss) {
        if (baseBottomPopupView == null) {
            Intrinsics.checkNotNullParameter(null, "baseBottomPopupView");
            throw null;
        } else if (baseBottomPopupTimer != null) {
            this.popupView = baseBottomPopupView;
            this.timer = baseBottomPopupTimer;
            this.onDismiss = onDismiss;
        } else {
            Intrinsics.checkNotNullParameter(null, "baseBottomPopupTimer");
            throw null;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        } else if (motionEvent != null) {
            // Raw screen coordinates are used because the popup moves under the finger, so
            // view-relative Y would shift with each translation.
            if (this.startY == 0.0f) {
                this.startY = motionEvent.getRawY();
            }
            int action = motionEvent.getAction();
            // Other actions return false.
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // Pausing the timer keeps the popup from timing out mid-drag. Release starts
                    // it again.
                    this.timer.stopTimer();
                    float rawY = motionEvent.getRawY() - this.startY;
                    // More than 15 px of travel in either direction makes the gesture a drag. For
                    // example, moving 10 px and then lifting counts as a tap.
                    int threshold = 15;
                    if (rawY > ((float) threshold) || rawY < ((float) -threshold)) {
                        this.dragging = true;
                    }
                    if (rawY >= 0) {
                        this.popupView.setTranslationY(rawY);
                        this.currentOffset = rawY;
                    } else {
                        float minOffset = dismissOffset;
                        // Above the clamp the finger is followed exactly. Past it, the popup stays
                        // pinned at dismissOffset.
                        if (rawY > minOffset) {
                            this.popupView.setTranslationY(rawY);
                            this.currentOffset = rawY;
                        } else {
                            this.popupView.setTranslationY(minOffset);
                            this.currentOffset = -(float) DimensionUtils.dpToPx(50);
                        }
                    }
                }
            } else {
                if (!this.timer.isRunning()) {
                    this.timer.startTimer();
                }
                if (this.dragging) {
                    this.dragging = false;
                    float offset = this.currentOffset;
                    // The popup stays unless the offset lies in [0, half the touched view's
                    // height] or in [0.75 × dismissOffset, 0]. For a 400 px view, releasing at 250
                    // dismisses and releasing at 120 snaps back. If dismissOffset were -150,
                    // releasing at -120 dismisses because it is below -112.5, while -100 snaps
                    // back.
                    if (!(offset >= ((float) 0)) || !(offset <= view.getHeight() * 0.5)) {
                        float offsetAgain = this.currentOffset;
                        if (!(offsetAgain <= ((float) 0)) || !(offsetAgain >= dismissOffset * 0.75)) {
                            this.popupView.dismiss();
                            return false;
                        }
                    }
                    // Dragged only a little: snap back into place
                    this.popupView.resetPosition();
                    this.startY = 0.0f;
                    return false;
                } else {
                    // A touch below the drag threshold resets the start point, calls the optional
                    // onDismiss callback, and returns true to report the event as consumed.
                    this.startY = 0.0f;
                    kotlin.jvm.functions.Function0<Unit> callback = this.onDismiss;
                    if (callback != null) {
                        Unit unit = (Unit) callback.invoke();
                    }
                }
                return true;
            }
            return false;
        } else {
            Intrinsics.checkNotNullParameter(null, "event");
            throw null;
        }
    }
}
