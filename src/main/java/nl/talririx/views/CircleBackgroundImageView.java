/*
 * ImageView that paints a filled oval across its whole canvas before drawing the image, so the
 * image sits on a round background. The oval's colour comes from setBackgroundColor or from the
 * circleBackgroundColor attribute.
 */
package nl.talririx.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import nl.talririx.R;

public class CircleBackgroundImageView extends AppCompatImageView
{
    public final Paint paint;

    @Override
    public void onDraw(Canvas canvas)
    {
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawOval(rectF, paint);

        // Keep at the end
        super.onDraw(canvas);
    }

    /**
     * Overrides without calling super: the colour goes to the oval's paint instead of the view
     * background, and invalidate redraws the view.
     */
    @Override
    public void setBackgroundColor(int color)
    {
        paint.setColor(color);
        paint.setAntiAlias(true);
        invalidate();
    }

    public CircleBackgroundImageView(Context context) {
        super(context);
        // A new Paint is opaque black, so this constructor draws a black oval until
        // setBackgroundColor is called.
        paint = new Paint();
        setCropToPadding(false);
    }

    public CircleBackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CircleBackgroundImageView, 0, 0);
        try
        {
            setBackgroundColor(a.getColor(R.styleable.CircleBackgroundImageView_circleBackgroundColor, 0));
        } catch (Exception e) {
            setBackgroundColor(Color.TRANSPARENT);
        } finally
        {
            a.recycle();
        }
        setCropToPadding(false);
    }
}
