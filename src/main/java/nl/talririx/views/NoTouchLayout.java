package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class NoTouchLayout extends FrameLayout {
    public NoTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Consumes every touch without calling super, so no child receives one.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return true;
    }
}
