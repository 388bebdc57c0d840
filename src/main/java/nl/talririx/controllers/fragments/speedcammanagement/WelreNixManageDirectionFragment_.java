/*
 * AndroidAnnotations subclass that keeps the parent's root view and, once the view exists, gives
 * the rotation wheel the parent's directionsLayout and welreNix. onCreate makes injectionNotifier
 * current and registers this instance as its listener only while super.onCreate runs, then
 * restores the earlier notifier. onViewCreated later notifies that listener, which reaches
 * onViewChanged. Builder creates instances and carries their arguments.
 */
package nl.talririx.controllers.fragments.speedcammanagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WelreNixManageDirectionFragment_ extends WelreNixManageDirectionFragment implements HasViews,
        OnViewChangedListener {

    public View contentView;

    public final OnViewChangedNotifier injectionNotifier = new OnViewChangedNotifier();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null between onDestroyView and the next onCreateView, because contentView is
        // cleared there.
        if (contentView == null) {
            return null;
        }
        return (T) contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current before this call is saved and restored at the end, so
        // injectionNotifier is current only during the parent's creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(injectionNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates and wires the layout; it is kept here so internalFindViewById can
        // search it.
        this.contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the parent fields used in onViewChanged are already set.
        injectionNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The wheel receives the same layout and cam the parent uses, so its changes act on the
        // activity's objects.
        this.rotationWheel.directionsLayout = this.directionsLayout;
        this.rotationWheel.welreNix = this.welreNix;
        // Bearings are refreshed only when the wheel is showing, which means the add-direction
        // prompt is hidden.
        if (addDirectionWrapper.getVisibility() == View.GONE) {
            rotationWheel.updateBearings(null);
        }
    }

    public static class Builder extends org.androidannotations.api.builder.FragmentBuilder<Builder, WelreNixManageDirectionFragment> {
        @Override
        public WelreNixManageDirectionFragment build() {
            // Creates this subclass rather than the parent, so the hooks above run.
            WelreNixManageDirectionFragment_ fragment = new WelreNixManageDirectionFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
