package nl.talririx.controllers.fragments.completeprofile;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.vtrafic.app.R;

import app.dialogs.information.InformationDialog;
import app.profile.complete.MembershipEditorActionListener;
import app.profile.complete.MembershipSkipClickListener;
import app.user.profile.UserProfile;
import h.a.e.account.AccountProvider;
import nl.talririx.controllers.fragments.base.continuebutton.BaseInputContinueButtonFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.data.users.TouringUserAccount;

/**
 * Last step of completing the profile: the club membership number. A club account saves it; the
 * steps close once it is saved, or at once for an account that keeps no membership.
 */
public final class CompleteProfileMembershipFragment extends BaseInputContinueButtonFragment {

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_complete_profile_membership, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTextInputEditText().setOnEditorActionListener(new MembershipEditorActionListener(this));
        findCachedViewById(R.id.fragmentCompleteProfileMembershipLaterButton).setOnClickListener(new MembershipSkipClickListener(this));
    }

    @Override
    public NightmodeTextView getContinueButton() {
        return (NightmodeTextView) findCachedViewById(R.id.fragmentCompleteProfileMembershipContinueButton);
    }

    @Override
    public EditText getTextInputEditText() {
        return (EditText) findCachedViewById(R.id.fragmentCompleteProfileMembershipInputEditText);
    }

    @Override
    public ImageView getInputCancelButton() {
        return null;
    }

    @Override
    public TextInputLayout getTextInputLayout() {
        return null;
    }

    @Override
    public boolean continueButtonValidator() {
        return getTextInputEditText().getText().toString().trim().length() > 0;
    }

    @Override
    public void continueButtonClickAction() {
        submit(this);
    }
}
