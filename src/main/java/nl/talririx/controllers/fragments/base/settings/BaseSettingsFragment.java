package nl.talririx.controllers.fragments.base.settings;

import androidx.fragment.app.FragmentActivity;

import nl.talririx.controllers.fragments.base.BaseFragment;

/**
 * Base of the settings pages shown in the settings activity's navigation host. Each page names
 * itself through {@link #getPageTitle()}, and that name shows in the host's toolbar while the page
 * is on top.
 */
public abstract class BaseSettingsFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setTitle(getPageTitle());
        }
    }
}
