package nl.talririx.controllers.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;


import androidx.fragment.app.FragmentManager;

import app.settings2.SettingsHomeFragmentDirections;
import app.settings.listeners.SettingsBackClickListener;
import app.settings.listeners.SettingsBackStackListener;
import app.iap.IapManager;
import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.fmcore.extensions.navigation.NavControllerHelper;
import nl.talririx.models.enums.Indicator;
import nl.talririx.views.CenteredToolbar;

import kotlin.Metadata;
import kotlin.collections.IntIterator;

@Metadata(d1 = "\0^\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 %2\u00020\u0001:\u0001%B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0002J\"\u0010\u0010\u001a\u00020\r2\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00122\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0014J\b\u0010\u0016\u001a\u00020\rH\u0016J\u0012\u0010\u0017\u001a\u00020\r2\b\u0010\u0018\u001a\u0004\u0018\u00010\u000fH\u0014J\u0010\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u001cH\u0016J\u001e\u0010\u001d\u001a\u00020\r2\f\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u00050\u001f2\b\u0010 \u001a\u0004\u0018\u00010!J\u0010\u0010\"\u001a\u00020\r2\u0006\u0010#\u001a\u00020\u0012H\u0002J\b\u0010$\u001a\u00020\rH\u0002R!\u0010\u0003\u001a\u0010\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u00048F\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006&", d2 = {"Lnl/talririx/controllers/activities/settings/SettingsActivity;",
        "Lnl/talririx/controllers/activities/base/BaseActivity;", "()V", "allSoundsMap",
        "Ljava/util/LinkedHashMap;", "", "getAllSoundsMap", "()Ljava/util/LinkedHashMap;", "linearLayoutManager",
        "Landroidx/recyclerview/widget/LinearLayoutManager;", "navController", "Landroidx/navigation/NavController;",
        "handleIntent", "", "bundle", "Landroid/os/Bundle;", "onActivityResult", "requestCode", "", "resultCode",
        "data", "Landroid/content/Intent;", "onBackPressed", "onCreate", "savedInstanceState", "onOptionsItemSelected",
        "", "item", "Landroid/view/MenuItem;", "openSoundSelection", "soundPreference",
        "Lnl/talririx/models/data/preferences/AppPreference;", "onSoundSelectedListener",
        "Lnl/talririx/interfaces/listeners/selected/SoundSelectedListener;", "setToolbarIcon", "backStackCount",
        "setUpActionBar", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class SettingsActivity extends BaseActivity {
    public NavController navController;
    public LinearLayoutManager linearLayoutManager;
    public HashMap _$_findViewCache;

    public static final void access$setToolbarIcon(SettingsActivity activity, int backStackCount) {
        activity.setToolbarIcon(backStackCount);
    }

    public final void setToolbarIcon(int backStackCount) {
        Toolbar toolbar = (CenteredToolbar) _$_findCachedViewById(R.id.toolbarSettings);
        // Indicators without an icon of their own keep the default icon
        int iconRes = R.drawable.ic_hamburger_emoji;
        if (backStackCount == 0) {
            Indicator indicator = Indicator.CLOSE;
            int ordinal = indicator.ordinal();
            if (ordinal == 0) {
                iconRes = R.drawable.ic_menu;
            } else if (ordinal == 1) {
                iconRes = R.drawable.ic_arrow_back;
            } else if (ordinal == 2) {
                iconRes = R.drawable.ic_arrow_back_black;
            } else if (ordinal == 3) {
                iconRes = R.drawable.ic_action_close;
            } else if (ordinal != 4) {
                if (ordinal != 5) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                iconRes = R.drawable.ic_close_black;
            }
        } else {
            Indicator indicator = Indicator.BACK;
            int ordinal = indicator.ordinal();
            if (ordinal == 0) {
                iconRes = R.drawable.ic_menu;
            } else if (ordinal == 1) {
                iconRes = R.drawable.ic_arrow_back;
            } else if (ordinal == 2) {
                iconRes = R.drawable.ic_arrow_back_black;
            } else if (ordinal == 3) {
                iconRes = R.drawable.ic_action_close;
            } else if (ordinal != 4) {
                if (ordinal != 5) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                iconRes = R.drawable.ic_close_black;
            }
        }
        toolbar.setNavigationIcon(iconRes);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IapManager.INSTANCE.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (((DrawerLayout) _$_findCachedViewById(R.id.settingSoundDrawer)).isDrawerOpen(GravityCompat.END)) {
            ((DrawerLayout) _$_findCachedViewById(R.id.settingSoundDrawer)).closeDrawer(GravityCompat.END);
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.navHostSettingsFragment);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager.getBackStackEntryCount() == 0) {
                setToolbarIcon(0);
                NavControllerHelper.Companion.navigate(navController, new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsHomeFragment_to_mainDrawerActivity));
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setSupportActionBar((CenteredToolbar) _$_findCachedViewById(R.id.toolbarSettings));
        Toolbar toolbar = (CenteredToolbar) _$_findCachedViewById(R.id.toolbarSettings);
        SettingsBackClickListener backClickListener = new SettingsBackClickListener(this);
        // Attach the click listener to the toolbar's navigation button
        toolbar.setNavigationOnClickListener(backClickListener);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.navHostSettingsFragment);
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        setToolbarIcon(childFragmentManager.getBackStackEntryCount());
        getSupportFragmentManager().findFragmentById(R.id.navHostSettingsFragment).getChildFragmentManager()
                .addOnBackStackChangedListener(new SettingsBackStackListener(this));
        ((CenteredToolbar) _$_findCachedViewById(R.id.toolbarSettings)).setTitleTextColor(getColor(android.R.color.white));
        this.navController = androidx.navigation.Navigation.findNavController(this, R.id.navHostSettingsFragment);
        linearLayoutManager = new LinearLayoutManager(this, 1, false);
        RecyclerView soundsRecyclerView = (RecyclerView) _$_findCachedViewById(R.id.soundsRecyclerView);
        soundsRecyclerView.setLayoutManager(linearLayoutManager);
        soundsRecyclerView.setHasFixedSize(true);
        DrawerLayout soundDrawer = (DrawerLayout) _$_findCachedViewById(R.id.settingSoundDrawer);
        soundDrawer.setDrawerLockMode(1, 3);
        soundDrawer.setDrawerLockMode(1, 5);
        getSupportFragmentManager().findFragmentById(R.id.navHostSettingsFragment).getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public final void onBackStackChanged() {
                SettingsActivity activity = SettingsActivity.this;
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.navHostSettingsFragment);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                SettingsActivity.access$setToolbarIcon(activity, childFragmentManager.getBackStackEntryCount());
            }
        });
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getBoolean("auto_start_key", false)) {
                NavControllerHelper.Companion.navigate(navController, new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsHomeFragment_to_settingsAutostartFragment));
            }
            if (extras.getBoolean("calendar_key", false)) {
                NavControllerHelper.Companion.navigate(navController, new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsHomeFragment_to_settingsCalendarFragment));
            }
            if (extras.getBoolean("social_media_blocker_key", false)) {
                NavControllerHelper.Companion.navigate(navController, SettingsHomeFragmentDirections.Companion.toSettingsAdvancedGraph());
                NavControllerHelper.Companion.navigate(navController, new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsAdvancedFragment_to_settingsSocialMediaBlockerFragment));
            }
            if (extras.getBoolean("cits_parking_key", false)) {
                NavControllerHelper.Companion.navigate(navController, SettingsHomeFragmentDirections.Companion.toSettingsAdvancedGraph());
                NavControllerHelper.Companion.navigate(navController, new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsAdvancedFragment_to_settingsCitsParkingFragment));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Opens the sound drawer on the sounds list: a chosen sound is stored in the preference, plays,
     * and goes to the listener.
     */
    public final void openSoundSelection(nl.talririx.models.data.preferences.AppPreference<String> soundPreference, app.ui.entry.EntrySelectionListener onSoundSelectedListener) {
        app.sound.adapter.SoundListAdapter adapter = new app.sound.adapter.SoundListAdapter(this, getAllSoundsMap(), soundPreference);
        adapter.selectionListener = new app.settings.listeners.SettingsSoundEntryListener(this, onSoundSelectedListener);
        ((RecyclerView) _$_findCachedViewById(R.id.soundsRecyclerView)).setAdapter(adapter);
        ((DrawerLayout) _$_findCachedViewById(R.id.settingSoundDrawer)).openDrawer(GravityCompat.END);
    }

    public final LinkedHashMap<String, String> getAllSoundsMap() {
        String[] keys = getResources().getStringArray(R.array.listSoundEntryValues);
        String[] values = getResources().getStringArray(R.array.listSoundEntries);
        if (keys.length != values.length) {
            return new LinkedHashMap<>();
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        Iterator iterator = kotlin.collections.ArraysKt.getIndices(keys).iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            map.put(keys[index], values[index]);
        }
        return map;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
}
