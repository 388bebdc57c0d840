package nl.talririx.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that is filled clockwise from the top by {@link #progress} percent in
 * {@link #progressColor}, over a faint full ring. Callers set the fields and invalidate.
 */
public class ProgressCircleView extends View {
    public int progress;
    public int progressColor = Color.GRAY;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressCircleView(Context context) {
        this(context, null);
    }

    public ProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        bounds.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(progressColor);
        paint.setAlpha(60);
        canvas.drawArc(bounds, 0f, 360f, false, paint);
        paint.setAlpha(255);
        int clamped = Math.max(0, Math.min(100, progress));
        canvas.drawArc(bounds, -90f, 360f * clamped / 100f, false, paint);
    }
}
