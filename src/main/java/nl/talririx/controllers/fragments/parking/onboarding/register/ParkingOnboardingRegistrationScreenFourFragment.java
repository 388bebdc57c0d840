package nl.talririx.controllers.fragments.parking.onboarding.register;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavArgsLazy;

import h.a.e.account.AccountProvider;
import app.services.parking.ParkingService;
import app.log.LogUtil;
import app.parking.onboarding.register.ActivatePhoneCallback;
import app.parking.onboarding.register.CustomerLookupCallback;
import app.parking.onboarding.register.EmailChangeCallback;
import app.parking.onboarding.register.LoginCallback;
import app.parking.onboarding.register.ParkingRegistrationSubmitHandler;
import app.parking.onboarding.register.SettingsWhenHostFragment;
import app.parking.onboarding.register.ParkingOnboardingRegistrationScreenFourArgs;
import app.parking.onboarding.register.PasswordStrengthWatcher;
import app.user.profile.UserProfile;
import app.utils.AppUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.nulabinc.zxcvbn.Strength;
import com.nulabinc.zxcvbn.Zxcvbn;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import nl.talririx.R;
import nl.talririx.controllers.fragments.base.continuebutton.BaseInputContinueButtonFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeEditText;
import nl.talririx.views.nightmode.NightmodeTextInputLayout;

@Metadata(d1 = "\0\u0084\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u001d\u001a\u00020\u001eH\u0016J\b\u0010\u001f\u001a\u00020 H\u0016J$\u0010!\u001a\u00020\u001e2\u0006\u0010\"\u001a\u00020#2\u0012\u0010$\u001a\u000e\u0012\u0004\u0012\u00020 \u0012\u0004\u0012\u00020\u001e0%H\u0002J\b\u0010&\u001a\u00020'H\u0016J$\u0010(\u001a\u00020\u001e2\u0006\u0010\"\u001a\u00020#2\u0012\u0010$\u001a\u000e\u0012\u0004\u0012\u00020 \u0012\u0004\u0012\u00020\u001e0%H\u0002J$\u0010)\u001a\u00020*2\u0006\u0010+\u001a\u00020,2\b\u0010-\u001a\u0004\u0018\u00010.2\b\u0010/\u001a\u0004\u0018\u000100H\u0016J\b\u00101\u001a\u00020\u001eH\u0016J\u001a\u00102\u001a\u00020\u001e2\u0006\u00103\u001a\u00020*2\b\u0010/\u001a\u0004\u0018\u000100H\u0016J$\u00104\u001a\u00020\u001e2\u0006\u0010\"\u001a\u00020#2\u0012\u0010$\u001a\u000e\u0012\u0004\u0012\u00020 \u0012\u0004\u0012\u00020\u001e0%H\u0002J\u0018\u00105\u001a\u00020\u001e2\u0006\u0010\"\u001a\u00020#2\u0006\u00106\u001a\u00020'H\u0002J\u0010\u00107\u001a\u00020\u001e2\u0006\u00108\u001a\u00020 H\u0002J\u0012\u00109\u001a\u00020\u001e2\b\b\u0002\u0010:\u001a\u00020;H\u0002J\b\u0010<\u001a\u00020\u001eH\u0002R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u0016\u0010\t\u001a\u0004\u0018\u00010\n8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000b\u0010\fR\u0016\u0010\r\u001a\u0004\u0018\u00010\u000e8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\u0013\u001a\u0004\u0018\u00010\u00148VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0015\u0010\u0016R\u0016\u0010\u0017\u001a\u0004\u0018\u00010\u00188VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0019\u0010\u001aR\u000e\u0010\u001b\u001a\u00020\u001cX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006=", d2 = {"Lnl/talririx/controllers/fragments/parking/onboarding/register/ParkingOnboardingRegistrationScreenFourFragment;", "Lnl/talririx/controllers/fragments/base/continuebutton/BaseInputContinueButtonFragment;", "()V", "args", "Lnl/talririx/controllers/fragments/parking/onboarding/register/ParkingOnboardingRegistrationScreenFourFragmentArgs;", "getArgs", "()Lnl/talririx/controllers/fragments/parking/onboarding/register/ParkingOnboardingRegistrationScreenFourFragmentArgs;", "args$delegate", "Landroidx/navigation/NavArgsLazy;", "continueButton", "Lnl/talririx/fmcore/views/nightmode/NightmodeTextView;", "getContinueButton", "()Lnl/talririx/fmcore/views/nightmode/NightmodeTextView;", "inputCancelButton", "Landroid/widget/ImageView;", "getInputCancelButton", "()Landroid/widget/ImageView;", "measure", "Lcom/nulabinc/zxcvbn/Strength;", "textInputEditText", "Landroid/widget/EditText;", "getTextInputEditText", "()Landroid/widget/EditText;", "textInputLayout", "Lcom/google/android/material/textfield/TextInputLayout;", "getTextInputLayout", "()Lcom/google/android/material/textfield/TextInputLayout;", "zxcvbn", "Lcom/nulabinc/zxcvbn/Zxcvbn;", "continueButtonClickAction", "", "continueButtonValidator", "", "getCustomer", "context", "Landroid/content/Context;", "callback", "Lkotlin/Function1;", "getPageTitle", "", "loginAccount", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "onViewCreated", "view", "registerAccount", "saveCustomerEmailAsync", "customerNumber", "setLoader", "state", "setPasswordLayout", "greenProgress", "", "setUpPasswordInput", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParkingOnboardingRegistrationScreenFourFragment extends BaseInputContinueButtonFragment {
    public HashMap _$_findViewCache;
    public final NavArgsLazy args$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ParkingOnboardingRegistrationScreenFourArgs.class), new FragmentArgumentsGetter(this));
    public final Zxcvbn passwordChecker = new Zxcvbn();
    public Strength passwordStrength = new Strength();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final ParkingOnboardingRegistrationScreenFourArgs getArgs() {
        return (ParkingOnboardingRegistrationScreenFourArgs) this.args$delegate.getValue();
    }

    @Override
    public String getPageTitle() {
        return getString(com.vtrafic.app.R.string.parking_enable_action);
    }

    @Override
    public TextInputLayout getTextInputLayout() {
        return (NightmodeTextInputLayout) findView(R.id.passwordInputLayout);
    }

    @Override
    public EditText getTextInputEditText() {
        return (NightmodeEditText) findView(R.id.passwordEditText);
    }

    @Override
    public NightmodeTextView getContinueButton() {
        return (NightmodeTextView) findView(R.id.continueBtn);
    }

    @Override
    public ImageView getInputCancelButton() {
        return (NightmodeImageView) findView(R.id.verificationCancel);
    }

    @Override
    public void continueButtonClickAction() {
        Context context = getContext();
        if (context != null) {
            setLoader(true);
            // Once the phone number is activated, log in with the chosen password.
            final class ActivationResult extends Lambda<Unit> implements Function1<Boolean, Unit> {
                ActivationResult() {
                    super(1);
                }

                @Override
                public Unit invoke(Boolean activated) {
                    if (activated) {
                        loginAccount(ParkingOnboardingRegistrationScreenFourFragment.this, context, new ParkingRegistrationSubmitHandler(new SettingsWhenHostFragment(ParkingOnboardingRegistrationScreenFourFragment.this, context)));
                    }
                    return Unit.INSTANCE;
                }
            }
            ActivationResult onActivated = new ActivationResult();
            ParkingService.getParkingService(context).activatePhone(getArgs().phoneNumber, getArgs().verificationCode, String.valueOf(((NightmodeEditText) findView(R.id.passwordEditText)).getText())).enqueue(new ActivatePhoneCallback(this, context, onActivated));
        }
    }

    @Override
    public boolean continueButtonValidator() {
        int length = ((NightmodeEditText) findView(R.id.passwordEditText)).length();
        boolean valid = false;
        if (length >= 5) {
            TextView minimalCharactersText = (NightmodeTextView) findView(R.id.minimalCharactersText);
            minimalCharactersText.setVisibility(View.GONE);
            TextView continueBtn = (NightmodeTextView) findView(R.id.continueBtn);
            continueBtn.setVisibility(View.VISIBLE);
            valid = true;
        } else {
            TextView minimalCharactersText = (NightmodeTextView) findView(R.id.minimalCharactersText);
            minimalCharactersText.setVisibility(View.VISIBLE);
            TextView continueBtn = (NightmodeTextView) findView(R.id.continueBtn);
            continueBtn.setVisibility(View.GONE);
        }
        return valid;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(com.vtrafic.app.R.layout.fragment_parking_onboarding_registration_screen_four, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((NightmodeEditText) findView(R.id.passwordEditText)).addTextChangedListener(new PasswordStrengthWatcher(this));
        AppUtils.trackEvent("parkeren registreren", new StringParam[]{new StringParam("stap", "4 wachtwoord")});
    }

    @Override
    public void onResume() {
        TextInputLayout textInputLayout;

        super.onResume();
        AppCompatEditText editText = (NightmodeEditText) findView(R.id.passwordEditText);
        CharSequence text = editText.getText();
        boolean hasPassword = false;
        if (text != null && text.length() > 0) {
            hasPassword = true;
        }
        if (hasPassword && (textInputLayout = getTextInputLayout()) != null) {
            textInputLayout.setHint(savedTextInputLayoutHint);
        }
        continueButtonValidator();
    }

    // Looks up views once and caches them by id.
    public View findView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    public static final void getCustomer(ParkingOnboardingRegistrationScreenFourFragment fragment, Context context, Function1 callback) {
        ParkingService.getParkingService(context).lookupCustomer(ParkingService.getAccessToken(context)).enqueue(new CustomerLookupCallback(fragment, context, callback));
    }

    public static final void loginAccount(ParkingOnboardingRegistrationScreenFourFragment fragment, Context context, Function1 callback) {
        // Drops the '+' and the trunk zero from the known country prefixes.
        String phoneForLogin = StringsKt.replace(
                StringsKt.replace(
                        StringsKt.replace(
                                StringsKt.replace(
                                        StringsKt.replace(
                                                StringsKt.replace(
                                                        StringsKt.replace(fragment.getArgs().phoneNumber, "+316", "316", false),
                                                        "+3106", "316", false),
                                                "+3204", "324", false),
                                        "+4901", "491", false),
                                "+35206", "3526", false),
                        "+3306", "336", false),
                "+3307", "337", false);
        ParkingService.getParkingService(context).login(phoneForLogin, String.valueOf(((NightmodeEditText) fragment.findView(R.id.passwordEditText)).getText()), "password").enqueue(new LoginCallback(fragment, context, callback));
    }

    public static final void saveCustomerEmailAsync(ParkingOnboardingRegistrationScreenFourFragment fragment, Context context, String customerNumber) {
        UserProfile currentUserAccount = AccountProvider.getAccount(context);
        String email = currentUserAccount.getEmail();
        if (AppUtils.isNotEmpty(email)) {
            ParkingService.getParkingService(context).updateEmail(ParkingService.getAccessToken(context), customerNumber, email).enqueue(new EmailChangeCallback());
            return;
        }
        LogUtil.logError("[4411] E-mailaddress not saved because it wasn't available");
    }

    public static final void updateLoader(ParkingOnboardingRegistrationScreenFourFragment fragment, boolean state) {
        fragment.setLoader(state);
    }

    public final void setLoader(boolean z) {
        ProgressBar progressBar = (ProgressBar) findView(R.id.continueBtnProgress);
        progressBar.setVisibility(z ? View.VISIBLE : View.GONE);
        NightmodeTextView nightmodeTextView = (NightmodeTextView) findView(R.id.continueBtn);
        nightmodeTextView.setText(z ? "" : getString(com.vtrafic.app.R.string.action_continue));
    }

    public static final void setPasswordLayout(ParkingOnboardingRegistrationScreenFourFragment fragment, int greenProgress) {
        ((ProgressBar) fragment.findView(R.id.pwProgressBar)).setProgress(greenProgress == -1 ? 0 : greenProgress);
    }
}
