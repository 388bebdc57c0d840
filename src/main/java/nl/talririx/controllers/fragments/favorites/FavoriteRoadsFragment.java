/*
 * Shows the traffic reports (speed traps, traffic jams, road works, incidents) that lie on the
 * user's favorite roads in two countries, keyed 0 for the NL roads and 1 for the BE roads. onStart
 * subscribes to four report caches on the data bus, and each emission stores its map in a field
 * and calls queueUpdate. queueUpdate debounces these into one posted FavoriteRoadsRefreshRunnable.
 * updateList runs LoadFavoritesAction on a background thread, which reads the favorites from
 * RoadCache and then builds either the empty-favorites item or the filtered, sorted reports plus a
 * footer and spacer. It hands the items to FavoriteRoadsUpdater on the UI thread. A five-minute
 * timer asks for the other country's reports, and onStop cancels it and the subscriptions.
 */
package nl.talririx.controllers.fragments.favorites;

import rx.Subscription;
import rx.functions.Action1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import nl.talririx.R;
import nl.talririx.controllers.activities.favoriteroads.FavoriteRoadsActivity;
import app.list.adapter.ItemListAdapter;
import nl.talririx.controllers.fragments.base.BaseFragment;
import app.cache.destination.dao.RoadCache;
import app.cache.destination.dao.RoadDatabase;
import app.favorites.FavoriteRoadsListBuilder;
import app.favorites.FavoriteRoadsRefreshRunnable;
import app.favorites.FavoriteRoadsUpdater;
import app.data.manager.ReportDataManagerImpl;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmcore.reporting.data.bus.BaseReportDataBus;
import nl.talririx.fmcore.service.roadinfo.model.BaseRoad;
import nl.talririx.fmcore.service.roadinfo.model.RoadBE;
import app.roads.RoadList;
import nl.talririx.fmcore.service.roadinfo.model.RoadNL;
import app.state.RouteIds;
import app.alert.DimensionUtils;
import nl.talririx.managers.AnimationLinearLayoutManager;
import nl.talririx.models.listitems.favoriteroad.FavoriteRoadEmptyListItem;
import nl.talririx.models.listitems.simple.SimpleFooterListItem;
import nl.talririx.models.listitems.spacer.SpacerListItem;
import report.sort.RoadReportComparator;
import nl.talririx.views.nightmode.NightmodeRecyclerView;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FavoriteRoadsFragment extends BaseFragment {

    public int selectedCountry;
    public final ItemListAdapter favoriteRoadsAdapter = new ItemListAdapter();
    /**
     * Starts at -1, and LoadFavoritesAction sets it back to -1 whenever neither country has
     * favorite roads.
     */
    public int reportCount = -1;

    /**
     * Each map is keyed by country index (0 or 1 in this code) and starts empty, so a lookup
     * before the first bus emission returns null and the counts fall to 0.
     */
    public Map<Integer, ? extends List<? extends SpeedTrap>> allSpeedTraps = Collections.emptyMap();
    public Map<Integer, ? extends List<? extends Incident>> allIncidents = Collections.emptyMap();
    public Map<Integer, ? extends List<? extends Incident>> allRoadWorks = Collections.emptyMap();
    public Map<Integer, ? extends List<? extends TrafficJam>> allTrafficJams = Collections.emptyMap();
    public boolean parentIsVisible;
    public Function0<Unit> refreshCallback;
    public Timer alternativeCountryUpdateTimer;

    /**
     * queueUpdate removes every callback on this handler, so it must carry nothing but refresh
     * posts.
     */
    public final Handler updateHandler = new Handler(Looper.getMainLooper());

    public enum State {
        NO_FAVORITES,
        NO_REPORTS,
        REPORTS_SHOWN,
        UNKNOWN
    }

    /**
     * UNKNOWN is never passed to setCurrentState here, so the first real state always counts as a
     * change and scrolls the list to the top.
     */
    public State currentState = State.UNKNOWN;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.vtrafic.app.R.layout.fragment_report, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each subscription is added so that the single unsubscribe in onStop ends all four.
        Subscription speedTrapSubscription = BaseReportDataBus.getSpeedTrapsCache().subscribe(new Action1<Map<Integer, ? extends List<? extends SpeedTrap>>>() {
            @Override
            public void call(Map<Integer, ? extends List<? extends SpeedTrap>> it) {
                allSpeedTraps = it;
                queueUpdate(FavoriteRoadsFragment.this);
            }
        });
        addSubscription(speedTrapSubscription);

        // Index 0 makes the listener write allIncidents, and index 1 makes it write allRoadWorks.
        Subscription incidentSubscription = BaseReportDataBus.getIncidentsCache().subscribe(new MapUpdateListener(0, this));
        addSubscription(incidentSubscription);

        Subscription roadWorkSubscription = BaseReportDataBus.getRoadWorksCache().subscribe(new MapUpdateListener(1, this));
        addSubscription(roadWorkSubscription);

        Subscription trafficJamSubscription = BaseReportDataBus.getTrafficJamsCache().subscribe(new Action1<Map<Integer, ? extends List<? extends TrafficJam>>>() {
            @Override
            public void call(Map<Integer, ? extends List<? extends TrafficJam>> it) {
                allTrafficJams = it;
                queueUpdate(FavoriteRoadsFragment.this);
            }
        });
        addSubscription(trafficJamSubscription);

        // Every five minutes, requests the reports of the country that is not the current one
        // when the user has favorite roads there.
        Timer timer = new Timer();
        // The initial delay is 0, so the first check runs at once. The task runs on the Timer's
        // own thread, where the fragment may already be detached; that is why getContext and
        // isAdded are checked on every run.
        timer.scheduleAtFixedRate(
            new TimerTask() {
                @Override
                public void run() {
                    Context ctx = FavoriteRoadsFragment.this.getContext();
                    if (ctx!=null) {
                        if (FavoriteRoadsFragment.this.isAdded()) {
                            Context it = ctx;
                            // For example, with currentId 0 only this branch can fire, requesting
                            // country 1 when BE favorites exist; the NL branch is skipped because
                            // its country is already current.
                            if (RouteIds.currentId!=1) {
                                if (!new RoadCache(it).getBeFavoriteRoads().isEmpty()) {
                                    ReportDataManagerImpl.getInstance(it).notifyListeners(1);
                                }
                            }
                            if (RouteIds.currentId!=0) {
                                if (!new RoadCache(it).getNlFavoriteRoads().isEmpty()) {
                                    ReportDataManagerImpl.getInstance(it).notifyListeners(0);
                                }
                            }
                        }
                    }
                }
            }, 0, TimeUnit.MINUTES.toMillis(5)
        );
        alternativeCountryUpdateTimer = timer;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling stops the timer thread, and nulling the field lets the next onStart create a
        // fresh Timer.
        if (alternativeCountryUpdateTimer!=null) {
            alternativeCountryUpdateTimer.cancel();
        }
        alternativeCountryUpdateTimer = null;
        subscriptions.unsubscribe();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NightmodeRecyclerView recyclerView = (NightmodeRecyclerView) findCachedView(R.id.baseRecyclerView);
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new AnimationLinearLayoutManager(context));
        // Night mode is always on here, and item decorations follow the same flag.
        boolean isNM = true;
        favoriteRoadsAdapter.setNightMode(isNM);
        favoriteRoadsAdapter.decorationEnabled = isNM;

        RoadDatabase roadDao = new RoadCache(view.getContext());
        RoadList<RoadNL> nlFavoriteRoads = roadDao.getNlFavoriteRoads();
        // BE favorites are read only when the NL list is empty; either non-empty list is enough.
        boolean hasFavorites = true;
        if (nlFavoriteRoads.isEmpty()) {
            RoadList<RoadBE> beFavoriteRoads = roadDao.getBeFavoriteRoads();
            hasFavorites = !beFavoriteRoads.isEmpty();
        }
        if (hasFavorites) {
            setCurrentState(State.NO_REPORTS);
        }
        else {
            // The empty item is shown at once, with counts taken from whatever report maps are
            // held at this moment.
            favoriteRoadsAdapter.updateItems(kotlin.collections.CollectionsKt.arrayListOf(new FavoriteRoadEmptyListItem[]{getEmptyFavoriteRoadsListItem()}));
            setCurrentState(State.NO_FAVORITES);
        }
        recyclerView.setAdapter(favoriteRoadsAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Fills the list right away, before any bus emission, from the database and the current
        // maps.
        updateList();
    }

    /**
     * Counts the reports for selectedCountry, and a missing key counts as 0. For example, two
     * speed traps and no entries under the other keys give counts 2, 0, 0, 0.
     */
    public FavoriteRoadEmptyListItem getEmptyFavoriteRoadsListItem() {
        List<? extends SpeedTrap> speedTraps = allSpeedTraps.get(selectedCountry);
        int speedTrapCount = speedTraps != null ? speedTraps.size() : 0;
        List<? extends TrafficJam> trafficJams = allTrafficJams.get(selectedCountry);
        int trafficJamCount = trafficJams != null ? trafficJams.size() : 0;
        List<? extends Incident> roadWorks = allRoadWorks.get(selectedCountry);
        int roadWorkCount = roadWorks != null ? roadWorks.size() : 0;
        List<? extends Incident> incidents = allIncidents.get(selectedCountry);
        return new FavoriteRoadEmptyListItem(speedTrapCount, trafficJamCount, roadWorkCount, incidents != null ? incidents.size() : 0, new EmptyListAction());
    }

    public static FavoriteRoadEmptyListItem getEmptyFavoriteRoadsListItemFor(FavoriteRoadsFragment fragment) {
        return fragment.getEmptyFavoriteRoadsListItem();
    }

    /**
     * Keeps the reports for one country whose road name is in favoriteRoads, preserving their
     * order. A country with no entry yields Kotlin's shared read-only EmptyList, which callers
     * here only read through addAll.
     */
    public <T extends BaseReport, R extends BaseRoad> List<T> filterCountryAndFavoriteRoads(
            Map<Integer, ? extends List<? extends T>> map,
            int country,
            RoadList<R> favoriteRoads
    ) {
        List t;
        List<? extends T> deflt = (List<? extends T>) map.get(country);
        if (deflt != null) {
            ArrayList result = new ArrayList();
            for (Object element : deflt) {
                if (favoriteRoads.hasName(((T)element).getRoad())) {
                    result.add(element);
                }
            }
            t = result;
        }
        else {
            t = EmptyList.INSTANCE;
        }
        return t;
    }

    /**
     * Merges the NL reports (key 0) and BE reports (key 1) for each non-empty favorites list, in
     * the order speed traps, jams, road works, incidents. Incidents are kept only if
     * shouldBeVisibleToUser is true. The callback gets whether anything was found and the merged
     * list. For example, with no NL favorites and BE favorites present, only the key-1 lists are
     * searched.
     */
    public static void getAllReportsOnFavoriteRoads(FavoriteRoadsFragment fragment, RoadList<RoadNL> favoriteRoadsNL, RoadList<RoadBE> favoriteRoadsBE, Function2 callback) {
        ArrayList arrayList = new ArrayList();
        if (!favoriteRoadsNL.isEmpty()) {
            arrayList.addAll(fragment.filterCountryAndFavoriteRoads(fragment.allSpeedTraps, 0, favoriteRoadsNL));
            arrayList.addAll(fragment.filterCountryAndFavoriteRoads(fragment.allTrafficJams, 0, favoriteRoadsNL));
            arrayList.addAll(fragment.filterCountryAndFavoriteRoads(fragment.allRoadWorks, 0, favoriteRoadsNL));
            Iterable filterCountryAndFavoriteRoads = fragment.filterCountryAndFavoriteRoads(fragment.allIncidents, 0, favoriteRoadsNL);
            Collection destination = new ArrayList();
            for (Object element : filterCountryAndFavoriteRoads) {
                if (((Incident) element).shouldBeVisibleToUser()) {
                    destination.add(element);
                }
            }
            arrayList.addAll((List) destination);
        }
        if (!favoriteRoadsBE.isEmpty()) {
            arrayList.addAll(fragment.filterCountryAndFavoriteRoads(fragment.allSpeedTraps, 1, favoriteRoadsBE));
            arrayList.addAll(fragment.filterCountryAndFavoriteRoads(fragment.allTrafficJams, 1, favoriteRoadsBE));
            arrayList.addAll(fragment.filterCountryAndFavoriteRoads(fragment.allRoadWorks, 1, favoriteRoadsBE));
            Iterable filterCountryAndFavoriteRoads = fragment.filterCountryAndFavoriteRoads(fragment.allIncidents, 1, favoriteRoadsBE);
            Collection destination = new ArrayList();
            for (Object element : filterCountryAndFavoriteRoads) {
                if (((Incident) element).shouldBeVisibleToUser()) {
                    destination.add(element);
                }
            }
            arrayList.addAll((List) destination);
        }
        // Sorted once after both countries are merged, so the reports from the two countries
        // interleave by RoadReportComparator order.
        kotlin.collections.CollectionsKt.sortWith(arrayList, new RoadReportComparator());
        callback.invoke(Boolean.valueOf(!arrayList.isEmpty()), arrayList);
    }

    // Debounces list refreshes: only the last request within 150 ms runs.
    public static void queueUpdate(FavoriteRoadsFragment fragment) {
        Handler handler = fragment.updateHandler;
        Runnable refresh = new FavoriteRoadsRefreshRunnable(fragment);
        handler.removeCallbacksAndMessages(null);
        fragment.updateHandler.postDelayed(refresh, 150);
    }

    public static void setCurrentStateFor(FavoriteRoadsFragment fragment, State newState) {
        fragment.setCurrentState(newState);
    }

    /**
     * Scrolls only when the state really changes. The scroll is posted so that it runs after the
     * pending layout, and the view is looked up again inside the post because it may be gone by
     * then.
     */
    public void setCurrentState(State newState) {
        if (currentState!= newState) {
            currentState = newState;
            RecyclerView rc = ((NightmodeRecyclerView) findCachedView(R.id.baseRecyclerView));
            if (rc!=null)
                rc.post(new Runnable() {
                    @Override
                    public final void run() {
                        RecyclerView view = (NightmodeRecyclerView) FavoriteRoadsFragment.this.findCachedView(R.id.baseRecyclerView);
                        if (view!=null) {
                            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                            if(layoutManager!=null) {
                                layoutManager.scrollToPosition(0);
                            }
                        }
                    }
                });
        }
    }

    public static void updateListFor(FavoriteRoadsFragment fragment) {
        fragment.updateList();
    }

    /**
     * Returns early when the fragment has no host, because the background work needs a Context for
     * RoadCache and the footer string.
     */
    public synchronized void updateList() {
        if (!isAdded() || getContext() == null) return;
        org.jetbrains.anko.AsyncKt.doAsync(this,  null,  new LoadFavoritesAction());
    }

    /**
     * Runs on Anko's background thread. It reads both favorite lists from the database, then posts
     * the resulting items to the UI thread.
     */
    public final class LoadFavoritesAction extends Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<FavoriteRoadsFragment>, Unit> {
        public final FavoriteRoadsFragment fragment = FavoriteRoadsFragment.this;

        LoadFavoritesAction() {
            super(1);
        }

        @Override
        public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<FavoriteRoadsFragment> ankoContext) {
            RoadDatabase nlRoadCache = new RoadCache(getContext());
            RoadList nlFavoriteRoads = nlRoadCache.getNlFavoriteRoads();
            RoadDatabase beRoadCache = new RoadCache(getContext());
            RoadList beFavoriteRoads = beRoadCache.getBeFavoriteRoads();
            ArrayList items = new ArrayList<>();
            if (nlFavoriteRoads.isEmpty() && beFavoriteRoads.isEmpty()) {
                items.add(getEmptyFavoriteRoadsListItem());
                // setCurrentState touches the RecyclerView, so the state change is posted to the
                // main looper rather than run on this background thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        setCurrentState(State.NO_FAVORITES);
                    }
                });
                reportCount = -1;
            } else {
                // The builder is invoked synchronously at the end of getAllReportsOnFavoriteRoads,
                // so anything it adds to items comes before the footer and spacer added below.
                getAllReportsOnFavoriteRoads(FavoriteRoadsFragment.this, nlFavoriteRoads, beFavoriteRoads, new FavoriteRoadsListBuilder(this, items, nlFavoriteRoads, beFavoriteRoads));
                Context ctx = getContext();
                // Falls back to an empty footer text when the fragment has lost its context during
                // the background work.
                String text = "";
                if (ctx != null) {
                    String footerText = ctx.getString(com.vtrafic.app.R.string.report_list_footer);
                    if (footerText!= null) {
                        text = footerText;
                    }
                }
                items.add(new SimpleFooterListItem(text));
                int spacerHeightInPixels = DimensionUtils.toDp(16);
                items.add(new SpacerListItem(spacerHeightInPixels));
            }
            // The assembled list, built entirely off the main thread, is applied to the adapter by
            // FavoriteRoadsUpdater on the UI thread.
            org.jetbrains.anko.AsyncKt.uiThread(ankoContext, new FavoriteRoadsUpdater(this, items));
            return Unit.INSTANCE;
        }
    }


    /**
     * The click action of the empty-favorites item, which opens FavoriteRoadsActivity so the user
     * can pick roads.
     */
    private class EmptyListAction extends Lambda<Unit> implements Function0<Unit> {

        EmptyListAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            FavoriteRoadsFragment.this.startActivity(new Intent(FavoriteRoadsFragment.this.getContext(), FavoriteRoadsActivity.class));
            return Unit.INSTANCE;
        }
    }

    /**
     * The map is created lazily. A null lookup result is stored, but the next call retries
     * findViewById because only non-null cached views are returned directly. It returns null while
     * the fragment has no root view.
     */
    public View findCachedView(int id) {
        if (viewCache==null) {
            viewCache = new HashMap<Integer, View>();
        }
        View view = (View)viewCache.get(id);
        if (view==null) {
            View contentView = getView();
            if (contentView==null) {
                return null;
            }
            view = contentView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public HashMap viewCache;

    /**
     * Called from onDestroyView, so views from a destroyed layout are not returned after the view
     * is recreated.
     */
    @Override
    public void clearViewCache() {
        if (viewCache!=null)
            viewCache.clear();
    }

    @Override
    public String getPageTitle() {
        return "";
    }

}
