package nl.talririx.controllers.fragments.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import app.onboarding.ui.ChoiceSheetClickListener;
import app.onboarding.ui.ContinueClickListener;
import app.onboarding.ui.FacebookLoginClickListener;
import app.onboarding.ui.GoogleLoginClickListener;
import app.onboarding.ui.SkipToMainClickListener;
import nl.talririx.R;
import nl.talririx.controllers.fragments.base.BaseFragment;

/**
 * The last onboarding page: sign in with Facebook or Google, choose login or register, continue
 * without an account, or skip to the main screen. While a sign-in runs, its button shows a loader.
 */
public final class OnboardingEndFragment extends BaseFragment {
    public HashMap _$_findViewCache;

    public static final void setFacebookLoading(OnboardingEndFragment fragment, boolean loading) {
        fragment.setLoading(R.id.fragmentOnboardingEndFbLoader, R.id.fragmentOnboardingEndFbButton, loading);
    }

    public static final void setGoogleLoading(OnboardingEndFragment fragment, boolean loading) {
        fragment.setLoading(R.id.fragmentOnboardingEndGoogleLoader, R.id.fragmentOnboardingEndGoogleButton, loading);
    }

    private void setLoading(int loaderId, int buttonId, boolean loading) {
        View loader = _$_findCachedViewById(loaderId);
        View button = _$_findCachedViewById(buttonId);
        if (loader != null && button != null) {
            loader.setVisibility(loading ? View.VISIBLE : View.GONE);
            button.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
            button.setClickable(!loading);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_end, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _$_findCachedViewById(R.id.fragmentOnboardingEndFbButton).setOnClickListener(new FacebookLoginClickListener(this));
        _$_findCachedViewById(R.id.fragmentOnboardingEndGoogleButton).setOnClickListener(new GoogleLoginClickListener(this));
        _$_findCachedViewById(R.id.fragmentOnboardingEndAccountButton).setOnClickListener(new ChoiceSheetClickListener(this));
        _$_findCachedViewById(R.id.fragmentOnboardingEndContinueButton).setOnClickListener(new ContinueClickListener(this));
        _$_findCachedViewById(R.id.fragmentOnboardingEndSkipButton).setOnClickListener(new SkipToMainClickListener(this));
    }

    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }
}
