package app.register.args;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import h.a.e.account.AccountProvider;
import app.utils.AppUtils;
import kotlin.Metadata;
import nl.talririx.R;
import nl.talririx.controllers.fragments.register.RegisterEmailFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

@Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "view", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class GoogleClickListener implements View.OnClickListener {
    public final RegisterEmailFragment fragment;

    @Override
    public final void onClick(View it) {
        RegisterEmailFragment.setGoogleLoading(this.fragment, true);
        it.setClickable(false);
        AppUtils.logFlurryEventNoParams("register - action - google button tapped");
        AppUtils.logFlurryEventWithParams("register - action - google register button tapped", new StringParam[]{new StringParam("Button", "google continue")});
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            AccountProvider.getAccountService(this.fragment.getContext()).attachActivity(activity, new GoogleLoginCallback(activity, this));
        }
    }

    public GoogleClickListener(RegisterEmailFragment fragment) {
        this.fragment = fragment;
    }
}
