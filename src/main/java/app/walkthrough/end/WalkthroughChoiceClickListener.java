package app.walkthrough.end;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.vtrafic.app.R;

import nl.talririx.controllers.bottomsheets.ChoiceBottomSheet;
import nl.talririx.controllers.fragments.walkthrough.WalkthroughEndFragment;
import nl.talririx.fmcore.controllers.bottomsheets.base.BaseBottomSheet;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class WalkthroughChoiceClickListener implements View.OnClickListener {
    public final WalkthroughEndFragment fragment;

    public WalkthroughChoiceClickListener(WalkthroughEndFragment walkthroughEndFragment) {
        this.fragment = walkthroughEndFragment;
    }

    @Override
    public final void onClick(View it) {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            FragmentActivity hostActivity = activity;
            String string = this.fragment.getString(R.string.new_user);
            BaseBottomSheet choiceSheet = new ChoiceBottomSheet(string, this.fragment.getString(R.string.login), new ChoiceOptionAction(0, hostActivity, this), new ChoiceOptionAction(1, hostActivity, this));
            choiceSheet.show(hostActivity);
        }
    }
}
