/*
 * Builds the argument-free navigation direction from the SEPA payment screen to the parking home
 * screen.
 */
package app.parking.creditcard;

import com.vtrafic.app.R;

public final class ParkingNavigationActions {
    public static final androidx.navigation.NavDirections parkingHomeAction() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_parkingAddPaymentSepaFragment_to_parkingHomeFragment);
    }
}
