/*
 * AndroidAnnotations subclass of the speed-type fragment that keeps the root view returned by the
 * parent's onCreateView, so internalFindViewById can search it. The root view is dropped in
 * onDestroyView. During onCreate it makes its own notifier current but registers no listener of
 * its own, then restores the earlier notifier. onViewCreated still calls notifyViewChanged with
 * this fragment.
 */
package nl.talririx.controllers.fragments.speedcammanagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WelrenixManageSpeedTypeFragment_ extends WelrenixManageSpeedTypeFragment implements HasViews {

    public View contentView;

    public final OnViewChangedNotifier injectionNotifier = new OnViewChangedNotifier();

    /**
     * Builder.build returns this subclass, with the collected arguments, typed as the parent.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the first onCreateView and after onDestroyView.
        if (contentView == null) {
            return null;
        }
        return (T) contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saves the notifier that was current and restores it after super.onCreate, so
        // injectionNotifier is current only while the parent is created.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(injectionNotifier);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a destroyed view is not kept and lookups return null until the next
        // onCreateView.
        this.contentView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectionNotifier.notifyViewChanged(this);
    }

    public static class Builder extends org.androidannotations.api.builder.FragmentBuilder<Builder, WelrenixManageSpeedTypeFragment> {
        @Override
        public WelrenixManageSpeedTypeFragment build() {
            WelrenixManageSpeedTypeFragment_ fragment = new WelrenixManageSpeedTypeFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
