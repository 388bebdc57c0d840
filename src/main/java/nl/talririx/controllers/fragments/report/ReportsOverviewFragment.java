/*
 * Hosts the report screen: a tab pager of report lists plus a favorites tab and a traffic map, all
 * for one selected country. Between onStart and onStop it listens to one cache per report kind.
 * Each delivery stores that country's list in a field and calls queueUpdateReportsWithData, which
 * debounces bursts through a Timer and then runs ReportsLoadAction in the background. A country
 * change or pull to refresh instead rereads every list from the ReportDataManager and starts the
 * load at once. The tabs are built in onViewCreated from a resource order, and a bus can ask for a
 * given tab.
 */
package nl.talririx.controllers.fragments.report;

import rx.Subscription;
import rx.functions.Action1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vtrafic.app.R;

import app.eventbus.EventObservable;
import app.model.enums.UserCountries;
import app.data.manager.ReportDataManager;
import app.data.manager.ReportDataManagerImpl;
import app.utils.AppUtils;
import app.state.RouteIds;
import app.tutorial.pager.ReportTabsPagerAdapter;
import app.favorites.FavoriteRoadsRefreshRunnable;
import app.reports.overview.ReportsLoadAction;
import app.reports.overview.ReportsPageChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import androidx.fragment.app.FragmentManager;

import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.controllers.fragments.base.report.BaseReportFragment;
import nl.talririx.controllers.fragments.favorites.FavoriteRoadsFragment;
import nl.talririx.controllers.fragments.maps.TrafficMapFragment;
import nl.talririx.fmcore.data.model.reports.GenericTravelTime;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.models.enums.ReportScreen;
import nl.talririx.models.eventbuses.RequestReportTabBus;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class ReportsOverviewFragment extends BaseFragment {
    /**
     * Shared holder for filterIncidents; its constructor ignores the marker argument.
     */
    public static final ReportsOverviewFragment.Companion companion = new ReportsOverviewFragment.Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // Drops slowing-down-traffic and informative incidents
        public static final List filterIncidents(ReportsOverviewFragment.Companion companion, List incidents) {
            ArrayList list;
            if (companion == null) {
                throw null;
            }
            // Always returns a new list and never changes the input; null input gives an empty
            // list. Example: types [BUMPY_ROAD, INFORMATIVE, SLOWING_DOWN_TRAFFIC] leave
            // [BUMPY_ROAD].
            if (incidents != null) {
                list = new ArrayList<>();
                for (Object item : incidents) {
                    Incident incident = (Incident) item;
                    if (!(incident.getIncidentType() == IncidentType.SLOWING_DOWN_TRAFFIC || incident.getIncidentType() == IncidentType.INFORMATIVE)) {
                        list.add(item);
                    }
                }
            } else {
                list = new ArrayList();
            }
            return list;
        }
    }

    /**
     * Maps a resource id to its view. findViewCached creates it on first use, and onDestroyView
     * empties it so views of a destroyed hierarchy are not handed out.
     */
    public HashMap viewCache;
    /**
     * Set in onViewCreated; until then updateDataForCurrentCountry finds it null and fills every
     * list with an empty one.
     */
    public ReportDataManager baseReportDataManager;
    /**
     * The child fragments are created once per instance. Because instances are retained, the same
     * objects are handed to each new pager adapter built in onViewCreated.
     */
    public final BaseReportFragment travelTimeReportFragment = new BaseReportFragment();
    public final FavoriteRoadsFragment favoriteRoadsFragment;
    public final BaseReportFragment speedTrapsReportFragment = new BaseReportFragment();
    public final BaseReportFragment trafficJamsReportFragment = new BaseReportFragment();
    public final BaseReportFragment roadWorksReportFragment = new BaseReportFragment();
    public final BaseReportFragment incidentsReportFragment = new BaseReportFragment();
    public final TrafficMapFragment trafficMapFragment = new TrafficMapFragment();
    public final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    public ReportTabsPagerAdapter viewPagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Key used to read every per-country map. Only the country bus handler changes it, and only
     * for a fully supported country.
     */
    public int selectedUserCountry = RouteIds.currentId;
    /**
     * These per-country lists are replaced, not changed in place. Every assignment to them puts an
     * empty list in place of null, so readers such as updateIncidentsOverview iterate them without
     * a null check.
     */
    public List<? extends GenericTravelTime> travelTimesForCurrentCountry = new ArrayList();
    public List<? extends SpeedTrap> speedTrapsForCurrentCountry = new ArrayList();
    public List<? extends TrafficJam> trafficJamsForCurrentCountry = new ArrayList();
    public List<? extends Incident> incidentsForCurrentCountry = new ArrayList();
    public List<? extends Incident> roadWorksForCurrentCountry = new ArrayList();
    /**
     * One timer thread serves the debounced refreshes. It is cancelled in onDestroy, after which
     * Timer.schedule throws IllegalStateException.
     */
    public final Timer updateTimer = new Timer();
    /**
     * The last task scheduled by queueUpdateReportsWithData, kept so that the next call or onStop
     * can cancel it.
     */
    public TimerTask updateTimerTask;

    /**
     * Given to the favorites fragment as its refresh callback. It asks the pager adapter, when one
     * exists, to rebuild its pages; the tabs follow because the TabLayout is set up with auto
     * refresh. super(0) declares the Kotlin lambda's arity of zero.
     */
    private final class PagerRefreshCallback extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            ReportTabsPagerAdapter reportTabsPagerAdapter = ReportsOverviewFragment.this.viewPagerAdapter;
            if (reportTabsPagerAdapter != null) {
                reportTabsPagerAdapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        }

        private PagerRefreshCallback() {
            super(0);
        }
    }

    public ReportsOverviewFragment() {
        // Configures the child fragments once: analytics tags, travel-time mode for the
        // travel-time list, and retained instances. This fragment is retained as well, so its
        // lists and timer survive configuration changes.
        this.travelTimeReportFragment.setAnalyticsTag("Reistijden");
        this.travelTimeReportFragment.setTravelTimeMode(true);
        this.travelTimeReportFragment.setRetainInstance(true);
        this.favoriteRoadsFragment = new FavoriteRoadsFragment();
        this.favoriteRoadsFragment.refreshCallback = new PagerRefreshCallback();
        this.speedTrapsReportFragment.setAnalyticsTag("Flitsers");
        this.speedTrapsReportFragment.setRetainInstance(true);
        this.trafficJamsReportFragment.setAnalyticsTag("Files");
        this.trafficJamsReportFragment.setRetainInstance(true);
        this.incidentsReportFragment.setAnalyticsTag("Incidenten");
        this.incidentsReportFragment.setRetainInstance(true);
        this.roadWorksReportFragment.setAnalyticsTag("Werkzaamheden");
        this.roadWorksReportFragment.setRetainInstance(true);
        setRetainInstance(true);
    }

    public static final void access$updatePullToRefreshLayout(ReportsOverviewFragment $this, int selectedPage) {
        // Static bridge to the pull-to-refresh toggle, called with the index of the page now
        // shown.
        $this.updatePullToRefreshLayout(selectedPage);
    }

    public static final void access$updateReportsWithData(ReportsOverviewFragment $this, boolean forceRefresh, String initiator) {
        // Starts ReportsLoadAction on a background thread through Anko doAsync, passing
        // forceRefresh on. This happens only while the fragment is added to its activity;
        // otherwise the request is dropped.
        if ($this.isAdded()) {
            org.jetbrains.anko.AsyncKt.doAsync($this,  null,  new ReportsLoadAction($this, forceRefresh));
        }
    }

    // Debounces report updates so bursts of bus events lead to a single refresh
    public final synchronized void queueUpdateReportsWithData(boolean isBumpyRoadUpdate, String initiator) {
        // Synchronized so that cancelling and replacing updateTimerTask cannot interleave between
        // callers. Each call cancels the pending task and schedules a new one 150 ms out, so only
        // the last call in a burst runs. Example: calls at 0, 100 and 200 ms cancel the tasks due
        // at 150 and 250 ms. One load then runs at 350 ms, using the last call's isBumpyRoadUpdate
        // as forceRefresh.
        if (isAdded()) {
            TimerTask timerTask = this.updateTimerTask;
            if (timerTask != null) {
                timerTask.cancel();
            }
            TimerTask newTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread. access$updateReportsWithData checks isAdded again,
                    // since the fragment may have been removed during the delay.
                    ReportsOverviewFragment.access$updateReportsWithData(ReportsOverviewFragment.this, isBumpyRoadUpdate,
                            "queueUpdateReportsWithData|" + initiator);
                }
            };
            this.updateTimer.schedule(newTask, 150L);
            this.updateTimerTask = newTask;
        }
    }

    public final void updateIncidentsOverview(List<? extends Incident> incidentsCurrentCountry, boolean isBumpyRoadUpdate) {
        // Merges a new batch into incidentsForCurrentCountry, sorted by Incident's natural order.
        // Only items for which shouldBeVisibleToUser holds are kept.
        Iterable mergedIncidents;
        if (isBumpyRoadUpdate) {
            // The bumpy roads from the road-works feed are appended to the incidents already held,
            // with no filtering by type.
            mergedIncidents = CollectionsKt.sorted((Iterable) CollectionsKt.plus((Collection) this.incidentsForCurrentCountry, (Iterable) incidentsCurrentCountry));
        } else {
            // Keep the bumpy roads that came in with the road works
            Collection bumpyRoadsCurrentCountry = new ArrayList();
            for (Incident incident : this.incidentsForCurrentCountry) {
                if (incident.getIncidentType() == IncidentType.BUMPY_ROAD) {
                    bumpyRoadsCurrentCountry.add(incident);
                }
            }
            // Example: held [X bumpy, Y] and new batch [Z informative, W]. The filter leaves [W]
            // and X is kept, so the result is [W, X] in sorted order. Y is dropped unless it is in
            // the new batch.
            mergedIncidents = CollectionsKt.sorted((Iterable) CollectionsKt.plus((Collection) companion.filterIncidents(companion, incidentsCurrentCountry), (Iterable) bumpyRoadsCurrentCountry));
        }
        ArrayList visibleIncidents = new ArrayList();
        for (Object next : mergedIncidents) {
            if (((Incident) next).shouldBeVisibleToUser()) {
                visibleIncidents.add(next);
            }
        }
        this.incidentsForCurrentCountry = visibleIncidents;
        // Both merge paths end here, so each incident or bumpy-road delivery leads to one
        // debounced refresh, always queued with forceRefresh false.
        queueUpdateReportsWithData(false, "incidents");
    }

    public static final void access$setSelectedTab(ReportsOverviewFragment $this, BaseFragment fragment) {
        // Selects the pager page holding the given fragment, compared by identity. A fragment not
        // in the adapter leaves index at -2, which the sign test below turns into no page change.
        // A null fragment throws through Intrinsics, and a missing adapter or pager does nothing.
        ReportTabsPagerAdapter reportTabsPagerAdapter = $this.viewPagerAdapter;
        if (reportTabsPagerAdapter != null) {
            if (fragment == null) {
                Intrinsics.checkNotNullParameter(null, "fragment");
                throw null;
            }
            int size = reportTabsPagerAdapter.fragments.size();
            int index = 0;
            while (true) {
                if (index >= size) {
                    index = -2;
                    break;
                }
                if ((BaseFragment) reportTabsPagerAdapter.fragments.get(index) == fragment) {
                    break;
                }
                index++;
            }
            Number foundIndex = Integer.valueOf(index);
            Number number = foundIndex.intValue() >= 0 ? foundIndex : null;
            if (number != null) {
                int position = number.intValue();
                ViewPager viewPager = $this.viewPager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        }
    }

    public View findViewCached(int resId) {
        // Returns the cached view when present; otherwise it looks the id up in the current root
        // view and caches the result. A null result is stored too, but the next call looks it up
        // again because a null hit falls through. With no root view it returns null and caches
        // nothing.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(resId));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        view = rootView.findViewById(resId);
        this.viewCache.put(Integer.valueOf(resId), view);
        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // Inflates without attaching to the container, since the fragment framework attaches the
        // view itself. The pager and tab layout are kept for onViewCreated, which sets up nothing
        // more if the pager was not found.
        View inflatedView = inflater.inflate(R.layout.fragment_reports, container, false);
        View view = null;
        if (inflatedView != null) {
            this.viewPager = inflatedView.findViewById(R.id.reportsViewPager);
            this.tabLayout = inflatedView.findViewById(R.id.reportsTabLayout);
            view = inflatedView;
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Discards any pending debounced load and ends the timer thread; the fragment cannot queue
        // updates after this.
        this.updateTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed hierarchy so that a recreated view gets fresh lookups.
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each subscription goes through addSubscription and is cleared in onStop, so the feeds
        // are live only between onStart and onStop. Every callback stores the list for
        // selectedUserCountry, or an empty list when that key is missing, and then queues a
        // debounced refresh.
        Subscription subscription = AppUtils.getSpeedTrapsCache().subscribe(new Action1() {
            @Override
            public void call(Object value) {
                Map map = (Map) value;
                ReportsOverviewFragment reportsOverviewFragment = ReportsOverviewFragment.this;
                reportsOverviewFragment.speedTrapsForCurrentCountry = (List) map.get(reportsOverviewFragment.selectedUserCountry) == null ? new ArrayList() : (List) map.get(reportsOverviewFragment.selectedUserCountry);
                ReportsOverviewFragment.this.queueUpdateReportsWithData(false, "speedTraps");
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription, "BaseReportDataBus.speedT\u2026, \"speedTraps\")\n        }");
        addSubscription(subscription);
        Subscription subscription2 = AppUtils.getTrafficJamsCache().subscribe(new Action1() {
            @Override
            public void call(Object value) {
                Map map = (Map) value;
                ReportsOverviewFragment reportsOverviewFragment = ReportsOverviewFragment.this;
                reportsOverviewFragment.trafficJamsForCurrentCountry = (List) map.get(reportsOverviewFragment.selectedUserCountry) == null ? new ArrayList() : (List) map.get(reportsOverviewFragment.selectedUserCountry);
                ReportsOverviewFragment.this.queueUpdateReportsWithData(false, "trafficJams");
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription2, "BaseReportDataBus.traffi\u2026 \"trafficJams\")\n        }");
        addSubscription(subscription2);
        // Incidents and road works need the merging done by DataLoadCallback, kinds 0 and 1.
        Subscription subscription3 = AppUtils.getIncidentsCache().subscribe(new DataLoadCallback(0, this));
        Intrinsics.checkExpressionValueIsNotNull(subscription3, "BaseReportDataBus.incide\u2026 arrayListOf())\n        }");
        addSubscription(subscription3);
        Subscription subscription4 = AppUtils.getRoadWorksCache().subscribe(new DataLoadCallback(1, this));
        Intrinsics.checkExpressionValueIsNotNull(subscription4, "BaseReportDataBus.roadWo\u2026 arrayListOf())\n        }");
        addSubscription(subscription4);
        // Unlike the other feeds, the travel-times cache is created here when absent, so this
        // subscription always has an observable.
        if (AppUtils.genericTravelTimesCache == null) {
            AppUtils.genericTravelTimesCache = new EventObservable<>("TravelTimes", 0);
        }
        Subscription subscription5 = AppUtils.genericTravelTimesCache.subscribe(new Action1() {
            @Override
            public void call(Object value) {
                Map map = (Map) value;
                ReportsOverviewFragment reportsOverviewFragment = ReportsOverviewFragment.this;
                reportsOverviewFragment.travelTimesForCurrentCountry = (List) map.get(reportsOverviewFragment.selectedUserCountry) == null ? new ArrayList() : (List) map.get(reportsOverviewFragment.selectedUserCountry);
                ReportsOverviewFragment.this.queueUpdateReportsWithData(false, "travelTimes");
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription5, "BaseReportDataBus.travel\u2026 \"travelTimes\")\n        }");
        addSubscription(subscription5);
        Subscription subscription6 = AppUtils.getCountryChangedCache().subscribe(new Action1() {
            @Override
            public void call(Object value) {
                Integer newCountry = (Integer) value;
                int userCountry = ReportsOverviewFragment.this.selectedUserCountry;
                // Acts only on a different, fully supported country. Pending favorites messages
                // are dropped and a refresh is posted with its own 150 ms delay.
                // selectedUserCountry is set before the reload so updateDataForCurrentCountry
                // reads the new country's data, and true forces the load.
                if (newCountry == null || userCountry != newCountry.intValue()) {
                    Intrinsics.checkExpressionValueIsNotNull(newCountry, "userCountry");
                    if (UserCountries.isFullySupported(newCountry.intValue())) {
                        FavoriteRoadsFragment favoriteRoadsFragment = ReportsOverviewFragment.this.favoriteRoadsFragment;
                        favoriteRoadsFragment.selectedCountry = newCountry;
                        favoriteRoadsFragment.updateHandler.removeCallbacksAndMessages(null);
                        favoriteRoadsFragment.updateHandler.postDelayed(new FavoriteRoadsRefreshRunnable(favoriteRoadsFragment), 150L);
                        ReportsOverviewFragment.this.selectedUserCountry = newCountry;
                        ReportsOverviewFragment.access$updateDataForCurrentCountry(ReportsOverviewFragment.this, true, "onCountryPicked");
                    }
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription6, "CountryBus.busCountryCha\u2026)\n            }\n        }");
        addSubscription(subscription6);
        Subscription subscription7 = RequestReportTabBus.INSTANCE.getBusRequestReportTab().subscribe(new Action1() {
            @Override
            public void call(Object value) {
                ReportScreen reportScreen = (ReportScreen) value;
                if (reportScreen != null) {
                    // The mapping follows ReportScreen's declaration order, so reordering its
                    // constants changes which tab opens. Any other ordinal returns without
                    // resetting the bus.
                    switch (reportScreen.ordinal()) {
                        case 0:
                            ReportsOverviewFragment.access$setSelectedTab(ReportsOverviewFragment.this, ReportsOverviewFragment.this.speedTrapsReportFragment);
                            break;
                        case 1:
                            ReportsOverviewFragment.access$setSelectedTab(ReportsOverviewFragment.this, ReportsOverviewFragment.this.trafficJamsReportFragment);
                            break;
                        case 2:
                            ReportsOverviewFragment.access$setSelectedTab(ReportsOverviewFragment.this, ReportsOverviewFragment.this.roadWorksReportFragment);
                            break;
                        case 3:
                            ReportsOverviewFragment.access$setSelectedTab(ReportsOverviewFragment.this, ReportsOverviewFragment.this.incidentsReportFragment);
                            break;
                        default:
                            return;
                    }
                    // Reset the request so it is handled only once
                    EventObservable busRequestReportTab = RequestReportTabBus.INSTANCE.getBusRequestReportTab();
                    // If the bus delivers NONE to this same callback, it must fall to the default
                    // branch, or the reset would switch tabs again.
                    busRequestReportTab.subject.onNext(ReportScreen.NONE);
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription7, "RequestReportTabBus.busR\u2026ortScreen.NONE)\n        }");
        addSubscription(subscription7);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops all feeds and cancels a pending debounced load. The timer itself stays usable for
        // the next onStart.
        subscriptions.clear();
        TimerTask timerTask = this.updateTimerTask;
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // The data manager is fetched before the pull-to-refresh listener below is set, since a
        // reload reads from it.
        this.baseReportDataManager = ReportDataManagerImpl.getInstance(getContext());
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewCached(nl.talririx.R.id.pullToRefreshFragmentReports);
        // Pull to refresh reloads the data of the selected country
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Passes false, unlike a country change, and keeps the current country.
                ReportsOverviewFragment.access$updateDataForCurrentCountry(ReportsOverviewFragment.this, false, "pullToRefreshFragment");
            }
        });
        swipeRefreshLayout.setColorSchemeColors(new int[]{androidx.core.content.ContextCompat.getColor(swipeRefreshLayout.getContext(), R.color.primaryColor)});
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            // Pull to refresh is disabled while the pager is being swiped
            viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View touchedView, MotionEvent event) {
                    SwipeRefreshLayout swipeRefreshLayout;
                    Intrinsics.checkExpressionValueIsNotNull(event, "event");
                    // ACTION_MOVE (2) disables pull to refresh and ACTION_UP (1) enables it again;
                    // other actions leave it unchanged. Returning false lets the pager still
                    // handle the touch.
                    switch (event.getAction()) {
                        case 1:
                            swipeRefreshLayout = (SwipeRefreshLayout) ReportsOverviewFragment.this.findViewCached(nl.talririx.R.id.pullToRefreshFragmentReports);
                            Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "pullToRefreshFragmentReports");
                            swipeRefreshLayout.setEnabled(true);
                            break;
                        case 2:
                            swipeRefreshLayout = (SwipeRefreshLayout) ReportsOverviewFragment.this.findViewCached(nl.talririx.R.id.pullToRefreshFragmentReports);
                            Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "pullToRefreshFragmentReports");
                            swipeRefreshLayout.setEnabled(false);
                            break;
                    }
                    return false;
                }
            });
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            // A new adapter is built each time the view is created. Its lists are cleared so the
            // tabs come only from the order below.
            this.viewPagerAdapter = new ReportTabsPagerAdapter(childFragmentManager);
            int[] intArray = getResources().getIntArray(R.array.reports_tab_order);
            Intrinsics.checkExpressionValueIsNotNull(intArray, "resources.getIntArray(R.array.reports_tab_order)");
            ReportTabsPagerAdapter reportTabsPagerAdapter = this.viewPagerAdapter;
            if (reportTabsPagerAdapter != null) {
                reportTabsPagerAdapter.fragments.clear();
                reportTabsPagerAdapter.titles.clear();
                reportTabsPagerAdapter.tabIds.clear();
            }
            int length = intArray.length;
            int i = 0;
            int tabIndex = 0;
            // Builds one tab per id in reports_tab_order, in that order, matching each id against
            // the integer resources; an unknown id adds no tab. The adapter receives the resource
            // id as the tab id, not the matched value.
            while (tabIndex < length) {
                BaseFragment baseFragment;
                int tabId = intArray[tabIndex];
                if (tabId == getResources().getInteger(R.integer.reports_tab_favorites)) {
                    ReportTabsPagerAdapter tabsAdapter = this.viewPagerAdapter;
                    if (tabsAdapter != null) {
                        FavoriteRoadsFragment favoriteRoadsFragment = this.favoriteRoadsFragment;
                        String title = getString(R.string.favorites_reports);
                        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.favorites_reports)");
                        tabsAdapter.addFragment(favoriteRoadsFragment, title, R.integer.reports_tab_favorites);
                    }
                } else if (tabId == getResources().getInteger(R.integer.reports_tab_speed_traps)) {
                    baseFragment = this.speedTrapsReportFragment;
                    ReportTabsPagerAdapter tabsAdapter = this.viewPagerAdapter;
                    if (tabsAdapter != null) {
                        String title = getString(R.string.common_speed_traps);
                        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.common_speed_traps)");
                        tabsAdapter.addFragment(baseFragment, title, R.integer.reports_tab_speed_traps);
                    }
                } else if (tabId == getResources().getInteger(R.integer.reports_tab_traffic_jams)) {
                    baseFragment = this.trafficJamsReportFragment;
                    ReportTabsPagerAdapter tabsAdapter = this.viewPagerAdapter;
                    if (tabsAdapter != null) {
                        String title = getString(R.string.common_traffic_jams);
                        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.common_traffic_jams)");
                        tabsAdapter.addFragment(baseFragment, title, R.integer.reports_tab_traffic_jams);
                    }
                } else if (tabId == getResources().getInteger(R.integer.reports_tab_other_incidents)) {
                    baseFragment = this.incidentsReportFragment;
                    ReportTabsPagerAdapter tabsAdapter = this.viewPagerAdapter;
                    if (tabsAdapter != null) {
                        String title = getString(R.string.common_incidents);
                        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.common_incidents)");
                        tabsAdapter.addFragment(baseFragment, title, R.integer.reports_tab_other_incidents);
                    }
                } else if (tabId == getResources().getInteger(R.integer.reports_tab_trip_times)) {
                    baseFragment = this.travelTimeReportFragment;
                    ReportTabsPagerAdapter tabsAdapter = this.viewPagerAdapter;
                    if (tabsAdapter != null) {
                        String title = getString(R.string.travel_times);
                        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.travel_times)");
                        tabsAdapter.addFragment(baseFragment, title, R.integer.reports_tab_trip_times);
                    }
                } else if (tabId == getResources().getInteger(R.integer.reports_tab_road_works)) {
                    baseFragment = this.roadWorksReportFragment;
                    ReportTabsPagerAdapter tabsAdapter = this.viewPagerAdapter;
                    if (tabsAdapter != null) {
                        String title = getString(R.string.road_works);
                        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.road_works)");
                        tabsAdapter.addFragment(baseFragment, title, R.integer.reports_tab_road_works);
                    }
                } else if (tabId == getResources().getInteger(R.integer.reports_tab_traffic_map)) {
                    ReportTabsPagerAdapter tabsAdapter = this.viewPagerAdapter;
                    if (tabsAdapter != null) {
                        TrafficMapFragment trafficMapFragment = this.trafficMapFragment;
                        String title = getString(R.string.traffic_map);
                        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.traffic_map)");
                        tabsAdapter.addFragment(trafficMapFragment, title, R.integer.reports_tab_traffic_map);
                    }
                }
                tabIndex++;
                i++;
            }
            viewPager.addOnPageChangeListener(new ReportsPageChangeListener(this));
            // i counts every entry of the order array, unknown ids included, so all pages stay
            // alive offscreen and keep their state while swiping.
            viewPager.setOffscreenPageLimit(i);
            viewPager.setAdapter(this.viewPagerAdapter);
            // Runs after the adapter is filled and reads its first page. The order array must
            // therefore yield at least one tab, or fragments.get(0) throws.
            updatePullToRefreshLayout(0);
            TabLayout tabLayout = this.tabLayout;
            if (tabLayout != null) {
                // With autoRefresh true, the tabs are rebuilt whenever the adapter reports a data
                // change.
                tabLayout.setupWithViewPager(viewPager, true);
            }
            TabLayout tabLayout2 = this.tabLayout;
            if (tabLayout2 != null) {
                tabLayout2.setHorizontalFadingEdgeEnabled(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes this fragment's visibility to each child list except the map and refreshes them.
        // An analytics event is logged when the fragment is shown.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AppUtils.logFlurryEventNoParams("Meldingen");
        }
        this.favoriteRoadsFragment.parentIsVisible = isVisibleToUser;
        this.favoriteRoadsFragment.updateList();
        this.speedTrapsReportFragment.parentIsVisible = isVisibleToUser;
        this.speedTrapsReportFragment.refreshList();
        this.trafficJamsReportFragment.parentIsVisible = isVisibleToUser;
        this.trafficJamsReportFragment.refreshList();
        this.incidentsReportFragment.parentIsVisible = isVisibleToUser;
        this.incidentsReportFragment.refreshList();
        this.roadWorksReportFragment.parentIsVisible = isVisibleToUser;
        this.roadWorksReportFragment.refreshList();
        this.travelTimeReportFragment.parentIsVisible = isVisibleToUser;
        this.travelTimeReportFragment.refreshList();
    }

    public static final void access$updateDataForCurrentCountry(ReportsOverviewFragment $this, boolean forceRefresh, String initiator) {
        List list;
        // Rereads every list for selectedUserCountry from the data manager, each falling back to
        // an empty list, then starts ReportsLoadAction at once instead of after the debounce.
        ReportDataManager baseReportDataManager = $this.baseReportDataManager;
        if (baseReportDataManager != null) {
            // The data services fetch that country again in the background; the getters below read what is held now.
            baseReportDataManager.notifyListeners(Integer.valueOf($this.selectedUserCountry));
        }
        baseReportDataManager = $this.baseReportDataManager;
        if (baseReportDataManager == null || (list = baseReportDataManager.getSpeedTraps($this.selectedUserCountry)) == null) {
            list = new ArrayList();
        }
        $this.speedTrapsForCurrentCountry = list;
        baseReportDataManager = $this.baseReportDataManager;
        if (baseReportDataManager == null || (list = baseReportDataManager.getTrafficJams($this.selectedUserCountry)) == null) {
            list = new ArrayList();
        }
        $this.trafficJamsForCurrentCountry = list;
        baseReportDataManager = $this.baseReportDataManager;
        // Incidents go through the same filterIncidents as the incident feed; a null manager or
        // result gives an empty list.
        $this.incidentsForCurrentCountry = companion.filterIncidents(companion, baseReportDataManager != null ? baseReportDataManager.getIncidents(Integer.valueOf($this.selectedUserCountry)) : null);
        baseReportDataManager = $this.baseReportDataManager;
        list = null;
        if (baseReportDataManager != null) {
            Integer country = $this.selectedUserCountry;
            // Travel times are read straight from the manager's map. A missing country gets an
            // empty list stored, so later reads share that same list instance.
            if (baseReportDataManager.travelTimesByKey.get(country) == null) {
                baseReportDataManager.travelTimesByKey.put(country, new ArrayList<>());
            }
            list = baseReportDataManager.travelTimesByKey.get(country);
        }
        if (list == null) {
            list = new ArrayList();
        }
        $this.travelTimesForCurrentCountry = list;
        baseReportDataManager = $this.baseReportDataManager;
        if (baseReportDataManager == null || (list = baseReportDataManager.getRoadworks($this.selectedUserCountry)) == null) {
            list = new ArrayList();
        }
        $this.roadWorksForCurrentCountry = list;
        // Same guard as access$updateReportsWithData. A debounced task queued earlier may still
        // run after this load.
        if ($this.isAdded()) {
            org.jetbrains.anko.AsyncKt.doAsync($this,  null,  new ReportsLoadAction($this, forceRefresh));
        }
    }

    // The traffic map handles its own gestures, so pull to refresh is off there
    public final void updatePullToRefreshLayout(int selectedPage) {
        // An index outside the adapter's pages throws from fragments.get; with no adapter, pull to
        // refresh stays enabled.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewCached(nl.talririx.R.id.pullToRefreshFragmentReports);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "pullToRefreshFragmentReports");
        ReportTabsPagerAdapter reportTabsPagerAdapter = this.viewPagerAdapter;
        Fragment selectedFragment = reportTabsPagerAdapter != null ? (Fragment) reportTabsPagerAdapter.fragments.get(selectedPage) : null;
        swipeRefreshLayout.setEnabled(!(selectedFragment instanceof TrafficMapFragment));
    }
}
