/*
 * Paints the day or night background color over the four corners of the view only. The rounded
 * rectangle in the middle stays transparent, so whatever lies beneath shows with rounded edges.
 * While attached, the view listens to the night-mode bus and invalidates on each change. onDraw
 * then reads the current mode from DriveSession to pick the color.
 */
package nl.talririx.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.eventbus.Subscriptions;
import app.state.DriveSession;

import com.vtrafic.app.R;

import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

public final class InnerShadowRoundCornersView extends View {

    public final Subscriptions subscriptions = new Subscriptions();
    public final android.graphics.Paint paintBackground = new Paint();

    public InnerShadowRoundCornersView(Context context) {
        super(context);
    }

    public final Path getClipPathForCanvas(Canvas canvas) {
        Path path = new Path();
        // The radius of 32 is in raw pixels, not dp, and the rectangle spans the whole canvas.
        path.addRoundRect(0f, 0f, canvas.getWidth(), canvas.getHeight(), 32f, 32f, Path.Direction.CW);
        return path;
    }

    @java.lang.Override()
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribed without an edit-mode check; the subscription is released in
        // onDetachedFromWindow.
        subscriptions.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(nightmodeActive -> invalidate()));
    }

    @java.lang.Override()
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.unsubscribeAll();
    }

    @java.lang.Override()
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            // paint only outside the rounded rectangle, i.e. the corners
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(getClipPathForCanvas(canvas));
            } else {
                // Below API 26 the same clip is made with a DIFFERENCE region operation.
                canvas.clipPath(getClipPathForCanvas(canvas), Region.Op.DIFFERENCE);
            }
            // Read on every draw, so the redraw triggered by the bus shows the new mode.
            paintBackground.setColor(ContextCompat.getColor(getContext(),
                    DriveSession.nightModeActive ? R.color.nightmode_background_night : R.color.nightmode_background_day));
            canvas.drawRect(0f, 0f, canvas.getWidth(), canvas.getHeight(), paintBackground);
        }
    }

    public InnerShadowRoundCornersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
