package nl.talririx.controllers.fragments.completeprofile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.vtrafic.app.R;

import app.dialogs.information.InformationDialog;
import app.profile.complete.MembershipEditorActionListener;
import app.profile.complete.MembershipSkipClickListener;
import app.user.profile.UserProfile;
import h.a.e.account.AccountProvider;
import nl.talririx.models.data.users.TouringUserAccount;

/**
 * Last step of completing the profile: the club membership number. A club account saves it; the
 * steps close once it is saved, or at once for an account that keeps no membership.
 */
public final class CompleteProfileMembershipFragment extends CompleteProfileInputFragment {

    public static final void submit(CompleteProfileMembershipFragment fragment) {
        if (!fragment.continueButtonValidator()) {
            return;
        }
        UserProfile account = AccountProvider.getAccount(fragment.requireContext());
        if (!(account instanceof TouringUserAccount)) {
            fragment.requireActivity().finish();
            return;
        }
        ((TouringUserAccount) account).setMembershipId(fragment.getTextInputEditText().getText().toString().trim(), (success, code, message) -> {
            Activity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            if (success) {
                activity.finish();
            } else {
                new InformationDialog(activity, fragment.getString(R.string.oops),
                        fragment.getString(R.string.error_updating_user_field, fragment.getString(R.string.membership_number)), null, null).show();
            }
        });
    }

    public CompleteProfileMembershipFragment() {
        super(R.layout.fragment_complete_profile_membership, R.id.fragmentCompleteProfileMembershipContinueButton,
                R.id.fragmentCompleteProfileMembershipInputEditText);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTextInputEditText().setOnEditorActionListener(new MembershipEditorActionListener(this));
        findCachedViewById(R.id.fragmentCompleteProfileMembershipLaterButton).setOnClickListener(new MembershipSkipClickListener(this));
    }

    @Override
    public void continueButtonClickAction() {
        submit(this);
    }
}
