package nl.talririx.controllers.fragments.completeprofile;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.vtrafic.app.R;

import app.dialogs.information.InformationDialog;
import app.profile.complete.NameEditorActionListener;
import app.profile.complete.NameSkipClickListener;
import app.user.profile.UserProfile;
import app.utils.AppUtils;
import h.a.e.account.AccountProvider;

/**
 * Third step of completing the profile: the first name, saved on the account before going on to
 * the membership; later closes the steps.
 */
public final class CompleteProfileNameFragment extends CompleteProfileInputFragment {

    /**
     * Saves a name that is filled in; once the account has it, the membership step follows.
     */
    public static final void submit(CompleteProfileNameFragment fragment) {
        UserProfile account = AccountProvider.getAccount(fragment.requireContext());
        if (account == null || !fragment.continueButtonValidator()) {
            return;
        }
        account.setFirstName(fragment.getTextInputEditText().getText().toString().trim(), (success, code, message) -> {
            if (!fragment.isAdded()) {
                return;
            }
            if (success) {
                AppUtils.safeNavigate(NavHostFragment.findNavController(fragment),
                        new ActionOnlyNavDirections(R.id.action_completeProfileNameFragment_to_completeProfileMembershipFragment));
            } else {
                new InformationDialog(fragment.requireContext(), fragment.getString(R.string.oops),
                        fragment.getString(R.string.error_updating_user_field, fragment.getString(R.string.register_first_name)), null, null).show();
            }
        });
    }

    public CompleteProfileNameFragment() {
        super(R.layout.fragment_complete_profile_name, R.id.fragmentCompleteProfileNameContinueButton,
                R.id.fragmentCompleteProfileNameInputEditText);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserProfile account = AccountProvider.getAccount(requireContext());
        if (account != null && account.getFirstName() != null) {
            getTextInputEditText().setText(account.getFirstName());
        }
        getTextInputEditText().setOnEditorActionListener(new NameEditorActionListener(this));
        findCachedViewById(R.id.fragmentCompleteProfileNameLaterButton).setOnClickListener(new NameSkipClickListener(this));
    }

    @Override
    public void continueButtonClickAction() {
        submit(this);
    }
}
