/*
 * RecyclerView that clips its own drawing to a rectangle with 6 dp rounded corners and, unless
 * drawBackground is false, fills that shape with a solid background colour before the normal
 * drawing.
 */
package nl.talririx.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.alert.DimensionUtils;

public class CornerRecyclerView extends RecyclerView {

	public Paint paint;
	public Path path;

	public boolean drawBackground;

	public CornerRecyclerView(Context context) {
		super(context);

		path = new Path();
		paint = new Paint();

		drawBackground = true;

		paint.setColor(Color.parseColor("#eceeef"));
		paint.setStyle(Paint.Style.FILL);
	}

	public CornerRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		path = new Path();
		paint = new Paint();

		drawBackground = true;

		paint.setColor(Color.parseColor("#eceeef"));
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void onDraw(Canvas c) {

		// The path is rebuilt on every draw, so it follows size changes.
		path.reset();

		path.addRoundRect(
				0, 0,
				c.getWidth(), c.getHeight(),
				DimensionUtils.dpToPx(6), DimensionUtils.dpToPx(6),
				Path.Direction.CW);

		// Clipping first keeps both the background fill and super's drawing inside the rounded
		// corners.
		c.clipPath(path);

		if (drawBackground) {
			c.drawRect(0, 0, c.getWidth(), c.getHeight(), paint);
		}

		super.onDraw(c);
	}
}
