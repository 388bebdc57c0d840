/*
 * Callback told when a fragment becomes visible or hidden.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void onFragmentVisibilityChanged(Fragment fragment, boolean visible);
}
