package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import nl.talririx.fmcore.data.model.reports.WelreNix;

/**
 * The wheel that sets a speed cam's direction: dragging it sideways turns the directions layout,
 * and the cam's bearings follow the layout's rotation (the second bearing opposite the first when
 * both directions are shown).
 */
public class RotationWheelView extends FrameLayout {
    /** Degrees turned per pixel dragged. */
    public static final float DEGREES_PER_PIXEL = 0.5f;

    public BothDirectionsLayout directionsLayout;
    public WelreNix welreNix;
    public float lastX;

    public RotationWheelView(Context context) {
        super(context);
    }

    public RotationWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                updateBearings((event.getX() - lastX) * DEGREES_PER_PIXEL);
                lastX = event.getX();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Turns the directions layout by the given degrees (none for null) and writes its rotation to
     * the cam's bearings.
     */
    public void updateBearings(Float degrees) {
        if (directionsLayout == null || welreNix == null) {
            return;
        }
        float rotation = directionsLayout.getRotation() + (degrees != null ? degrees : 0f);
        rotation = ((rotation % 360f) + 360f) % 360f;
        directionsLayout.setRotation(rotation);
        welreNix.setBearing1(rotation);
        welreNix.setBearing2(directionsLayout.showBothDirections ? (rotation + 180f) % 360f : null);
    }
}
