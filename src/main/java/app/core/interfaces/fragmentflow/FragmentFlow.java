package app.core.interfaces.fragmentflow;

import androidx.fragment.app.Fragment;

/** A screen whose fragments can move it on to the next fragment of its flow. */
public interface FragmentFlow {
    void openFragment(Fragment fragment, boolean addToBackStack);
}
