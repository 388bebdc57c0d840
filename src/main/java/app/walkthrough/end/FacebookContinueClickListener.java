package app.walkthrough.end;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import h.a.e.account.AccountProvider;
import app.utils.LoggerProvider;

import nl.talririx.controllers.fragments.walkthrough.WalkthroughEndFragment;
import nl.talririx.fmcore.data.model.StringParam;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "", "view", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class FacebookContinueClickListener implements View.OnClickListener {
    public final WalkthroughEndFragment fragment;

    public FacebookContinueClickListener(WalkthroughEndFragment walkthroughEndFragment) {
        this.fragment = walkthroughEndFragment;
    }

    @Override
    public final void onClick(View view) {
        LoggerProvider.appUtils.logEvent("walkthrough - action - facebook continue button tapped");
        LoggerProvider.appUtils.logFlurryEventWithParams("walkthrough - action - button tapped", new StringParam[]{new StringParam("Button", "Facebook continue")});
        FragmentActivity it = this.fragment.getActivity();
        if (it != null) {
            AccountProvider.getAccountService(this.fragment.getContext()).bindActivity(it, new FacebookLoginCallback(it, this));
        }
    }
}
