/*
 * AndroidAnnotations subclass that supplies the walkthrough end screen's layout, binds its views
 * to the parent's fields and sends clicks to the parent's handlers. onCreate registers this
 * instance on its notifier while the parent is created. onCreateView inflates
 * fragment_walkthrough_2 if the parent returns no view. onViewCreated then triggers onViewChanged,
 * which looks up each view, formats the title and attaches click listeners. onDestroyView clears
 * every view reference so that none outlives its view.
 */
package nl.talririx.controllers.fragments.walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.alerts.AppVariant;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WalkthroughFragmentEndTouring_ extends WalkthroughFragmentEndTouring implements HasViews,
        OnViewChangedListener {

    public View contentView;

    /**
     * Holds the listener registered in onCreate; notifyViewChanged in onViewCreated calls it with
     * this fragment as the source of views.
     */
    public final OnViewChangedNotifier injectionNotifier = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView == null) {
            return null;
        }
        return (T) contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(injectionNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the parent chain returns no view, the layout is inflated here, and onViewChanged
        // then finds the fields in fragment_walkthrough_2.
        this.contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_walkthrough_2, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView = null;
        // Each view field is cleared so the fragment drops the old hierarchy; onViewChanged fills
        // them again after the next onCreateView.
        this.loginFacebook = null;
        this.registerEmail = null;
        this.loginEmail = null;
        this.continueNoAccount = null;
        this.icon = null;
        this.text = null;
        this.progress = null;
        this.titleFormatTextView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after onCreateView has set contentView, because every lookup in onViewChanged
        // goes through internalFindViewById.
        injectionNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.loginFacebook = hasViews.internalFindViewById(R.id.loginFacebook);
        this.registerEmail = (Button) hasViews.internalFindViewById(R.id.registerEmail);
        this.loginEmail = hasViews.internalFindViewById(R.id.loginEmail);
        this.continueNoAccount = hasViews.internalFindViewById(R.id.continueNoAccount);
        // icon, text and progress use platform IDs, and the Facebook handler toggles these three
        // while sign-in runs.
        this.icon = hasViews.internalFindViewById(android.R.id.icon1);
        this.text = hasViews.internalFindViewById(android.R.id.text1);
        this.progress = hasViews.internalFindViewById(android.R.id.progress);
        this.titleFormatTextView = (TextView) hasViews.internalFindViewById(R.id.titleFormatTextView);
        // The road club variant's string takes one app-name argument, while the other string takes
        // the app name twice.
        if (AppVariant.isRoadClubVariant()) {
            titleFormatTextView.setText(String.format(getString(R.string.walkthrough_content_2), getString(R.string.app_name)));
        } else {
            titleFormatTextView.setText(String.format(getString(R.string.account_intro_content), getString(R.string.app_name), getString(R.string.app_name)));
        }

        // Listeners are attached last, once every field is bound, because the handlers use icon,
        // text and progress.
        loginFacebook.setOnClickListener(this::onFacebookContinueClicked);
        registerEmail.setOnClickListener(this::onRegisterClicked);
        loginEmail.setOnClickListener(this::onLoginClicked);
        continueNoAccount.setOnClickListener(this::onContinueClicked);
    }
}
