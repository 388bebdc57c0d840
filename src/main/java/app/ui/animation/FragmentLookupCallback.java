package app.ui.animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.FragmentManager;

/**
 * Each time onBackStackChanged() fires, looks up containerId in the activity's support fragment manager and passes
 * the result to callback.
 */
public final class FragmentLookupCallback implements FragmentManager.OnBackStackChangedListener {
    public final FragmentActivity activity;
    public final int containerId;
    public final kotlin.jvm.functions.Function1 callback;

    public FragmentLookupCallback(FragmentActivity activity, int containerId, kotlin.jvm.functions.Function1 callback) {
        this.activity = activity;
        this.containerId = containerId;
        this.callback = callback;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(containerId);
        callback.invoke(fragment);
    }
}
