package nl.talririx.controllers.fragments.evnotro.pairing;

import android.view.View;

import java.util.HashMap;

import nl.talririx.controllers.fragments.base.BaseFragment;

/**
 * First pairing step: asks to switch Bluetooth on and start the search for the device (see
 * EvnoTroPairingClickListener).
 */
public final class EvnoTroPairingActivateFragment extends BaseFragment {
    private final HashMap<Integer, View> cachedViews = new HashMap<>();

    /** The view with this id in the fragment's layout, looked up once; null without a view. */
    public View getCachedView(int id) {
        View view = cachedViews.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    @Override
    public void clearCachedViews() {
        cachedViews.clear();
        super.clearCachedViews();
    }
}
