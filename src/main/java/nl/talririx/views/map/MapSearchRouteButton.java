/*
 * Draws a round blue button with a centred bitmap icon over the drop shadow from RoundShadowView,
 * and dims the icon while it is pressed. The superclass constructor runs initialize(). After that,
 * onMeasure() centres the icon, and onDraw() paints the shadow, then the disc, the icon and the
 * inherited text. onTouchEvent() changes the icon alpha and asks for a redraw.
 */
package nl.talririx.views.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.vtrafic.app.R;

/**
 * Search Route Button
 */

public class MapSearchRouteButton extends RoundShadowView {

    /**
     * The paints and the icon have no field initializers, so the values that initialize() sets
     * during the superclass constructor are kept after it returns.
     */
    public Paint backgroundPaint;
    public Paint iconPaint;
    public Bitmap icon;
    public float iconX = 0;
    public float iconY = 0;

    public MapSearchRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize() {
        iconPaint = new Paint();
        backgroundPaint = new Paint();

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#007fe8"));

        icon = BitmapFactory.decodeResource(getResources(), R.drawable.fab_search);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.drawShadow(canvas);

        canvas.drawOval(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight(), backgroundPaint);
        canvas.drawBitmap(this.icon, iconX, iconY, iconPaint);

        // Follow by a super call
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first because the offsets read the measured size. Integer
        // division drops half pixels: a 57 px view with a 24 px icon gives (57 - 24) / 2 = 16.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Recenter icon
        this.iconX = (this.getMeasuredWidth() - this.icon.getWidth()) / 2;
        this.iconY = (this.getMeasuredHeight() - this.icon.getHeight()) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            // An alpha of 85 out of 255 leaves the icon about one third opaque until ACTION_UP or
            // ACTION_CANCEL restores it to 255.
            iconPaint.setAlpha(85);
            invalidate();
        } else if (MotionEvent.ACTION_UP == event.getAction() ||
                MotionEvent.ACTION_CANCEL == event.getAction()) {
            iconPaint.setAlpha(255);
            invalidate();
        }

        // The superclass result is returned, so normal press and click handling goes on; the alpha
        // change only adds feedback.
        return super.onTouchEvent(event);
    }
}
