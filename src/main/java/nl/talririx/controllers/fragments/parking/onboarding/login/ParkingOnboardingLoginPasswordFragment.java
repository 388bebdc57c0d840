package nl.talririx.controllers.fragments.parking.onboarding.login;

import core.app.common.extensions.helpers.AppHelpers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavArgsLazy;

import com.google.android.material.textfield.TextInputLayout;

import app.parking.login.PasswordFragmentArgs;
import app.parking.login.PasswordLoginCallback;
import app.utils.AppUtils;
import app.services.parking.ParkingService;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import nl.talririx.R;
import nl.talririx.controllers.fragments.base.continuebutton.BaseInputContinueButtonFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeEditText;
import nl.talririx.views.nightmode.NightmodeTextInputLayout;

@Metadata(d1 = "\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u001b\u001a\u00020\u001cH\u0016J\b\u0010\u001d\u001a\u00020\u001eH\u0016J\b\u0010\u001f\u001a\u00020\u001cH\u0002J$\u0010 \u001a\u00020!2\u0006\u0010\"\u001a\u00020#2\b\u0010$\u001a\u0004\u0018\u00010%2\b\u0010&\u001a\u0004\u0018\u00010'H\u0016J\b\u0010(\u001a\u00020\u001cH\u0016J\u001a\u0010)\u001a\u00020\u001c2\u0006\u0010*\u001a\u00020!2\b\u0010&\u001a\u0004\u0018\u00010'H\u0016J\u0010\u0010+\u001a\u00020\u001c2\u0006\u0010,\u001a\u00020\u001eH\u0002R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u0016\u0010\t\u001a\u0004\u0018\u00010\n8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000b\u0010\fR\u0016\u0010\r\u001a\u0004\u0018\u00010\u000e8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082D\u00a2\u0006\u0002\n\0R\u0016\u0010\u0013\u001a\u0004\u0018\u00010\u00148VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0015\u0010\u0016R\u0016\u0010\u0017\u001a\u0004\u0018\u00010\u00188VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0019\u0010\u001a\u00a8\u0006-", d2 = {"Lnl/talririx/controllers/fragments/parking/onboarding/login/ParkingOnboardingLoginPasswordFragment;", "Lnl/talririx/controllers/fragments/base/continuebutton/BaseInputContinueButtonFragment;", "()V", "args", "Lnl/talririx/controllers/fragments/parking/onboarding/login/PasswordFragmentArgs;", "getArgs", "()Lnl/talririx/controllers/fragments/parking/onboarding/login/PasswordFragmentArgs;", "args$delegate", "Landroidx/navigation/NavArgsLazy;", "continueButton", "Lnl/talririx/fmcore/views/nightmode/NightmodeTextView;", "getContinueButton", "()Lnl/talririx/fmcore/views/nightmode/NightmodeTextView;", "inputCancelButton", "Landroid/widget/ImageView;", "getInputCancelButton", "()Landroid/widget/ImageView;", "passwordLengthCheck", "", "textInputEditText", "Landroid/widget/EditText;", "getTextInputEditText", "()Landroid/widget/EditText;", "textInputLayout", "Lcom/google/android/material/textfield/TextInputLayout;", "getTextInputLayout", "()Lcom/google/android/material/textfield/TextInputLayout;", "continueButtonClickAction", "", "continueButtonValidator", "", "login", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "onViewCreated", "view", "setLoader", "state", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParkingOnboardingLoginPasswordFragment extends BaseInputContinueButtonFragment {
    public final NavArgsLazy args$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PasswordFragmentArgs.class), new FragmentArgumentsGetter(this));
    public final int passwordLengthCheck = 5;
    public HashMap viewCache;

    public static final void access$setLoader(ParkingOnboardingLoginPasswordFragment fragment, boolean z) {
        fragment.setLoader(z);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        View inflate = layoutInflater.inflate(com.vtrafic.app.R.layout.fragment_parking_onboarding_login_password, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026ssword, container, false)");
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        continueButtonValidator();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        ((NightmodeTextView) getCachedView(R.id.forgotPassword)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                androidx.navigation.fragment.NavHostFragment.findNavController(ParkingOnboardingLoginPasswordFragment.this)
                        .navigate(new ActionOnlyNavDirections(com.vtrafic.app.R.id.action_parkingOnboardingLoginPasswordFragment_to_parkingOnboardingForgotPasswordPhonenumberFragment));
            }
        });
    }

    @Override
    public NightmodeTextView getContinueButton() {
        return (NightmodeTextView) getCachedView(R.id.continueBtn);
    }

    @Override
    public ImageView getInputCancelButton() {
        return (NightmodeImageView) getCachedView(R.id.passwordCancel);
    }

    @Override
    public EditText getTextInputEditText() {
        return (NightmodeEditText) getCachedView(R.id.passwordEditText);
    }

    @Override
    public TextInputLayout getTextInputLayout() {
        return (NightmodeTextInputLayout) getCachedView(R.id.passwordInputLayout);
    }

    @Override
    public boolean continueButtonValidator() {
        boolean isLongEnough;
        if (((NightmodeEditText) getCachedView(R.id.passwordEditText)).length() > this.passwordLengthCheck) {
            isLongEnough = true;
            TextView forgotPasswordView = (NightmodeTextView) getCachedView(R.id.forgotPassword);
            Intrinsics.checkExpressionValueIsNotNull(forgotPasswordView, "forgotPassword");
            forgotPasswordView.setVisibility(View.GONE);
            TextView continueView = (NightmodeTextView) getCachedView(R.id.continueBtn);
            Intrinsics.checkExpressionValueIsNotNull(continueView, "continueBtn");
            continueView.setVisibility(View.VISIBLE);
        } else {
            isLongEnough = false;
            TextView forgotPasswordView = (NightmodeTextView) getCachedView(R.id.forgotPassword);
            Intrinsics.checkExpressionValueIsNotNull(forgotPasswordView, "forgotPassword");
            forgotPasswordView.setVisibility(View.VISIBLE);
            TextView continueView = (NightmodeTextView) getCachedView(R.id.continueBtn);
            Intrinsics.checkExpressionValueIsNotNull(continueView, "continueBtn");
            continueView.setVisibility(View.GONE);
        }
        return isLongEnough;
    }

    @Override
    public void continueButtonClickAction() {
        Context context = getContext();
        if (context != null) {
            setLoader(true);
            
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            ParkingService.getParkingService(context).login(AppHelpers.removeFirstSignIfNeeded(((PasswordFragmentArgs) this.args$delegate.getValue()).phoneNumber, "+"), String.valueOf(((NightmodeEditText) getCachedView(R.id.passwordEditText)).getText()), "password").enqueue(new PasswordLoginCallback(context, this));
        }
    }

    public final void setLoader(boolean z) {
        ProgressBar progressBar = (ProgressBar) getCachedView(R.id.continueBtnProgress);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "continueBtnProgress");
        progressBar.setVisibility(z ? View.VISIBLE : View.GONE);
        TextView continueView = (NightmodeTextView) getCachedView(R.id.continueBtn);
        Intrinsics.checkExpressionValueIsNotNull(continueView, "continueBtn");
        String buttonText = "";
        if (!z) {
            buttonText = getString(com.vtrafic.app.R.string.action_login);
        }
        continueView.setText(buttonText);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Finds a view by id, caching the result
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
