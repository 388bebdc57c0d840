/*
 * Shows the user's stopped parking sessions as a list grouped under day headers, loaded page by
 * page. onViewCreated sets up the list, clears the accumulated sessions and requests page 1.
 * HistoryScrollListener requests later pages while reachedEnd is false.
 * getListItemsFromApiResponse merges a page into previousSessions and rebuilds every item from the
 * whole set, adding a trailing progress bar while more pages may follow.
 */
package nl.talririx.controllers.fragments.parking.general;

import app.parking.map.SessionStartComparator;

import app.parking.map.HistoryLoadCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.list.adapter.ItemListAdapter;
import nl.talririx.controllers.fragments.base.BaseFragment;
import app.language2.LanguageManager;
import nl.talririx.models.data.parking.Parking4411Result;
import nl.talririx.models.listitems.parking.ParkingHistoryDateListItem;
import nl.talririx.models.listitems.parking.ParkingHistoryEntryListItem;
import nl.talririx.models.listitems.progressbar.ProgressBarListItem;
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.model.common.Parking4411Session;

public final class ParkingHistoryFragment extends nl.talririx.controllers.fragments.base.BaseFragment {
    /**
     * The adapter is created once with the fragment, so it outlives the view and is attached again
     * each time onViewCreated runs.
     */
    public final ItemListAdapter recyclerViewAdapter;
    /**
     * Holds the stopped sessions from every page received so far. It is replaced on each page and
     * reset when the view is created.
     */
    public java.util.List<nl.talririx.services.parking.model.common.Parking4411Session> previousSessions;
    /**
     * Set when a page does not hold exactly 100 sessions. It stops further page requests from the
     * scroll listener and drops the progress bar item.
     */
    public boolean reachedEnd = false;
    public java.util.HashMap _$_findViewCache;
    
    public ParkingHistoryFragment() {
        super();
        ItemListAdapter adapter = new ItemListAdapter();
        adapter.animateItems = false;
        recyclerViewAdapter = adapter;
        previousSessions = new ArrayList<>();
    }
    
    @java.lang.Override
    public java.lang.String getPageTitle() {
        return getString(R.string.parking_history_common);
    }
    
    @java.lang.Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_history, container, false);
    }
    
    @java.lang.Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(nl.talririx.R.id.recyclerView);
        // The same manager is also passed to the scroll listener's base class.
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new HistoryScrollListener(recyclerView, layoutManager, layoutManager, this, view));
        Context context = view.getContext();
        // Loads the first page of recent sessions, starting over from an empty history
        previousSessions = new ArrayList<>();
        reachedEnd = false;
        Parking4411Api.INSTANCE.getAllRecentSessions(context, 1, new HistoryLoadCallback(this, context));
    }
    
    // Turns a page of sessions into list items grouped by day, keeping the sessions of earlier pages
    public static final java.util.List getListItemsFromApiResponse(ParkingHistoryFragment fragment, android.content.Context context, nl.talririx.models.data.parking.Parking4411Result response) {
        // A page with fewer than 100 sessions is the last one
        if (((List) response.getContent()).size() != 100) {
            fragment.reachedEnd = true;
        }
        ArrayList<Parking4411Session> stoppedSessions = new ArrayList<>();
        for (Parking4411Session session : (Iterable<Parking4411Session>) response.getContent()) {
            // Running sessions are left out of the list and out of previousSessions.
            if (session.isStopped()) {
                stoppedSessions.add(session);
            }
        }
        List<Parking4411Session> sessions = CollectionsKt.toMutableList((Collection<Parking4411Session>) stoppedSessions);
        // Earlier pages are added back, so the items cover all sessions loaded so far and not just
        // this page. For example, pages of 100 and 40 stopped sessions give 140.
        sessions.addAll(fragment.previousSessions);
        Locale locale = LanguageManager.instance.resolveLocale(context).getLocale();
        // The day key holds the weekday, day of month and month name in the app's language, with
        // no year.
        SimpleDateFormat format = new SimpleDateFormat("EEEE dd MMMM", locale);
        // Sorting comes before grouping, and the LinkedHashMap keeps days in the order they are
        // first met, so the headers follow the comparator's order.
        Iterable<Parking4411Session> sortedSessions = CollectionsKt.sortedWith(sessions, new SessionStartComparator());
        LinkedHashMap<String, List<Parking4411Session>> sessionsByDay = new LinkedHashMap<>();
        for (Parking4411Session session : sortedSessions) {
            String day = format.format(session.getTimeStart());
            List<Parking4411Session> daySessions = sessionsByDay.get(day);
            if (daySessions == null) {
                daySessions = new ArrayList<>();
                sessionsByDay.put(day, daySessions);
            }
            daySessions.add(session);
        }
        // This stores the merged, unsorted list; the next page sorts it again.
        fragment.previousSessions = sessions;
        ArrayList items = new ArrayList<>();
        for (Map.Entry<String, List<Parking4411Session>> entry : sessionsByDay.entrySet()) {
            // Each day yields a header item followed by one entry item per session. For example,
            // two sessions on one day and one on another give five items.
            items.add(new ParkingHistoryDateListItem(entry.getKey()));
            for (Parking4411Session session : entry.getValue()) {
                items.add(new ParkingHistoryEntryListItem(session));
            }
        }
        // While pages may remain, a progress bar is the last item.
        if (!fragment.reachedEnd) {
            items.add(new ProgressBarListItem());
        }
        return items;
    }
    
    @java.lang.Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cached views makes lookups after the view is recreated find views of the
        // new layout.
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Looks up a view of the fragment's layout once and caches it by id
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before onCreateView has returned, or after the view is destroyed, there is no root,
            // so null is returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @java.lang.Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
