/*
 * Draws text in white over a filled rounded rectangle whose color comes from a resource. Both
 * constructors run init to set the corner radius and the paint. While attached, the view listens
 * to the night-mode bus and redraws on each change, and detaching cancels that subscription.
 */
package nl.talririx.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.eventbus.Subscriptions;

import com.vtrafic.app.R;

import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

public class HmpView extends AppCompatTextView {
    public final Subscriptions subscriptions = new Subscriptions();
    public float cornerRadius = 0f;
    public Paint backgroundPaint = new Paint();

    public HmpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HmpView(Context context) {
        super(context);
        init();
    }

    public final void init() {
        // Converts 4dp to pixels, e.g. 8px at a density of 2.0.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics());
        backgroundPaint.setColor(getResources().getColor(R.color.hmp_background));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped in the layout editor preview, so the bus is not touched there.
        if (!isInEditMode()) {
            subscriptions.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(nightmodeActive -> {
                invalidate();
            }));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.unsubscribeAll();
    }

    @Override
    public void onDraw(Canvas canvas) {
        setTextColor(Color.WHITE);
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, backgroundPaint);

        // Called after the rectangle is drawn so the text lands on top of the background.
        super.onDraw(canvas);
    }
}
