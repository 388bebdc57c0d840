package nl.talririx.controllers.fragments.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.vtrafic.app.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments. A fragment shown as a tab names itself through
 * {@link #getPageTitle()}; the clear methods drop the views a subclass cached, when its view goes.
 */
public abstract class BaseFragment extends Fragment {

    /** The bus subscriptions this fragment added; all are released when it stops. */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public Subscription addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
        return subscription;
    }

    /** Unsubscribes the subscription and forgets it. */
    public void removeSubscription(Subscription subscription) {
        subscriptions.remove(subscription);
    }

    public void unsubscribe(Subscription subscription) {
        removeSubscription(subscription);
    }

    @Override
    public void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    /** The title of this fragment as a tab; empty where it is not a tab. */
    public String getPageTitle() {
        return "";
    }

    /**
     * Shows the fragment in the activity's R.id.fragmentContainer in place of this one, on the back
     * stack when asked, sliding in when asked; a fragment without an activity opens nothing.
     */
    public void openFragment(Fragment fragment, boolean addToBackStack, boolean animate, boolean allowStateLoss) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_left,
                    R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_right);
        }
        transaction.replace(R.id.fragmentContainer, fragment, null);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /** openFragment with defaults for the flags whose bit is set in mask (2: back stack, 4: animate, 8: state loss): true. */
    public static void openFragment(BaseFragment self, Fragment fragment, boolean addToBackStack, boolean animate,
                                    boolean allowStateLoss, int mask, Object unused) {
        self.openFragment(fragment, (mask & 2) != 0 || addToBackStack, (mask & 4) != 0 || animate, (mask & 8) != 0 || allowStateLoss);
    }

    /** The view of this fragment's layout with the id, or null while there is no view. */
    public View findView(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    public View findCachedView(int id) {
        return findView(id);
    }

    public View findCachedViewById(int id) {
        return findView(id);
    }

    public View _$_findCachedViewById(int id) {
        return findView(id);
    }

    public void _$_clearFindViewByIdCache() {
    }

    public void clearViewCache() {
    }

    public void clearFindViewByIdCache() {
    }

    public void clearCachedViews() {
    }

    public void clearViews() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
        clearViewCache();
        clearFindViewByIdCache();
        clearCachedViews();
        clearViews();
    }
}
