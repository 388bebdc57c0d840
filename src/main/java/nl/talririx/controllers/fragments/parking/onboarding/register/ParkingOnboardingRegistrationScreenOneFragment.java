package nl.talririx.controllers.fragments.parking.onboarding.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.parking.onboarding.register.AccountStatusCallback;
import com.vtrafic.app.R;
import h.a.e.account.AccountProvider;
import nl.talririx.controllers.activities.login.LoginActivity;
import nl.talririx.controllers.fragments.base.BaseFragment;

/**
 * Registration step one: parking is linked to the app account, so the account must exist and have
 * a validated e-mail address. With one, the driver goes on; without, to the account log in.
 */
public final class ParkingOnboardingRegistrationScreenOneFragment extends BaseFragment {

    /** What the app account allows: no account, no e-mail, an e-mail not yet validated, or ready. */
    public enum AccountStatus {
        NO_ACCOUNT,
        NO_EMAIL,
        NOT_VALIDATED,
        VALIDATED
    }

    public AccountStatus accountStatus = AccountStatus.NO_ACCOUNT;

    @Override
    public String getPageTitle() {
        return getString(R.string.parking_enable_action);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_onboarding_registration_screen_one, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.continueBtn).setOnClickListener(clicked -> {
            if (this.accountStatus == AccountStatus.VALIDATED) {
                NavHostFragment.findNavController(this)
                        .navigate(R.id.action_parkingRegistrationScreenOne_to_ParkingRegistrationScreenOneAndAHalf);
            } else {
                startActivity(new Intent(clicked.getContext(), LoginActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AccountProvider.getAccountService(requireContext()).refreshAccount(new AccountStatusCallback(status -> {
            this.accountStatus = status;
            View view = getView();
            if (view != null) {
                ((TextView) view.findViewById(R.id.descriptionTv)).setText(status == AccountStatus.VALIDATED
                        ? R.string.parking_account_ready : R.string.parking_account_needed);
            }
            return kotlin.Unit.INSTANCE;
        }));
    }
}
