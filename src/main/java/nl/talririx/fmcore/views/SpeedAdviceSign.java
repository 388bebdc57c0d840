package nl.talririx.fmcore.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The speed advice sign: the advised speed in km/h in white on a green disc with a white rim. It
 * takes 48dp where its parent leaves the size open, so it can also be drawn into a bitmap.
 */
public class SpeedAdviceSign extends View {
    private static final int DEFAULT_SIZE_DP = 48;
    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int speed;

    public SpeedAdviceSign(Context context) {
        this(context, null);
    }

    public SpeedAdviceSign(Context context, AttributeSet attrs) {
        super(context, attrs);
        discPaint.setColor(Color.rgb(0x1B, 0x7F, 0x3A));
        rimPaint.setColor(Color.WHITE);
        rimPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
        invalidate();
    }

    /** Shows the advised speed (the same as setSpeed). */
    public void displaySpeed(int speed) {
        setSpeed(speed);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        rimPaint.setStrokeWidth(radius * 0.12f);
        canvas.drawCircle(cx, cy, radius, discPaint);
        canvas.drawCircle(cx, cy, radius * 0.88f, rimPaint);
        textPaint.setTextSize(radius * 0.9f);
        canvas.drawText(String.valueOf(speed), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
