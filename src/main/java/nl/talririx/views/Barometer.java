/*
 * Draws a horizontal bar with three layers: a shaded track clipped to a pill shape, a translucent
 * fill over the left part of the track in proportion to progress, and a marker bitmap centred on
 * the fill's right edge. onDraw uses the stored fillRect, so updateFillRect has to run again after
 * progress or the size changes.
 */
package nl.talririx.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.alert.DimensionUtils;
import app.drivemode.view.BarometerLayoutListener;

public class Barometer extends View {

	public Paint paint;
	public Path path;
	public Shader shader;
	public RectF trackRect;
	public RectF fillRect;
	public Bitmap markerBitmap;

	/**
	 * Fraction of viewWidth that is filled; with viewWidth 400 and progress 0.25 the fill ends at
	 * x 100.
	 */
	public float progress;
	/**
	 * -1 means no size yet; onDraw draws nothing while either dimension is -1.
	 */
	public int viewWidth = -1;
	public int viewHeight = -1;

	public int marginTop = DimensionUtils.dpToPx(15);
	public int markerPadding = DimensionUtils.dpToPx(14);
	public int markerTop = DimensionUtils.dpToPx(9);

	public Barometer(Context context) {
		super(context);
		getViewTreeObserver().addOnGlobalLayoutListener(new BarometerLayoutListener(this));
	}

	public Barometer(Context context, AttributeSet attrs) {
		super(context, attrs);
		getViewTreeObserver().addOnGlobalLayoutListener(new BarometerLayoutListener(this));
	}

	public final void updateFillRect() {
		fillRect = new RectF(0, marginTop, viewWidth * progress, viewHeight - marginTop);
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (viewWidth == -1 || viewHeight == -1) {
			return;
		}

		canvas.save();

		{
			path.reset();
			path.addRoundRect(0, marginTop, canvas.getWidth(), canvas.getHeight() - marginTop, 100, 100, Path.Direction.CW);
			canvas.clipPath(path);
		}

		paint.setColor(Color.BLACK);
		paint.setShader(shader);

		canvas.drawRect(trackRect, paint);

		paint.setShader(null);
		paint.setColor(Color.argb(128, 0, 0, 0));

		canvas.drawRect(fillRect, paint);

		// Restoring before the marker is drawn leaves it outside the pill clip.
		canvas.restore();

		paint.setColor(Color.BLACK);

		// The marker width is halved with integer division, so a 30 px marker at fill edge 100
		// starts at x 85.
		canvas.drawBitmap(markerBitmap, viewWidth * progress - (markerBitmap.getWidth() / 2), markerTop, paint);
	}
}
