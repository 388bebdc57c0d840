package nl.talririx.controllers.fragments.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.vtrafic.app.R;

import app.utils.AppUtils;
import nl.talririx.controllers.activities.register.RegisterActivity;

/**
 * Shown once the account exists: confetti, and a button that goes on to completing the profile.
 */
public final class RegisterAccountCreatedFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_account_created, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof RegisterActivity) {
            RegisterActivity registerActivity = (RegisterActivity) activity;
            if (registerActivity.confettiManager != null && !registerActivity.confettiStarted) {
                registerActivity.confettiManager.animate();
                registerActivity.confettiStarted = true;
            }
        }
        view.findViewById(R.id.fragmentRegisterAccountCreatedButton).setOnClickListener(v -> {
            FragmentActivity host = getActivity();
            if (host instanceof RegisterActivity) {
                ((RegisterActivity) host).stopConfetti();
            }
            AppUtils.safeNavigate(NavHostFragment.findNavController(this),
                    new ActionOnlyNavDirections(R.id.action_registerAccountCreatedFragment_to_completeProfileGenderFragment));
        });
    }
}
