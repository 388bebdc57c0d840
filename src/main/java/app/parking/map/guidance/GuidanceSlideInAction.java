/*
 * Slides the guidance bottom view up from below when it is invoked as a no-argument function
 * returning Unit. It first shifts the view down by its own measured height. It then animates the
 * view to a target chosen from its height and the orientation, and GuidanceShowListener reveals it
 * when the animation starts.
 */
package app.parking.map.guidance;

import android.widget.LinearLayout;

import app.alert.OrientationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nl.talririx.views.parking.guidance.ParkingGuidanceBottomView;

public final class GuidanceSlideInAction extends Lambda implements Function0 {

	public final ParkingGuidanceBottomView view;

	public GuidanceSlideInAction(ParkingGuidanceBottomView view) {
		super(0);
		this.view = view;
	}

	@Override
	public Object invoke() {
		LinearLayout bottomView = this.view;
		// Starting one full height down means the view, which becomes VISIBLE only at animation
		// start, does not appear at a stale position first.
		bottomView.setTranslationY((float) bottomView.getMeasuredHeight());
		// The threshold is 300 dp in portrait and 200 dp in landscape; the collapsed target,
		// height minus 152 dp, is the same lower limit GuidanceTouchListener clamps drags to.
		boolean isPortrait = OrientationUtils.isPortrait(this.view.getContext());
		// slide up, leaving only the top part visible when the view is tall
		bottomView.animate().translationY(
				this.view.getMeasuredHeight() > app.alert.DimensionUtils.dpToPx(isPortrait ? 300 : 200)
				? (float) this.view.getMeasuredHeight() - app.alert.DimensionUtils.dpToPx(152)
				: 0F
		).setListener(new GuidanceShowListener(this)).start();
		return Unit.INSTANCE;
	}
}
