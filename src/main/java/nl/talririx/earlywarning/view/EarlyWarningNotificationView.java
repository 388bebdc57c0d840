package nl.talririx.earlywarning.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import nl.talririx.earlywarning.model.EarlyWarningNotification;

/** An arrow pointing from the user's heading to the direction the warned-about vehicle drives. */
public class EarlyWarningNotificationView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private float rotation;

    public EarlyWarningNotificationView(Context context) {
        this(context, null);
    }

    public EarlyWarningNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setEarlyWarningNotification(float userBearing, EarlyWarningNotification notification) {
        rotation = (notification.getHeading() - userBearing + 360f) % 360f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        arrow.reset();
        arrow.moveTo(w / 2f, 0f);
        arrow.lineTo(w, h);
        arrow.lineTo(w / 2f, h * 0.7f);
        arrow.lineTo(0f, h);
        arrow.close();
        canvas.save();
        canvas.rotate(rotation, w / 2f, h / 2f);
        canvas.drawPath(arrow, paint);
        canvas.restore();
    }
}
