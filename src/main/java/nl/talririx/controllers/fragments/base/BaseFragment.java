package nl.talririx.controllers.fragments.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. A fragment shown as a tab names itself through
 * {@link #getPageTitle()}; the clear methods drop the views a subclass cached, when its view goes.
 */
public abstract class BaseFragment extends Fragment {

    /** The title of this fragment as a tab; empty where it is not a tab. */
    public String getPageTitle() {
        return "";
    }

    public void _$_clearFindViewByIdCache() {
    }

    public void clearViewCache() {
    }

    public void clearFindViewByIdCache() {
    }

    public void clearCachedViews() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
        clearViewCache();
        clearFindViewByIdCache();
        clearCachedViews();
    }
}
