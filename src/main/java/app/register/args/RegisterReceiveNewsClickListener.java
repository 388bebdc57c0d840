package app.register.args;

import android.view.View;

import com.vtrafic.app.R;

import java.util.ArrayList;

import app.account.AccountUtil;
import h.a.e.account.AccountProvider;
import h.a.e.account.TouringAccountManager;
import app.ui.account2.ActionResultListener;
import app.utils.LoggerProvider.AppUtils;
import nl.talririx.controllers.fragments.register.RegisterReceiveNewsFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.enums.AccountActionResult;

@kotlin.Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class RegisterReceiveNewsClickListener implements View.OnClickListener {
    public final RegisterReceiveNewsFragment fragment;

    public RegisterReceiveNewsClickListener(RegisterReceiveNewsFragment registerReceiveNewsFragment) {
        this.fragment = registerReceiveNewsFragment;
    }

    @Override
    public final void onClick(View view) {
        RegisterReceiveNewsFragment.setLoading(this.fragment, true);
        AccountProvider.getAccountService(this.fragment.getContext()).registerWithBundle(RegisterReceiveNewsFragment.getArgs(this.fragment).email, RegisterReceiveNewsFragment.getArgs(this.fragment).password, TouringAccountManager.createRegisterBundle(RegisterReceiveNewsFragment.getArgs(this.fragment).firstName, RegisterReceiveNewsFragment.getArgs(this.fragment).lastName, new ArrayList<String>(kotlin.collections.CollectionsKt.listOf((RegisterReceiveNewsFragment.getArgs(this.fragment).countryPrefix + RegisterReceiveNewsFragment.getArgs(this.fragment).phoneNumber))), null), new ActionResultListener() {
            @Override
            public final void onActionResult(boolean success, int code) {
                if (RegisterReceiveNewsClickListener.this.fragment.isAdded()) {
                    RegisterReceiveNewsFragment.setLoading(RegisterReceiveNewsClickListener.this.fragment, false);
                    if (success) {
                        AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController(RegisterReceiveNewsClickListener.this.fragment),
                                new androidx.navigation.ActionOnlyNavDirections(R.id.action_registerReceiveNewsFragment_to_registerAccountCreatedFragment));
                    } else if (code == 101) {
                        AppUtils.logFlurryEvent("register - action - register failed ",
                                new StringParam[]{new StringParam("Reason", "Email is already in use")});
                        AccountUtil.INSTANCE.showAccountError(RegisterReceiveNewsClickListener.this.fragment.getContext(), AccountActionResult.ERROR_EMAIL_IN_USE);
                    } else {
                        AppUtils.logFlurryEvent("register - action - register failed ",
                                new StringParam[]{new StringParam("Reason", "Parse registration failed")});
                        AccountUtil.INSTANCE.showAccountError(RegisterReceiveNewsClickListener.this.fragment.getContext(), AccountActionResult.ERROR_PARSE_REGISTER_FAILED);
                    }
                }
            }
        });
    }
}
