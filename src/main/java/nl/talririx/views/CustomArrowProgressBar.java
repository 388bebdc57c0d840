package nl.talririx.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A bar showing how far along a stretch (jam, lane closure, incident) the user is: the part
 * behind is filled, with an arrow head at the current position. Progress is a percentage, 0 to 100.
 * On an average-speed stretch the fill is green while the user's average speed is within the limit
 * ({@link #speedOk}) and red above it.
 */
public class CustomArrowProgressBar extends FrameLayout {

    /** False once the average speed on the stretch is above the limit; {@link #updateColors()} applies it. */
    public boolean speedOk = true;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private float progress;

    public CustomArrowProgressBar(Context context) {
        this(context, null);
    }

    public CustomArrowProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFBDBDBD);
        progressPaint.setColor(0xFFFF8C00);
        setWillNotDraw(false);
    }

    /** The fill colour for the average-speed state: green within the limit, red above it. */
    public void updateColors() {
        progressPaint.setColor(speedOk ? 0xFF2E7D32 : 0xFFD32F2F);
    }

    /** Redraws the bar. */
    public void refresh() {
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** Clamps to 0..100 and redraws. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        canvas.drawRect(0, height / 3f, width, height * 2f / 3f, trackPaint);
        float x = width * progress / 100f;
        canvas.drawRect(0, height / 3f, x, height * 2f / 3f, progressPaint);
        arrow.reset();
        arrow.moveTo(x - height / 2f, 0);
        arrow.lineTo(x + height / 2f, height / 2f);
        arrow.lineTo(x - height / 2f, height);
        arrow.close();
        canvas.drawPath(arrow, progressPaint);
    }
}
