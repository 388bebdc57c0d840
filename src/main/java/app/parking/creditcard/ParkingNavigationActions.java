package app.parking.creditcard;

import com.vtrafic.app.R;

public final class ParkingNavigationActions {
    /**
     * Each call builds a new action for the parking home destination id.
     */
    public static final m1.s.m parkingHomeAction() {
        return new m1.s.a(R.id.action_parkingAddPaymentSepaFragment_to_parkingHomeFragment);
    }
}
