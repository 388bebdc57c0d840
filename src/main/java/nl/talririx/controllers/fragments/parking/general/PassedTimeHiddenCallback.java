package nl.talririx.controllers.fragments.parking.general;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.talririx.R;

/**
 * Runs once the passed-time block of a stopped session has collapsed: it gets its own height back,
 * hidden, so the next session can show it again.
 */
public final class PassedTimeHiddenCallback implements Function0<Unit> {
    public final ParkingZoneLicensePlateFragment fragment;

    public PassedTimeHiddenCallback(ParkingZoneLicensePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        View passedTime = this.fragment._$_findCachedViewById(R.id.passedTime);
        if (passedTime != null) {
            ViewGroup.LayoutParams layoutParams = passedTime.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            passedTime.setLayoutParams(layoutParams);
        }
        return Unit.INSTANCE;
    }
}
