package nl.talririx.controllers.fragments.base.route;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nl.talririx.controllers.fragments.base.BaseFragment;

public abstract class BaseRouteFragment extends BaseFragment {

    // Shows the fragment in the main container with slide animations and adds it to the back stack
    public void openFragment(Fragment fragment) {
        // Without an attached activity there is no fragment manager to use, so the call does
        // nothing and the given fragment is never shown.
        if (getActivity() != null) {
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.addToBackStack(null);
            transaction.setCustomAnimations(
                    R.anim.fragment_slide_in_right,
                    R.anim.fragment_slide_out_left,
                    R.anim.fragment_slide_in_left,
                    R.anim.fragment_slide_out_right
            );
            // The fragment goes into R.id.fragmentContainer, so the current activity's layout must
            // contain a view with that id.
            transaction.replace(R.id.fragmentContainer, fragment, null);
            transaction.commitAllowingStateLoss();
        }
    }

    /** The hint of the search field that a route screen shows; none by default. */
    public String getSearchHint() {
        return null;
    }
}
