/*
 * Dims a view while it is pressed. On ACTION_DOWN it records the touched view's bounds and sets
 * the target to ViewAnimationsKt.defaultAlpha, using the touched view when target is null. UP and
 * CANCEL restore alpha 1, and MOVE restores it once the finger leaves the recorded bounds.
 * Returning false means the view's own touch and click handling still runs.
 */
package app.ui.touch2;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.cits.ViewAnimationsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TouchFadeListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == null) {
            return false;
        }
        View targetView = target == null? v : target;
        if (event == null) {
            return false;
        }
        int action = event.getAction();
        if (action != android.view.MotionEvent.ACTION_DOWN) {
            if (action != android.view.MotionEvent.ACTION_UP) {
                if (action == android.view.MotionEvent.ACTION_MOVE) {
                    Rect rect = bounds[0];
                    if (rect != null) {
                        // restore the alpha once the touch leaves the bounds recorded on press
                        if (!rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            ViewAnimationsKt.setAlpha(targetView, 1f);
                        }
                        return false;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (action != android.view.MotionEvent.ACTION_CANCEL) {
                    return false;
                }
            }
            ViewAnimationsKt.setAlpha(targetView, 1f);
        } else {
            bounds[0] = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            ViewAnimationsKt.setAlpha(targetView, ViewAnimationsKt.defaultAlpha);
        }
        return false;
    }

    public final View target;
    public final Rect[] bounds = new Rect[1];

    public TouchFadeListener(View view) {
        this.target = view;
    }
}
