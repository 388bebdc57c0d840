package unnamed;

import com.vtrafic.app.R;

import app.dialog.confirmation.ConfirmationDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action. Id 0 cancels a confirmation dialog. Id 1 navigates from payment selection
 * to the licence plate screen, and $outer must then be the payment selection fragment.
 */
public final class OnboardingPaymentAction extends Lambda<Unit> implements Function0<Unit> {
    public final int $id;
    public final Object $outer;

    @Override
    public final Unit invoke() {
        switch (this.$id) {
            case 0:
                ((ConfirmationDialog) this.$outer).cancel();
                return Unit.INSTANCE;
            case 1:
                androidx.navigation.fragment.NavHostFragment.findNavController((androidx.fragment.app.Fragment) this.$outer).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_parkingOnboardingSelectPaymentFragment_to_parkingLicensePlate));
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public OnboardingPaymentAction(int actionIndex, Object target) {
        super(0);
        this.$id = actionIndex;
        this.$outer = target;
    }
}
