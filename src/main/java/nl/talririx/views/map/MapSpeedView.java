/*
 * Draws a white disc with an optional red ring over the RoundShadowView shadow, with the ring
 * width read from the MapSpeedView styled attribute. The paints are built in initialize() during
 * the superclass constructor, so the attribute constructor can set the stroke width on strokePaint
 * straight after super().
 */
package nl.talririx.views.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import nl.talririx.R;

public class MapSpeedView extends RoundShadowView {

    public Paint fillPaint;
    public Paint strokePaint;
    /**
     * Stays 0 for the one-argument constructor, which reads no attributes, so onDraw draws no
     * ring.
     */
    public float strokeWidth = 0;

    public MapSpeedView(Context context) {
        super(context);
    }

    @Override
    public void initialize() {
        fillPaint = new Paint();
        strokePaint = new Paint();

        fillPaint.setColor(Color.WHITE);
        strokePaint.setColor(Color.parseColor("#ff5151"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.drawShadow(canvas);
        // Both ovals are inset by half the stroke width because a stroke is centred on its path.
        // With a 100 px view and an 8 px stroke the oval runs from 4 to 96 and the ring covers 0
        // to 100.
        canvas.drawOval(0 + strokeWidth / 2, 0 + strokeWidth / 2,
                this.getMeasuredWidth() - strokeWidth / 2,
                this.getMeasuredHeight() - strokeWidth / 2,
                fillPaint);

        if (strokeWidth > 0) {
            canvas.drawOval(0 + strokeWidth / 2, 0 + strokeWidth / 2,
                    this.getMeasuredWidth() - strokeWidth / 2,
                    this.getMeasuredHeight() - strokeWidth / 2,
                    strokePaint);
        }

        // Follow by a super call
        super.onDraw(canvas);
    }

    public MapSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MapSpeedView,
                0, 0);

        try {
            // Index 0 of R.styleable.MapSpeedView; the default of 0 turns the ring off in onDraw.
            strokeWidth = a.getDimension(0, 0);
            strokePaint.setStrokeWidth(strokeWidth);
        } finally {
            a.recycle();
        }
    }
}
