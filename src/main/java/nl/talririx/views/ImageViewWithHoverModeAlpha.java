package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image button of a toolbar that dims while it is pressed. */
public class ImageViewWithHoverModeAlpha extends AppCompatImageView {
    private static final float PRESSED_ALPHA = 0.5f;

    /** Tint by day and by night; set by the toolbar that makes the button. */
    public int targetColor;
    public int onTargetColor;

    public ImageViewWithHoverModeAlpha(Context context) {
        super(context);
    }

    public ImageViewWithHoverModeAlpha(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tints the icon with the night colour while night mode is on, else with the day colour. */
    public void applyNightmode(boolean nightmode) {
        setColorFilter(nightmode ? onTargetColor : targetColor);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
    }
}
