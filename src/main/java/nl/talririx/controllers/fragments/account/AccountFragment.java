package nl.talririx.controllers.fragments.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vtrafic.app.R;

import java.util.HashMap;

import app.account2.AccountRefreshClickListener;
import app.account2.AccountScoreInfoClickListener;
import app.account2.AccountScoreListener;
import app.account2.LogoutConfirmCallback;
import app.account2.ProBannerFailureListener;
import app.account2.ProBannerSuccessListener;
import app.account2.ProPurchaseCallback;
import app.dialog.account.AccountValidationDialog;
import app.dialog.confirmation.ConfirmationDialog;
import app.purchase.IAPUtil;
import app.user.profile.UserProfile;
import app.utils.AppUtils;
import h.a.e.account.AccountProvider;

/**
 * Account overview: name, e-mail and score of the signed-in user, a refresh, the Pro banner, and
 * the ways to edit the profile, change the password or log out. Without a signed-in user it opens
 * the login screen instead.
 */
public final class AccountFragment extends Fragment {
    public UserProfile amiUser;
    public boolean showProBanner;
    public FirebaseAnalytics firebaseAnalytics;
    public HashMap viewCache;

    /**
     * Fetches the account again; the score is shown when the fetch succeeds.
     */
    public static final void refreshAccount(AccountFragment fragment) {
        Context context = fragment.getContext();
        if (context != null) {
            AccountProvider.getAccountService(context).refreshAccount(new AccountScoreListener(fragment));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.amiUser = AccountProvider.getAccount(requireContext());
        if (this.amiUser == null) {
            // Nobody is signed in: the login screen takes over.
            Activity activity = getActivity();
            AppUtils.safeNavigate(NavHostFragment.findNavController(this), new ActionOnlyNavDirections(R.id.action_accountFragment_to_loginActivity));
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        String firstName = amiUser.getFirstName();
        ((TextView) findCachedViewById(R.id.accountHeaderName)).setText(firstName != null ? firstName : amiUser.getUserName());
        ((TextView) findCachedViewById(R.id.accountHeaderEmail)).setText(amiUser.getEmail());
        String score = amiUser.getScore();
        ((TextView) findCachedViewById(R.id.accountHeaderScore)).setText(getString(R.string.account_score, score != null ? Integer.parseInt(score) : 0));
        findCachedViewById(R.id.accountHeaderScoreInfo).setOnClickListener(new AccountScoreInfoClickListener(this));
        findCachedViewById(R.id.accountRefreshButton).setOnClickListener(new AccountRefreshClickListener(this));
        View validation = findCachedViewById(R.id.accountValidateEmailButton);
        validation.setVisibility(amiUser.isEmailValidated() ? View.GONE : View.VISIBLE);
        validation.setOnClickListener(v -> new AccountValidationDialog(v.getContext()).show());
        findCachedViewById(R.id.accountEditProfileButton).setOnClickListener(v -> AppUtils.safeNavigate(NavHostFragment.findNavController(this),
                new ActionOnlyNavDirections(R.id.action_accountFragment_to_accountEditProfileFragment)));
        findCachedViewById(R.id.accountChangePasswordButton).setOnClickListener(v -> AppUtils.safeNavigate(NavHostFragment.findNavController(this),
                new ActionOnlyNavDirections(R.id.action_accountFragment_to_accountChangePasswordFragment)));
        findCachedViewById(R.id.accountLogoutButton).setOnClickListener(v -> new ConfirmationDialog(v.getContext(), getString(R.string.logout),
                getString(R.string.logout_confirm), true, getString(R.string.logout), getString(R.string.action_cancel),
                new LogoutConfirmCallback(this, v.getContext()), null).show());
        findCachedViewById(R.id.accountProBanner).setOnClickListener(v -> IAPUtil.startPurchaseFlowForIAP(getActivity(), "rw.sp.talririx.prov2", new ProPurchaseCallback(this)));
        updateProBanner();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetch().addOnSuccessListener(new ProBannerSuccessListener(this, remoteConfig))
                .addOnFailureListener(new ProBannerFailureListener(this, remoteConfig));
    }

    /**
     * Shows the Pro banner when remote config asks for it.
     */
    public final void updateProBanner() {
        View banner = findCachedViewById(R.id.accountProBanner);
        if (banner != null) {
            banner.setVisibility(showProBanner ? View.VISIBLE : View.GONE);
        }
    }

    public final View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
