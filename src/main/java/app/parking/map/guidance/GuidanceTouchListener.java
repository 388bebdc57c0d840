/*
 * Lets the user drag the guidance bottom view vertically. A down event records the raw pointer Y
 * in the view's previousY. Each move event posts a runnable to the view that shifts translationY
 * by the pointer delta, clamps the result and stores that raw Y as the next baseline.
 */
package app.parking.map.guidance;

import android.view.MotionEvent;
import android.view.View;

import nl.talririx.views.parking.guidance.ParkingGuidanceBottomView;

public final class GuidanceTouchListener implements View.OnTouchListener {
	public final ParkingGuidanceBottomView view;

	public GuidanceTouchListener(ParkingGuidanceBottomView view) {
		this.view = view;
	}

	// drags the view vertically, clamped between 0 and the collapsed position
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			// ACTION_DOWN only sets the baseline and does not move the view.
			case 0:
				view.previousY = event.getRawY();
				break;
			// ACTION_MOVE: the raw Y is captured in a final local so the posted runnable uses this
			// event's position.
			case 2:
				final float moveRawY = event.getRawY();
				view.post(new Runnable() {
					@Override
					public final void run() {
						float rawY = moveRawY;
						ParkingGuidanceBottomView bottomView = GuidanceTouchListener.this.view;
						float deltaY = rawY - bottomView.previousY;
						ParkingGuidanceBottomView bottomView2 = GuidanceTouchListener.this.view;
						// For example, translation 50 and a delta of -80 give -30, which the first
						// branch clamps to 0.
						float translationY = bottomView2.getTranslationY() + deltaY;
						if (((double) translationY) < 0.0d) {
							GuidanceTouchListener.this.view.setTranslationY(0.0F);
						} else if (translationY > ((float) GuidanceTouchListener.this.view.getMeasuredHeight()) - app.alert.DimensionUtils.dpToPx(152)) {
							GuidanceTouchListener.this.view.setTranslationY(((float) GuidanceTouchListener.this.view.getMeasuredHeight()) - app.alert.DimensionUtils.dpToPx(152));
						} else {
							GuidanceTouchListener.this.view.setTranslationY(translationY);
						}
						ParkingGuidanceBottomView draggedView = GuidanceTouchListener.this.view;
						draggedView.previousY = moveRawY;
					}
				});
				break;
		}
		// Every event is consumed, including actions other than down and move.
		return true;
	}
}
