/*
 * A RelativeLayout that inflates the tab layout and watches touches on their way to its children
 * to spot swipes longer than 100 dp along its axis. The axis comes from the vertical attribute,
 * which is false by default. A swipe is reported to tabListener with a next or previous flag.
 * Detection runs only when a listener is set and the swipe resource flag is true.
 */
package nl.talririx.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.vtrafic.app.R;

import app.alert.DimensionUtils;

public class CustomTabLayout extends RelativeLayout {

    public interface TabListener {
        void onTabPrevOrNext(boolean isNextTab);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, nl.talririx.R.styleable.CustomTabLayout, 0, 0);

        // The layout defaults to horizontal.
        this.vertical = a.getBoolean(nl.talririx.R.styleable.CustomTabLayout_vertical, false);

        // Recycled once the single attribute has been read.
        a.recycle();

        inflate(getContext(), R.layout.view_main_tabs, this);

    }

    /**
     * Code-only construction reads no attributes, so vertical stays false.
     */
    public CustomTabLayout(Context context) {
        super(context);

        inflate(getContext(), R.layout.view_main_tabs, this);
    }

    public TabListener tabListener;

    public boolean vertical;

    /**
     * Both positions are measured along the chosen axis, in pixels.
     */
    public float touchDownPos = 0;

    public float touchPos = 0;

    public final float swipeThreshold = DimensionUtils.dpToPx(100);

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (tabListener != null) {
            if (getResources().getBoolean(R.bool.enable_tablayout_swipe_gesture)) {

                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownPos = vertical ? ev.getY() : ev.getX();
                        touchPos = touchDownPos;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchPos = vertical ? ev.getY() : ev.getX();
                        break;
                    // Compares the last down or move position with the down position, not the
                    // position of the up event. Example: down at 50 and last move at 200 is more
                    // than 100 dp past the start, so true is reported; a move that ends at 120
                    // reports nothing.
                    case MotionEvent.ACTION_UP:
                        // Both axes use the same rule: a larger coordinate reports true and a
                        // smaller one reports false.
                        if (vertical) {
                            if (touchPos > (touchDownPos + swipeThreshold)) {
                                tabListener.onTabPrevOrNext(true);
                            } else if (touchPos < (touchDownPos - swipeThreshold)) {
                                tabListener.onTabPrevOrNext(false);
                            }
                        } else {
                            if (touchPos > (touchDownPos + swipeThreshold)) {
                                tabListener.onTabPrevOrNext(true);
                            } else if (touchPos < (touchDownPos - swipeThreshold)) {
                                tabListener.onTabPrevOrNext(false);
                            }
                        }
                        break;
                    default:
                        break;

                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

}
