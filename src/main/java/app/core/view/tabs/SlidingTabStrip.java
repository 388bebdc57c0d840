package app.core.view.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tabs inside a sliding tab layout: the tabs side by side, with a bar in the selected
 * colour under the selected tab.
 */
public class SlidingTabStrip extends LinearLayout {
    public int selectedPosition;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;

    public SlidingTabStrip(Context context, int tabPadding, int selectedColor) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (tabPadding * density);
        setPadding(padding, 0, padding, 0);
        indicatorHeight = (int) (3 * density);
        indicatorPaint.setColor(selectedColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedPosition >= 0 && selectedPosition < getChildCount()) {
            View tab = getChildAt(selectedPosition);
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
