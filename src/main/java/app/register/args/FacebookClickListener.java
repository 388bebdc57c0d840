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
public final class FacebookClickListener implements View.OnClickListener {
    public final RegisterEmailFragment fragment;

    @Override
    public final void onClick(View it) {
        RegisterEmailFragment.setFacebookLoading(this.fragment, true);
        NightmodeTextView nightmodeTextView = (NightmodeTextView) this.fragment.findCachedViewById(R.id.fragmentRegisterEmailFbButton);
        nightmodeTextView.setClickable(false);
        AppUtils.logFlurryEventNoParams("register - action - facebook button tapped");
        AppUtils.logFlurryEventWithParams("register - action - facebook register button tapped", new StringParam[]{new StringParam("Button", "Facebook continue")});
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            AccountProvider.getAccountService(this.fragment.getContext()).bindActivity(activity, new FacebookLoginCallback(activity, this));
        }
    }

    public FacebookClickListener(RegisterEmailFragment fragment) {
        this.fragment = fragment;
    }
}
