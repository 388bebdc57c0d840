package nl.talririx.controllers.fragments.walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.vtrafic.app.R;

import app.alert.PreferenceKeys;
import app.walkthrough.end.FacebookContinueClickListener;
import app.walkthrough.end.WalkthroughBackClickListener;
import app.walkthrough.end.WalkthroughChoiceClickListener;
import app.walkthrough.end.WalkthroughContinueClickListener;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.walkthrough.WalkthroughActivity;
import nl.talririx.controllers.fragments.account.BaseAccountFragment;

/**
 * The walkthrough's last screen: continue with Facebook, log in or register, or continue without an
 * account to the main screen.
 */
public final class WalkthroughEndFragment extends BaseAccountFragment {

    /** Marks the walkthrough finished and opens the main screen in place of the walkthrough. */
    public static void continueWalkthrough(WalkthroughEndFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        PreferenceKeys.finishedTutorial1.set(activity, true);
        if (activity instanceof WalkthroughActivity) {
            ((WalkthroughActivity) activity).userClosed = false;
        }
        activity.startActivity(new Intent(activity, MainDrawerActivity.class));
        activity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_walkthrough_end, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.walkthroughEndFacebook).setOnClickListener(new FacebookContinueClickListener(this));
        view.findViewById(R.id.walkthroughEndAccount).setOnClickListener(new WalkthroughChoiceClickListener(this));
        view.findViewById(R.id.walkthroughEndContinue).setOnClickListener(new WalkthroughContinueClickListener(this));
        view.findViewById(R.id.walkthroughEndBack).setOnClickListener(new WalkthroughBackClickListener(this));
    }
}
