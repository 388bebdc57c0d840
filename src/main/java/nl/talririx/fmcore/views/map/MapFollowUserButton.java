/*
 * Draws a half-transparent black circle filling the view, with the locate icon centered on it. The
 * view does not override touch handling, so presses go through the standard View click handling.
 */
package nl.talririx.fmcore.views.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.config.AppConfig;

public class MapFollowUserButton extends View {
    public final Paint circlePaint = new Paint();
    public final Paint bitmapPaint = new Paint();
    public Bitmap userBitmap;

    public float bitmapX = 0F, bitmapY = 0F;

    public MapFollowUserButton(Context context) {
        super(context);
        init();
    }

    public MapFollowUserButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapFollowUserButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MapFollowUserButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public final void init() {
        userBitmap = BitmapFactory.decodeResource(getResources(), AppConfig.getInstance().getResourceProvider().getLocateMeIcon());
        circlePaint.setColor(Color.BLACK);
        circlePaint.setAlpha(127);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval spans the whole canvas, so a non-square view gets an ellipse rather than a
        // circle.
        canvas.drawOval(0, 0, canvas.getWidth(), canvas.getHeight(), circlePaint);
        canvas.drawBitmap(userBitmap, bitmapX, bitmapY, bitmapPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Centers the icon, e.g. a 100 by 100 view with a 40 by 40 icon gives offsets (100 - 40) *
        // 0.5 = 30 on each axis. Nothing calls invalidate here, so the offsets are used on the
        // next draw.
        bitmapX = (getMeasuredWidth() - userBitmap.getWidth()) * 0.5F;
        bitmapY = (getMeasuredHeight() - userBitmap.getHeight()) * 0.5F;
    }
}
