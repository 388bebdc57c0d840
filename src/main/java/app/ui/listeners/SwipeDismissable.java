package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A view that the user swipes down to close: its touch handler drags the root view along and,
 * past the dismiss threshold, flings it away and runs the close action
 * (see {@link app.utils.AppUtils#handleSwipeTouch}).
 */
public interface SwipeDismissable extends View.OnTouchListener {

    int getScreenHeight();

    /** Where the root view stands when nothing is dragged. */
    float getInitialY();

    float getMaxDragDistance();

    float getDismissThreshold();

    boolean isDismissible();

    View getRootView();

    Function0<Unit> getAction();

    Activity getActivity();

    /** How far the fling may carry the view before it stops: off the screen. */
    default float getMaxOffset() {
        return getScreenHeight();
    }

    /** The drag of the swipe in progress; one swipe at a time. */
    final class SwipeState {
        public static float startY;
        public static float offset;
        public static float previousOffset;

        private SwipeState() {
        }
    }
}
