package nl.talririx.fmcore.views.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button drawn as a filled rectangle in {@link #backgroundPaint} (enabled or disabled colour),
 * with the progress part drawn over it in {@link #progressPaint}, and its text on top.
 */
public class RectangleProgressButton extends AppCompatButton {
    public int enabledColor = Color.WHITE;
    public int disabledColor = Color.LTGRAY;
    public int progressColor = Color.WHITE;
    public int enabledTextColor = Color.BLACK;
    public int disabledTextColor = Color.GRAY;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The filled part, from 0 to 1. */
    public float progress;

    public RectangleProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        backgroundPaint.setColor(isEnabled() ? enabledColor : disabledColor);
        progressPaint.setColor(progressColor);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        backgroundPaint.setColor(enabled ? enabledColor : disabledColor);
        setTextColor(enabled ? enabledTextColor : disabledTextColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), progressPaint);
        super.onDraw(canvas);
    }
}
