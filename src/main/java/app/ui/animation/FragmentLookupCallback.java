package app.ui.animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import m1.l.a.m;

/**
 * Each time a() fires, looks up containerId in the activity's support fragment manager and passes
 * the result to callback.
 */
public final class FragmentLookupCallback implements m.e {
    public final FragmentActivity activity;
    public final int containerId;
    public final s0.v.b.l callback;

    public FragmentLookupCallback(FragmentActivity activity, int containerId, s0.v.b.l callback) {
        this.activity = activity;
        this.containerId = containerId;
        this.callback = callback;
    }

    @Override // m1.l.a.m.e
    public final void a() {
        Fragment fragment = activity.getSupportFragmentManager().b(containerId);
        callback.invoke(fragment);
    }
}
