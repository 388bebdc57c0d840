package nl.talririx.fmcore.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * This specialized version of a TextView is used to draw text strings without any extra
 * font spacing around the glyph bounds.
 */
public class NoSpacingTextView extends AppCompatTextView
{
    /**
     * Only the view's text size and color are copied onto this paint, with antialiasing on.
     */
    public final Paint paint = new Paint();
    public final Rect textBounds = new Rect();

    // ---------------------------------------------------------------------------------------------
    // Constructors.

    public NoSpacingTextView(Context context) {
        this(context, null);
    }

    public NoSpacingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---------------------------------------------------------------------------------------------
    // Measuring.

    public final String measureText() {
        // toString() drops any spans.
        final String text = getText().toString();
        final int textStartIndex = 0;
        final int textCount = text.length();

        // Using the given Paint parameters, find out (in pixels) the bounds of the text.
        paint.setTextSize(getTextSize());
        {
            paint.getTextBounds(text, textStartIndex, textCount, textBounds);

            // If the text is empty, then it apparently does not have any bounds, so here we
            // compensate for that.
            if (text.length() == 0) {
                textBounds.right = textBounds.left;
            }
        }
        return text;
    }

    // ---------------------------------------------------------------------------------------------
    // Overrides.

    /**
     * @see View#onDraw(Canvas)
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Super is never called, so this drawing replaces TextView's own.
        final String text = measureText();

        // Store the root coordinates (before translation).
        final int leftInitial = textBounds.left;
        // Read before the offset below changes textBounds.
        final int bottomInitial = textBounds.bottom;

        // Things below will be done in painface units (pixels).

        // Now we translate these bounds to the upper left corner.
        textBounds.offset(-textBounds.left + getPaddingLeft(), -textBounds.top + getPaddingTop());

        paint.setAntiAlias(true);
        paint.setColor(getCurrentTextColor());
        // With y = paddingTop - originalTop, the glyph tops sit on the top padding edge: a top of
        // -20 puts the baseline at paddingTop + 20.
        canvas.drawText(text,
                -leftInitial + getPaddingLeft(), // x
                -bottomInitial + textBounds.bottom, // y
                paint);
    }

    /**
     * @see View#onMeasure(int, int)
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measureText();
        // Replaces the size TextView measured with the glyph bounds plus padding and one pixel
        // each way. With top -20 and bottom 5, the height is 20 + 1 + 5 = 26 plus vertical
        // padding.
        setMeasuredDimension(
                textBounds.width() + 1 + getPaddingLeft() + getPaddingRight(),
                -textBounds.top + 1 + textBounds.bottom + getPaddingTop() + getPaddingBottom());
    }
}
