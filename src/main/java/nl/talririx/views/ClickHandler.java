/*
 * Click listener that opens the parking screen of the Parking4411DashboardView held in target.
 * Types 0 and 1 both do this, and any other type throws a NullPointerException on click.
 */
package nl.talririx.views;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Parking4411DashboardView.openParkingScreen((Parking4411DashboardView) target);
                break;
            case 1:
                Parking4411DashboardView.openParkingScreen((Parking4411DashboardView) target);
                break;
            default:
                throw null;
        }
    }
}
