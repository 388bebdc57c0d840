/*
 * Inflates the fragment's layout and binds citsForceAllVRIs to its view. onCreate registers this
 * object with its own OnViewChangedNotifier. Once the view exists, onViewCreated asks that
 * notifier to call onViewChanged, which looks views up under rootView through
 * internalFindViewById. onDestroyView drops both references, so the old view hierarchy is not
 * held.
 */
package nl.talririx.controllers.fragments.settings.cits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.vtrafic.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsCitsForceAllVRIsFragment_ extends SettingsCitsForceAllVRIsFragment implements HasViews, OnViewChangedListener {


    public View rootView;

    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView or after onDestroyView, so a lookup then leaves the
        // bound field null.
        return (rootView == null ? null : (T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewInjector is swapped in only around super.onCreate, so the listener registration
        // lands on this fragment's notifier. The notifier that was active before is restored
        // afterwards.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent class is kept. Otherwise the layout is inflated without
        // attaching it, and container only supplies layout parameters.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_settings_cits_force_all_vris, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        citsForceAllVRIs = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fills citsForceAllVRIs before onResume in the parent class calls populate on it.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {

        ScrollView _view_scrollView = (ScrollView) finder.internalFindViewById(R.id.scrollView);
        citsForceAllVRIs = (nl.talririx.views.settings.SettingsMultiCheckLayout) finder.internalFindViewById(R.id.citsForceAllVRIs);
    }

}
