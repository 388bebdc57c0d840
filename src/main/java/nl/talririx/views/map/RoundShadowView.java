/*
 * Base for round views that paint a radial shadow under themselves. Both constructors call
 * setupShadow(), which configures the gradient and then calls the overridable initialize() hook,
 * so subclasses build their paints before their own constructor bodies run. The attribute
 * constructor then reads the spread and offsets. onMeasure() sizes the gradient and its bounds
 * from the measured size, and subclasses call drawShadow() first in their onDraw().
 */
package nl.talririx.views.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import nl.talririx.R;

public class RoundShadowView extends AppCompatTextView {

    public final GradientDrawable shadowDrawable = new GradientDrawable();
    /**
     * Reused on every drawShadow call, so no Rect is allocated per frame.
     */
    public Rect clipBounds = new Rect();
    public float shadowSpread = 0;
    public float shadowOffsetY = 0;
    public float shadowOffsetX = 0;

    /**
     * Runs inside the constructor, before subclass field initializers; any subclass field with an
     * initializer is overwritten after this hook returns.
     */
    public void initialize() {
		// deliberately blank
    }

    public RoundShadowView(Context context) {
        super(context);
        setupShadow();
    }

    public void drawShadow(Canvas canvas) {
        canvas.save();
        // The current clip is read into clipBounds and grown by the spread and offsets; the grown
        // rectangle only takes effect through the REPLACE call below.
        canvas.getClipBounds(clipBounds);

        clipBounds.left -= shadowSpread + shadowOffsetX;
        clipBounds.top -= shadowSpread + shadowOffsetY;
        clipBounds.right += getMeasuredWidth() + shadowSpread + shadowOffsetX;
        clipBounds.bottom += getMeasuredHeight() + shadowSpread + shadowOffsetY;

        // Before Android P, REPLACE widens the clip past the view's own bounds so the shadow can
        // draw outside it. Later versions do not allow widening the clip, so the current clip is kept.
        // save/restore keeps any widened clip limited to the shadow.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            canvas.clipRect(clipBounds, Region.Op.REPLACE);
        }
        shadowDrawable.draw(canvas);
        canvas.restore();
    }

    public void setupShadow() {
        shadowDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        shadowDrawable.setShape(GradientDrawable.OVAL);
        shadowDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // The centre colour is a partly transparent black that fades to fully transparent at the
        // gradient radius.
        shadowDrawable.setColors(new int[]{Color.parseColor("#90000000"), Color.TRANSPARENT});

        initialize();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int left = (int) (-shadowSpread + shadowOffsetX);
        int top = (int) (-shadowSpread + shadowOffsetY);
        int right = (int) (getMeasuredWidth() + shadowSpread + shadowOffsetX);
        int bottom = (int) (getMeasuredHeight() + shadowSpread + shadowOffsetY);

        // Example: a 100 px square view with spread 10, offsetX 0 and offsetY 4 gets radius 55 and
        // bounds (-10, -6, 110, 114), so the shadow reaches past the view and sits 4 px lower.
        shadowDrawable.setGradientRadius((int) (0.55 * getMeasuredHeight()));
        shadowDrawable.setBounds(left, top, right, bottom);

        // Asks for a redraw so the next draw uses the new radius and bounds.
        invalidate();
    }

    public RoundShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupShadow();

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RoundShadowView,
                0, 0);

        try {
            // The numbers are indices into R.styleable.RoundShadowView. These values reach the
            // drawable bounds only at the next onMeasure.
            shadowSpread = a.getDimension(2, 0);
            shadowOffsetX = a.getDimension(0, 0);
            shadowOffsetY = a.getDimension(1, 0);
        } finally {
            a.recycle();
        }
    }
}
