package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text button of a toolbar that dims while it is pressed. */
public class TextViewWithHoverModeAlpha extends AppCompatTextView {
    private static final float PRESSED_ALPHA = 0.5f;

    public TextViewWithHoverModeAlpha(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
    }
}
