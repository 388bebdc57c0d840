package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The arrows over the speed cam on the management map: turned to the cam's bearing, showing one
 * direction or both.
 */
public class BothDirectionsLayout extends FrameLayout {
    /** Whether the cam watches both directions; the activity redraws its arrows from it. */
    public boolean showBothDirections;

    public BothDirectionsLayout(Context context) {
        super(context);
    }

    public BothDirectionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
