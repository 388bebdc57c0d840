/*
 * Once the bound Barometer has been laid out, builds its drawing state from the measured size:
 * paint, path, track rectangle, a left-to-right colour gradient, a marker bitmap scaled to the
 * view height, and a starting progress of one half. The listener unregisters itself first, so this
 * setup runs once per registration. updateFillRect runs after the shader exists and again after
 * progress is set.
 */
package app.drivemode.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.ViewTreeObserver;

import com.vtrafic.app.R;

import nl.talririx.views.Barometer;

/**
 * The {@link ViewTreeObserver.OnGlobalLayoutListener} used by {@link Barometer}s.
 */
public class BarometerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Reference to the bound {@link Barometer}.
     */
    public final Barometer barometer;

    /**
     * Creates a new instance.
     *
     * @param barometer the {@link Barometer} that this {@link BarometerLayoutListener} will respond
     *                  to
     */
    public BarometerLayoutListener(final Barometer barometer) {
        super();

        this.barometer = barometer;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener before anything else stops later layout passes from rebuilding the
        // shader and decoding the marker bitmap again.
        barometer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Sizes are read here because a view's width and height stay zero until it has been laid
        // out.
        barometer.viewWidth = barometer.getWidth();
        barometer.viewHeight = barometer.getHeight();

        barometer.paint = new Paint();
        barometer.paint.setStyle(Paint.Style.FILL);
        barometer.path = new Path();
        // The track spans the full width and is inset by marginTop at both top and bottom; e.g.
        // height 40 with marginTop 5 gives a track from y 5 to y 35.
        barometer.trackRect = new RectF(
                0f,
                barometer.marginTop,
                barometer.viewWidth,
                barometer.viewHeight - barometer.marginTop
        );

        /*
         * Calculate bar's shader
         */
        barometer.shader = new LinearGradient(0f, 0f, barometer.viewWidth, 0f,
                new int[]{
                        Color.parseColor("#4bd048"),
                        Color.parseColor("#a8d048"),
                        Color.parseColor("#ffaa2b"),
                        Color.parseColor("#fa3b3b")
                },
                new float[]{0f, 0.25f, 0.5f, 1f}, Shader.TileMode.CLAMP);

        /*
         * Calculate FillRect
         */
        barometer.updateFillRect();

        /*
         * Calculate marker
         */
        final Bitmap res = BitmapFactory.decodeResource(barometer.getResources(), R.drawable.barometer_pointer);
        // The marker is fitted into a square whose side is the view height minus markerPadding;
        // e.g. height 40 and padding 8 give 32 by 32. CENTER keeps the pointer's aspect ratio, so
        // a non-square image fits inside that square.
        final int scaledWidth = barometer.viewHeight - barometer.markerPadding;
        final Matrix matrix = new Matrix();
        matrix.setRectToRect(
                new RectF(0f, 0f, res.getWidth(), res.getHeight()),
                new RectF(0f, 0f, scaledWidth, scaledWidth),
                Matrix.ScaleToFit.CENTER
        );
        barometer.markerBitmap = Bitmap.createBitmap(res, 0, 0, res.getWidth(),
                res.getHeight(), matrix, true);

        /*
         * Set progress
         */
        barometer.progress = 50f / 100f;
        // Recomputed because the first call used whatever progress held before it was set to 0.5.
        barometer.updateFillRect();
    }
}
