/*
 * Last walkthrough screen, offering Facebook sign-in, email registration, email login, or
 * continuing without an account. Each handler logs analytics events and sets finishedTutorial1 to
 * true; the Facebook path does so only on success. Register and login both open
 * WalkthroughEndFragment and show the action bar. Facebook success and continue set userClosed to
 * false on a WalkthroughActivity host, start MainDrawerActivity and finish the current activity.
 * The view fields are filled by the subclass, and onStart hides the action bar whenever the host
 * is a WalkthroughActivity.
 */
package nl.talririx.controllers.fragments.walkthrough;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.utils.AppUtils;
import app.alert.PreferenceKeys;
import h.a.e.account.AccountProvider;

import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.walkthrough.WalkthroughActivity;
import nl.talririx.controllers.fragments.account.BaseAccountFragment;
import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.data.model.StringParam;

public class WalkthroughFragmentEndTouring extends BaseAccountFragment {

    public View loginFacebook;

    public Button registerEmail;

    public View loginEmail;

    public View continueNoAccount;

    public View icon;

    public View text;

    public View progress;

    public TextView titleFormatTextView;

    public void onFacebookContinueClicked(View v) {

        AppUtils.logFlurryEventNoParams("walkthrough - action - facebook continue button tapped");
        AppUtils.logFlurryEventWithParams("walkthrough - action - button tapped", new StringParam[]{new StringParam("Button", "Facebook continue")});

        // The icon and label give way to a progress indicator until the account callback returns.
        icon.setVisibility(View.GONE);
        text.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);

        // The callback may arrive after the fragment is detached, and the isAdded and context
        // checks then skip all work, including restoring the button.
        AccountProvider.getAccountService(v.getContext()).bindActivity(getActivity(), (success, throwable) -> {

            if (isAdded() && getContext() != null) {
                if (success) {
                    AppUtils.logFlurryEventNoParams("login - action - login facebook succeeded");

                    // User logged in successfully
                    PreferenceKeys.finishedTutorial1.set(getContext(), true);
                    // The cast happens only after an instanceof check, so any other host skips
                    // setting this flag.
                    if (getActivity() instanceof WalkthroughActivity) {
                        ((WalkthroughActivity) getActivity()).userClosed = false;
                    }

                    // Switch to the MainDrawerActivity
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), MainDrawerActivity.class);
                        // NEW_TASK is set here, while onContinueClicked starts the same activity
                        // without flags.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }
                }

                // Restored after both success and failure, as long as the fragment is still
                // attached.
                icon.setVisibility(View.VISIBLE);
                text.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
            }
        });

    }

    public void onRegisterClicked(View v) {

        AppUtils.logFlurryEventNoParams("walkthrough - action - register button tapped");
        AppUtils.logFlurryEventWithParams("walkthrough - action - button tapped", new StringParam[]{new StringParam("Button", "Register")});

        // The tutorial is marked finished as soon as the button is tapped, before any registration
        // happens.
        PreferenceKeys.finishedTutorial1.set(getContext(), true);
        // Register and login open the same WalkthroughEndFragment with identical arguments; the
        // two handlers differ only in the events they log.
        BaseFragment.openFragment(this, new WalkthroughEndFragment(), false, false, false, 14, null);
        if (getActivity() instanceof WalkthroughActivity) {
            ((WalkthroughActivity) getActivity()).setActionbarVisible(true);
        }
    }

    public void onLoginClicked(View v) {

        AppUtils.logFlurryEventNoParams("walkthrough - action - login button tapped");
        AppUtils.logFlurryEventWithParams("walkthrough - action - button tapped", new StringParam[]{new StringParam("Button", "Login")});

        PreferenceKeys.finishedTutorial1.set(getContext(), true);
        BaseFragment.openFragment(this, new WalkthroughEndFragment(), false, false, false, 14, null);
        if (getActivity() instanceof WalkthroughActivity) {
            ((WalkthroughActivity) getActivity()).setActionbarVisible(true);
        }
    }

    public void onContinueClicked(View v) {

        AppUtils.logFlurryEventNoParams("walkthrough - action - continue button tapped");
        AppUtils.logFlurryEventWithParams("walkthrough - action - button tapped", new StringParam[]{new StringParam("Button", "Continue")});

        PreferenceKeys.finishedTutorial1.set(getContext(), true);
        if (getActivity() instanceof WalkthroughActivity) {
            ((WalkthroughActivity) getActivity()).userClosed = false;
        }
        // Unlike the Facebook path, this calls the fragment's own startActivity and sets no intent
        // flags.
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), MainDrawerActivity.class));
            getActivity().finish();
        }
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hidden on every start; register and login show it again when they move on.
        if (getActivity() instanceof WalkthroughActivity) {
            ((WalkthroughActivity) getActivity()).setActionbarVisible(false);
        }
    }
}
