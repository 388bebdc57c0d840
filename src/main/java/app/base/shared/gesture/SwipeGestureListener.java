package app.base.shared.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Tells a swipe (a fling) apart from other touches: the gesture detector's onTouchEvent answers
 * true for a fling. handleDown is what a touch-down answers; false leaves taps and presses to
 * the view's own click handling.
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final boolean handleDown;

    public SwipeGestureListener(boolean handleDown) {
        this.handleDown = handleDown;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return handleDown;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }
}
