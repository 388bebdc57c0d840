/*
 * Builds a settings screen for muting speed cameras. The constructor creates two clickable
 * adapters, and onViewCreated attaches them to two recycler views, wires the traffic and trucks
 * category rows to CategoryToggleListener with categories 0 and 1, and then calls
 * populateAdapters. populateAdapters fills the muted list from ids kept in the flitspaalFilterId
 * preference and the passed list from DriveSession.passedSpeedCams, and shows a single text row
 * when either source is empty. Item clicks flip a camera's muted flag through AppPreferences and
 * call populateAdapters again, so both lists are rebuilt on every click.
 */
package nl.talririx.controllers.fragments.settings.advanced.signaling;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.list.adapter.ItemListAdapter;
import app.ui.click.ItemClickListener;
import nl.talririx.controllers.fragments.base.BaseFragment;
import app.cache.destination.dao.ContextWelreNixStore;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.data.model.reports.WelreNixType;
import app.state.DriveSession;
import nl.talririx.fmcore.utils.extensions.collections.CollectionUtils;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import app.alerts.TokenUtils;
import app.ui.list.ListItem;
import nl.talririx.interfaces.baselistitem.BaseListItem;
import nl.talririx.models.listitems.simple.SimpleTextListItem;
import nl.talririx.models.listitems.welrenix.MuteWelreNixListItem;
import nl.talririx.views.nightmode.NightmodeRecyclerView;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * Settings screen with two lists and two category switches. One list shows cameras whose ids are
 * stored under WELRENIX_MUTE_IDS, the other shows WelreNixMonitor.passedSpeedCams. Clicking a
 * camera in either list toggles its mute state and rebuilds both lists.
 */
public final class SettingsAdvancedWelreNixMuteFragment extends BaseFragment {
    /**
     * Maps view ids to views found under getView(); it is created lazily by _$_findCachedViewById
     * and cleared when the view is destroyed.
     */
    public HashMap _$_findViewCache;
    
    /**
     * Assigned in onViewCreated and dereferenced by populateAdapters, so populateAdapters must not
     * run before onViewCreated.
     */
    public ContextWelreNixStore welreNixDao;
    
    /**
     * Replaced on each populateAdapters call with what the store loads for the stored ids, and
     * used only to build the muted list.
     */
    public ArrayList<WelreNix> mutedSpeedCams;
    
    /**
     * The same list object is cleared, refilled and handed to passedSpeedCamsAdapter.setItems on
     * every populateAdapters call.
     */
    public java.util.ArrayList<nl.talririx.models.listitems.welrenix.MuteWelreNixListItem> passedSpeedCams = new ArrayList<>();
    
    /**
     * Built in the constructor, so it exists before any view and can be attached as soon as the
     * recycler view is found.
     */
    public final ItemListAdapter mutedSpeedCamsAdapter;
    
    public final ItemListAdapter passedSpeedCamsAdapter;
    
    @java.lang.Override()
    public String getPageTitle() {
        return getString(R.string.welrenix_deactivate);
    }
    
    /**
     * Inflates the fragment layout when this fragment is shown.
     */
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings_advanced_welrenix_mute, container, false);
    }
    
    /**
     * Clearing the cache here means that after a new view is created, lookups find views in the
     * new layout instead of returning views from the destroyed one.
     */
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        welreNixDao = new ContextWelreNixStore(context);
        // Each list gets its own vertical LinearLayoutManager with prefetch disabled and
        // overscroll turned off; fixed size is false because populateAdapters changes the row
        // count.
        NightmodeRecyclerView mutedRecyclerView = (NightmodeRecyclerView) _$_findCachedViewById(nl.talririx.R.id.welrenixRecyclerViewMuted);
        if (mutedRecyclerView != null) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mutedRecyclerView.getContext());
            layoutManager.setItemPrefetchEnabled(false);
            mutedRecyclerView.setLayoutManager(layoutManager);
            mutedRecyclerView.setAdapter(mutedSpeedCamsAdapter);
            mutedRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mutedRecyclerView.setHasFixedSize(false);
        }
        NightmodeRecyclerView passedRecyclerView = (NightmodeRecyclerView) _$_findCachedViewById(nl.talririx.R.id.welrenixRecyclerRecentlyPassed);
        if (passedRecyclerView != null) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(passedRecyclerView.getContext());
            layoutManager.setItemPrefetchEnabled(false);
            passedRecyclerView.setLayoutManager(layoutManager);
            passedRecyclerView.setAdapter(passedSpeedCamsAdapter);
            passedRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            passedRecyclerView.setHasFixedSize(false);
        }
        // The switch starts from the stored category flag. Its inner mainLayout row receives the
        // click listener, which flips the checked state and stores it with muteCategory under the
        // same index, 0 here and 1 for trucks.
        SettingsNormalLayout trafficLayout = (SettingsNormalLayout) _$_findCachedViewById(nl.talririx.R.id.welrenixMuteTraffic);
        trafficLayout.setChecked(WelreNixType.Companion.isMutedCategory(view.getContext(), 0));
        ((NightmodeRelativeLayout) trafficLayout._$_findCachedViewById(nl.talririx.R.id.mainLayout)).setOnClickListener(new CategoryToggleListener(0, trafficLayout, view));
        SettingsNormalLayout trucksLayout = (SettingsNormalLayout) _$_findCachedViewById(nl.talririx.R.id.welrenixMuteTrucks);
        trucksLayout.setChecked(WelreNixType.Companion.isMutedCategory(view.getContext(), 1));
        ((NightmodeRelativeLayout) trucksLayout._$_findCachedViewById(nl.talririx.R.id.mainLayout)).setOnClickListener(new CategoryToggleListener(1, trucksLayout, view));
        // Both lists are filled only after the adapters are attached, using the view's context.
        populateAdapters(view.getContext());
    }
    
    /**
     * <p>This method will populate/refresh the adapters so that the muted and recently passed speedcams will be loaded once again.</p>
     */
    public final void populateAdapters(android.content.Context context) {
        // The preference string is split into id tokens, and whatever the store returns for those
        // ids becomes mutedSpeedCams.
        this.mutedSpeedCams = welreNixDao.loadSpeedCamsByIds(TokenUtils.splitTokens(app.alerts.AppPreferences.getString(context, app.alerts.AppPreferences.flitspaalFilterId)));
        // Clearing first keeps repeated calls, one per click, from piling up duplicate rows.
        this.passedSpeedCams.clear();
        // One row is made per map entry, in the map's iteration order. Keys are ignored and only
        // the WelreNix values are wrapped.
        if (!DriveSession.passedSpeedCams.isEmpty()) {
            for (Map.Entry<Long, WelreNix> entry : DriveSession.passedSpeedCams.entrySet()) {
                this.passedSpeedCams.add(new MuteWelreNixListItem(context, entry.getValue()));
            }
            passedSpeedCamsAdapter.setItems(this.passedSpeedCams);
        } else {
            // With no passed cameras, the list holds one text row drawn white on nightmodeBlack
            // instead of camera rows.
            String text = getString(R.string.screen_settings_welrenix_none_passed);
            List items = kotlin.collections.CollectionsKt.listOf(new SimpleTextListItem(text, false, android.R.color.white, R.color.nightmodeBlack,
                    2, null));
            passedSpeedCamsAdapter.setItems(new ArrayList(items));
        }
        // A fresh list is built for the muted adapter each time, unlike the reused passed list.
        if (CollectionUtils.isNotEmpty(this.mutedSpeedCams)) {
            ArrayList items = new ArrayList<>();
            for (WelreNix welreNix : this.mutedSpeedCams) {
                items.add(new MuteWelreNixListItem(context, welreNix));
            }
            mutedSpeedCamsAdapter.setItems(items);
        } else {
            String text = getString(R.string.screen_settings_welrenix_none_muted_text);
            List items = kotlin.collections.CollectionsKt.listOf(new SimpleTextListItem(text, false, android.R.color.white, R.color.nightmodeBlack,
                    2, null));
            mutedSpeedCamsAdapter.setItems(new ArrayList(items));
        }
    }
    
    /**
     * Clicks on anything other than a MuteWelreNixListItem are ignored, including the placeholder
     * text item. Clicks are also ignored while the fragment has no context.
     */
    public static final void onMutedWelreNixClicked(SettingsAdvancedWelreNixMuteFragment fragment, ListItem welreNixListItem) {
        // instanceof is false for null, so a null item falls through to the ignored case as well.
        MuteWelreNixListItem item = welreNixListItem instanceof MuteWelreNixListItem ? (MuteWelreNixListItem) welreNixListItem : null;
        if (item != null) {
            Context context = fragment.getContext();
            if (context != null) {
                // Toggle the mute state of this speed camera
                WelreNix welreNix = item.getWelreNix();
                // Reads the current muted flag and writes its negation, so a camera stored as
                // unmuted (false) becomes muted (true), and the reverse.
                app.alerts.AppPreferences.setReportMuted(welreNix, context, !app.alerts.AppPreferences.isReportMuted(item.getWelreNix(), context));
                // Both lists are rebuilt, not only the one that was clicked, so every row reflects
                // the new flag.
                fragment.populateAdapters(context);
            }
        }
    }
    
    /**
     * Same rules as onMutedWelreNixClicked. Placeholder items and clicks without a context are
     * ignored.
     */
    public static final void onPassedWelreNixClicked(SettingsAdvancedWelreNixMuteFragment fragment, ListItem welreNixListItem) {
        MuteWelreNixListItem item = welreNixListItem instanceof MuteWelreNixListItem ? (MuteWelreNixListItem) welreNixListItem : null;
        if (item != null) {
            Context context = fragment.getContext();
            if (context != null) {
                // Toggle the mute state of this speed camera
                WelreNix welreNix = item.getWelreNix();
                // Same toggle as in onMutedWelreNixClicked, with the same read-then-negate order.
                app.alerts.AppPreferences.setReportMuted(welreNix, context, !app.alerts.AppPreferences.isReportMuted(item.getWelreNix(), context));
                // A rebuild after the write refreshes the muted list too, not only the passed
                // list.
                fragment.populateAdapters(context);
            }
        }
    }
    
    /**
     * Returns the cached view for the id, or looks it up under getView() and caches it. With no
     * fragment view, it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result from findViewById is stored too, but a null entry counts as a miss, so
            // the id is searched again next time.
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    /**
     * Empties the map but keeps it, so later lookups reuse the same HashMap.
     */
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    /**
     * Both adapters get clickable items and stable ids, and each click listener passes the clicked
     * item to its static handler together with this fragment.
     */
    public SettingsAdvancedWelreNixMuteFragment() {
        super();
        ItemListAdapter mutedAdapter = new ItemListAdapter();
        mutedAdapter.itemsClickable = true;
        mutedAdapter.setHasStableIds(true);
        mutedAdapter.clickListener = new ItemClickListener<ListItem>() {
            @Override
            public void onListItemClicked(ListItem listItem) {
                onMutedWelreNixClicked(SettingsAdvancedWelreNixMuteFragment.this, listItem);
            }
        };
        mutedSpeedCamsAdapter = mutedAdapter;
        ItemListAdapter passedAdapter = new ItemListAdapter();
        passedAdapter.itemsClickable = true;
        passedAdapter.setHasStableIds(true);
        passedAdapter.clickListener = new ItemClickListener<ListItem>() {
            @Override
            public void onListItemClicked(ListItem listItem) {
                onPassedWelreNixClicked(SettingsAdvancedWelreNixMuteFragment.this, listItem);
            }
        };
        passedSpeedCamsAdapter = passedAdapter;
    }
}
