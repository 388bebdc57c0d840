/*
 * Handles taps on the guidance hint by logging an analytics event with no parameters and then
 * passing the stored hint view, not the clicked view argument, to the supplied one-argument
 * callback.
 */
package app.parking.map.guidance;

import android.view.View;

import app.utils.AppUtils;

import kotlin.jvm.functions.Function1;

import nl.talririx.views.parking.guidance.ParkingGuidanceHintView;

public final class HintClickListener implements View.OnClickListener {
	public final Function1 action;
	public final ParkingGuidanceHintView view;

	public HintClickListener(ParkingGuidanceHintView view, Function1 onHintClick) {
		this.view = view;
		this.action = onHintClick;
	}

	@Override
	public final void onClick(View view) {
		AppUtils.logFlurryEventNoParams("parking guidance - route select - hint - tapped");
		this.action.invoke(this.view);
	}
}
