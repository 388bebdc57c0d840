/*
 * Shows one list of reports with two sections, each grouped under road headers. The first section
 * holds the reports from the alerted-reports bus, and the second holds reports near the last known
 * location that pass the ReportFilter. Every rebuild runs in updateDashboardAdapter on a
 * background thread, reads the fields dashboardReports and reportsInArea, and hands the finished
 * item list to the main thread. Rebuilds come from view creation, configuration changes,
 * pull-to-refresh and location bus emissions. New alerted reports and refresh callbacks also
 * trigger a rebuild, after a 150 ms debounce on updateHandler. Subscriptions are added in onResume
 * and cleared in onPause (outside multi-window), in onStop and at the start of onResume.
 */
package nl.talririx.controllers.fragments.dashboard

import android.content.res.Configuration
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dashboard.DashboardRefreshRunnable
import app.dashboard.DashboardSmileyUpdater
import app.dashboard.DashboardUpdateHandler
import app.alerts.MultiWindowCheck
import app.utils.AppUtils
import app.alert.OrientationUtils
import app.inarea.AreaReportManager
import app.location.LocationBusHub
import app.state.DirectionState
import app.state.LocationHistory
import report.sort.DistanceReportComparator
import app.ui.list.ListItem
import app.alerts3.ReportFilter
import androidx.core.content.ContextCompat
import com.vtrafic.app.R
import kotlinx.android.synthetic.main.fragment_dashboard.*
import nl.talririx.controllers.fragments.base.BaseFragment
import nl.talririx.fmcore.data.model.reports.ElneTro
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.ReportList
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.models.data.configuration.CompactReportConfiguration
import nl.talririx.models.enums.CompactReportScreens
import nl.talririx.models.listitems.reports.CompactReportHeaderListItem
import nl.talririx.models.listitems.reports.CompactReportListItem
import nl.talririx.models.listitems.spacer.SpacerListItem
import nl.talririx.models.listitems.userahead.UsersAheadListItem
import nl.talririx.models.listitems.vms.VMSListItem
import nl.talririx.models.listitems.vri.VRIListItem
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

open class DashboardFragment : BaseFragment() {

    /**
     * Used only during a rebuild: it gets the current dashboard reports as ignoredReports, loads
     * settings from the context, and its shouldAlert decides which area reports are listed.
     */
    private val dashboardAdapter = ReportFilter()
    /**
     * Replaced as a whole on each alerted-reports emission, never mutated, so a rebuild can safely
     * hold a reference to the old list.
     */
    private var dashboardReports: List<BaseReport> = ArrayList()
    private val reportsInArea = AreaReportManager<BaseReport>(4)
    /**
     * Serves only to debounce rebuilds. removeCallbacksAndMessages(null) clears everything posted
     * here, so a burst of triggers within 150 ms yields one rebuild.
     */
    private val updateHandler = Handler(Looper.getMainLooper())

    init {
        // The instance survives configuration changes, so the report fields keep their contents
        // across a rotation instead of starting empty.
        retainInstance = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation decides whether the bottom driving-mode spacer is added, so the list is
        // rebuilt.
        updateDashboardAdapter()
    }

    private fun updateDashboardAdapter() {
        // Without a known location no rebuild happens and the list shown stays unchanged.
        val lastLocation: Location = LocationHistory.lastLocation ?: return
        doAsync {
            val context = context ?: return@doAsync
            // A hidden or detached fragment skips the rebuild. The next trigger while visible
            // builds it instead.
            if (!isAdded || !isVisible) return@doAsync
            // Local snapshot, so a bus emission that reassigns the field mid-build cannot mix two
            // lists.
            val dashboardReports = this@DashboardFragment.dashboardReports
            val reportsInArea = this@DashboardFragment.reportsInArea.getReportsInArea(lastLocation)
            val reportsInAreaFiltered = AppUtils.removeDisabledReports(reportsInArea, context, true)
            val arrayListListItems = arrayListOf<ListItem>()
            dashboardAdapter.ignoredReports = ReportList(dashboardReports)
            dashboardAdapter.loadSettings(context)
            var showVMSAndVRI = !dashboardReports.isEmpty()

            arrayListListItems.add(SpacerListItem(app.alert.DimensionUtils.dpToPx(16)))
            var headerIndex = 0
            // Example: roads A, A, B give header A(0), report, report, 24 dp spacer, header B(1),
            // report. A new header appears only where the road differs from the previous report's
            // road.
            for ((count, currentReport) in dashboardReports.withIndex()) {
                if (count > 0) {
                    val currentReportRoad = currentReport.smallRoad
                    val previousReportRoad = dashboardReports[count - 1].smallRoad
                    // Always true in this branch, since count is above zero here.
                    val hasSpacerBefore = count != 0
                    if (!TextUtils.equals(currentReportRoad, previousReportRoad)) {
                        addHeader(arrayListListItems, currentReport, headerIndex, hasSpacerBefore)
                        headerIndex++
                    }
                } else {
                    addHeader(arrayListListItems, currentReport, headerIndex, false)
                    headerIndex++
                }
                arrayListListItems.add(CompactReportListItem(CompactReportConfiguration.createFromReport(currentReport, CompactReportScreens.DASHBOARD), currentReport))
            }

            val filterReports = arrayListOf<BaseReport>()
            for (shit in reportsInAreaFiltered) {
                if (dashboardAdapter.shouldAlert(shit)) {
                    filterReports.add(shit)
                    showVMSAndVRI = true
                }
            }

            // Average speed checks (ElneTro) are pruned only while DirectionState.label is
            // non-empty.
            val labelEdge = DirectionState.label
            if (!TextUtils.isEmpty(labelEdge)) {
                // A null argument returns every ElneTro in the list, with no road matching.
                val filterReportsEdge = filterReports.extractAvgSpeedChecksFromList(null)
                val dashboardReportsEdge = dashboardReports.extractAvgSpeedChecksFromList(null)
                val edgeMatchesLabel = filterReportsEdge.extractAvgSpeedChecksFromList(labelEdge)
                val averagesMerged = edgeMatchesLabel
                averagesMerged.addAll(dashboardReportsEdge)

                val prunedAverages = arrayListOf<ElneTro>()
                if (filterReportsEdge.size > 1) {
                    if (averagesMerged.size == 1) {
                        prunedAverages += edgeMatchesLabel
                    } else if (averagesMerged.size > 1) {
                        val highway = DirectionState.name
                        if (!TextUtils.isEmpty(highway)) {
                            for (averageReport in edgeMatchesLabel) {
                                if (!TextUtils.isEmpty(averageReport.roadType) && (highway == averageReport.roadType)) {
                                    prunedAverages.add(averageReport)
                                } else {
                                    prunedAverages.add(averageReport)
                                }
                            }
                        }
                    }
                }
                // Drop the average speed checks that are not among the relevant ones
                if (prunedAverages.size > 0) filterReports.removeAll { it is ElneTro && !prunedAverages.contains(it) }
            }

            // Re-reads LocationHistory.lastLocation, which may be newer than the location captured
            // at the start of this rebuild.
            filterReports.sortWith(DistanceReportComparator(LocationHistory.lastLocation))
            // Area reports form a second section. Its header numbering continues from headerIndex,
            // where the dashboard section stopped.
            for ((reportIndex, report) in filterReports.withIndex()) {
                // The first area report is compared with the first dashboard report's road. headerIndex
                // advances here even when no header was added.
                if (reportIndex == 0) {
                    val firstDashboardReport = dashboardReports.firstOrNull()
                    if (firstDashboardReport != null) {
                        val firstRoad = firstDashboardReport.smallRoad
                        if (firstRoad != null) {
                            if (!TextUtils.equals(filterReports[0].smallRoad, firstRoad)) {
                                addHeader(arrayListListItems, report, headerIndex, true)
                            }
                        } else {
                            addHeader(arrayListListItems, report, headerIndex, false)
                        }
                    } else {
                        addHeader(arrayListListItems, report, headerIndex, false)
                    }
                    headerIndex++
                } else {
                    val currentReportRoad = report.smallRoad
                    if (!TextUtils.equals(currentReportRoad, filterReports[reportIndex - 1].smallRoad)) {
                        addHeader(arrayListListItems, report, headerIndex, true)
                        headerIndex++
                    }
                }

                arrayListListItems.add(CompactReportListItem(CompactReportConfiguration.createFromReport(report, CompactReportScreens.DASHBOARD), report))
            }

            // These three go above everything, including the 16 dp top spacer, in the order
            // users-ahead, VRI, VMS.
            arrayListListItems.add(0, UsersAheadListItem())
            arrayListListItems.add(1, VRIListItem())
            arrayListListItems.add(2, VMSListItem())

            // In portrait, a spacer of the driving-mode view's height is added at the bottom so
            // that view does not cover the last items.
            if (showVMSAndVRI) {
                if (OrientationUtils.isPortrait(context)) {
                    val drivingModeView = resources.getDimension(R.dimen.driving_mode_view_height_plus_shadow).toInt()
                    arrayListListItems.add(SpacerListItem(drivingModeView))
                }
            }

            // The finished list is handed to a DashboardSmileyUpdater on the main thread, together
            // with a DashboardUpdateHandler for this fragment.
            uiThread(DashboardSmileyUpdater(arrayListListItems, DashboardUpdateHandler(this@DashboardFragment), this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }

    override fun onPause() {
        super.onPause()
        // In multi-window the fragment stays visible while paused, so its subscriptions stay
        // active. onStop still clears them later.
        if (!MultiWindowCheck.isInMultiWindow()) subscriptions.clear()
    }

    override fun onResume() {
        // Subscriptions kept through a multi-window pause are replaced by the ones added below.
        subscriptions.clear()
        super.onResume()
        // Each emission of this location bus triggers an immediate, undebounced rebuild.
        addSubscription(LocationBusHub.getBus250M().subscribe {
            updateDashboardAdapter()
        })
        addSubscription(AppNotificationBus.getBusAlertedReports().subscribe { localDashboardReports ->
            dashboardReports = localDashboardReports.map {
                it.report
            }

            // Cancels any pending rebuild before posting a new one 150 ms out, so rapid emissions
            // collapse into a single rebuild.
            updateHandler.removeCallbacksAndMessages(null)
            updateHandler.postDelayed({ updateDashboardAdapter() }, 150L)
        })
        val freshContext = this@DashboardFragment.context
        if (freshContext != null) {
            // The refresh registration shares the subscriptions container, so it is cleared
            // together with the bus subscriptions. Its callback uses the same 150 ms debounce.
            DashboardRefreshRunnable.register(freshContext, subscriptions, reportsInArea) {
                updateHandler.removeCallbacksAndMessages(null)
                updateHandler.postDelayed({ updateDashboardAdapter() }, 150L)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the subscriptions even in multi-window, so a stopped fragment receives no more
        // updates.
        subscriptions.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts from an empty list; the list items appear once the first background rebuild
        // finishes.
        smileyView?.setListItems(ArrayList())
        updateDashboardAdapter()

        val swipeRefreshLayout = pullToRefreshFragmentDashboard
        // A pull-to-refresh starts an immediate rebuild.
        swipeRefreshLayout.setOnRefreshListener {
            updateDashboardAdapter()
        }
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(swipeRefreshLayout.context, R.color.primaryColor))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Logs an analytics event each time the fragment becomes visible to the user.
        if (isVisibleToUser) AppUtils.logFlurryEventNoParams("Dashboard")
    }

    /**
     * When spacer is true, a 24 dp gap goes before the header to separate it from the previous
     * road's group.
     */
    private fun addHeader(listItems: ArrayList<ListItem>, report: BaseReport, headerIndex: Int, spacer: Boolean) {
        if (spacer) {
            listItems.add(SpacerListItem(app.alert.DimensionUtils.dpToPx(24)))
        }

        // A report without smallRoad gets the localized unknown-road header title.
        val road = report.smallRoad ?: this@DashboardFragment.getString(R.string.unknown_road)
        listItems.add(CompactReportHeaderListItem(road, headerIndex))
    }

    private fun List<BaseReport>.extractAvgSpeedChecksFromList(file: String?): MutableList<ElneTro> {
        val result = arrayListOf<ElneTro>()
        for (each in this) {
            if (each is ElneTro) {
                // A null or empty file accepts every ElneTro. Otherwise a check is kept only when
                // file contains its road as a substring, e.g. a label "A2 A12" keeps checks with
                // road "A12".
                if (TextUtils.isEmpty(file) || !TextUtils.isEmpty(file) && file!!.contains(each.road)) result.add(each)
            }
        }
        return result
    }

    companion object {
        /** Rebuilds the list of the given dashboard (DashboardRefreshRunnable). */
        @JvmStatic
        fun requestUpdate(fragment: DashboardFragment) = fragment.updateDashboardAdapter()
    }
}
