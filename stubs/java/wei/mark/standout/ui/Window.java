package wei.mark.standout.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import wei.mark.standout.StandOutWindow;

/**
 * Stand-in for the StandOut floating-window library (wei.mark.standout, no artifact served): the
 * frame of one floating window; touches on it go to the service's onTouchBody, else move it.
 */
@SuppressLint("ViewConstructor")
public class Window extends FrameLayout {

    public final int id;

    public final TouchInfo touchInfo = new TouchInfo();

    private final StandOutWindow context;

    public Window(StandOutWindow context, int id) {
        super(context);
        this.context = context;
        this.id = id;
    }

    @Override
    public StandOutWindow.StandOutLayoutParams getLayoutParams() {
        ViewGroup.LayoutParams params = super.getLayoutParams();
        return params instanceof StandOutWindow.StandOutLayoutParams ? (StandOutWindow.StandOutLayoutParams) params : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (context.onTouchBody(id, this, this, event)) {
            return true;
        }
        if (super.dispatchTouchEvent(event)) {
            return true;
        }
        return context.onTouchHandleMove(id, this, this, event);
    }

    /**
     * Where the last touch of a drag was, on the screen.
     */
    public static class TouchInfo {

        public int lastX;

        public int lastY;
    }
}
