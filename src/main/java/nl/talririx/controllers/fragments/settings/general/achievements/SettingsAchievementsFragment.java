/*
 * Shows one settings row that turns achievement notifications on or off and keeps its switch in
 * step with the stored preference. The layout is inflated in onCreateView, then onViewCreated and
 * onResume both call setUpViews. setUpViews copies the preference into the switch and attaches a
 * click listener that flips the stored value, shows it on the switch and logs an analytics event.
 * Rows are looked up through findCachedView, whose map is emptied in onDestroyView so that a
 * recreated view gets fresh lookups.
 */
package nl.talririx.controllers.fragments.settings.general.achievements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vtrafic.app.R;

import app.alert.PreferenceKeys;
import app.utils.LoggerProvider;

import java.util.HashMap;

import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * A simple [Fragment] subclass.
 */
public final class SettingsAchievementsFragment extends BaseSettingsFragment {

    /**
     * Maps view ids to views; findCachedView creates it lazily, and clearViewCache empties it but
     * keeps the map.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings_achievements, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // getContext is null while the fragment is detached, so setup is skipped rather than given
        // a null context.
        final Context context = getContext();
        if (context != null) {
            setUpViews(context);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final Context context = view.getContext();
        // setUpViews runs here on first display, and onResume repeats it so a preference changed
        // elsewhere shows on return.
        setUpViews(context);

        LoggerProvider.AppUtils.logFlurryEventNoParams("settings - achievements - screen");
    }

    public final void setUpViews(Context context) {
        // findCachedView returns null if the fragment has no view yet, so this relies on being
        // called after onCreateView.
        SettingsNormalLayout achievementNotificationLayout = (SettingsNormalLayout) findCachedView(R.id.achievementNotification);

        achievementNotificationLayout.toggleSwitch.setChecked(PreferenceKeys.achievementNotificationsEnabled.get(context));

        achievementNotificationLayout.findCachedView(R.id.mainLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The new value comes from the stored preference, not the switch, so the two
                // cannot drift apart: stored true gives nextState false, which is saved and then
                // shown.
                final boolean nextState = !PreferenceKeys.achievementNotificationsEnabled.get(context);
                PreferenceKeys.achievementNotificationsEnabled.set(context, nextState);

                ((SettingsNormalLayout) findCachedView(R.id.achievementNotification)).toggleSwitch.setChecked(nextState);

                LoggerProvider.AppUtils.logFlurryEventWithParams("settings - achievements - notification - toggle", new StringParam[]{new StringParam("value", String.valueOf(nextState))});
            }
        });

    }

    // Looks a view up by id once and caches it until the view is destroyed.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A failed lookup is stored as null, so a missing id is searched again on every call.
        if (view == null) {
            View root = getView();
            // getView is null before onCreateView returns and after the view is destroyed, so
            // nothing is cached then.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the old view hierarchy, so the next view's lookups find its own
        // views.
        clearViewCache();
    }
}
