/*
 * Turns a collection of reports into the rows of a retained fragment's RecyclerView list.
 * setReports stores the input and builds the rows on a background thread through the companion
 * fillReportList, then hands them to the adapter on the UI thread. refreshList replays the last
 * stored input, and onStart and setUserVisibleHint call it, so the list is rebuilt whenever the
 * page starts or becomes visible. The final row order is header spacer, header, barometer,
 * empty-list placeholder, sorted report rows with ad banners, footer and bottom spacer.
 */
package nl.talririx.controllers.fragments.base.report

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vtrafic.app.R

import app.list.adapter.ItemListAdapter
import nl.talririx.controllers.fragments.base.BaseFragment
import app.viewholder.ad.AdBannerViewHolder
import app.state.RouteIds
import app.utils.AppUtils
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.data.model.TravelTimesList
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.GenericTravelTime
import nl.talririx.fmcore.data.model.reports.IncidentType
import app.purchase.ProAccess
import nl.talririx.interfaces.baselistitem.BaseListItem
import nl.talririx.managers.AnimationLinearLayoutManager
import nl.talririx.models.data.configuration.CompactReportConfiguration
import nl.talririx.models.data.reports.ReportListItemsResult
import nl.talririx.models.enums.CompactReportScreens
import nl.talririx.models.listitems.ad.AdBannerListItem
import nl.talririx.models.listitems.barometer.BarometerListItem
import nl.talririx.models.listitems.reports.CompactReportHeaderDashboardListItem
import nl.talririx.models.listitems.reports.CompactReportListItem
import nl.talririx.models.listitems.reports.traveltime.TravelTimeReportsListItem
import nl.talririx.models.listitems.simple.SimpleFooterListItem
import nl.talririx.models.listitems.simple.SimpleTextListItem
import nl.talririx.models.listitems.spacer.SpacerListItem
import report.list.sort.ReportComparator

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

open class BaseReportFragment : BaseFragment() {
   private var baseRecyclerView: RecyclerView? = null
   /**
    * Created once in init and kept across view re-creation, because the instance is retained;
    * onViewCreated attaches it to each new RecyclerView.
    */
   private val baseReportAdapter: ItemListAdapter
   private var barometerListItem: BarometerListItem? = null
   /**
    * The input from the last setReports call, replayed by refreshList.
    */
   @JvmField var lastKnownReports: Collection<BaseReport> = ArrayList<BaseReport>()
   private var lastKnownReportsInArea: Collection<BaseReport> = ArrayList<BaseReport>()
   private var lastSelectedCountry: Int = RouteIds.currentId
   var analyticsTag: String = ""
   private var firstTimeVisible: Boolean = true
   /**
    * Combined with userVisibleHint to decide whether newly built ad banners start as visible.
    */
   @JvmField var parentIsVisible: Boolean = false
   /**
    * Selects which placeholder text is shown when no report produces a row.
    */
   var travelTimeMode: Boolean = false

   init {
      this.baseReportAdapter = ItemListAdapter()
      this.setRetainInstance(true)
   }

   /**
    * Items are collected into a local list and swapped into the adapter in a single call. If the
    * fragment is not added or context is null, nothing changes. A NullPointerException stops the
    * build but still publishes the rows added before it.
    */
   fun setReports(context: Context?, reportList: Collection<BaseReport>, selectedCountry: Int, scrollToTop: Boolean) {
      this.lastKnownReports = reportList
      this.lastSelectedCountry = selectedCountry

      doAsync {
         val finalListItems = ArrayList<BaseListItem>()
         if (isAdded && context != null) {
            try {
               fillReportList(this@BaseReportFragment, reportList, context, finalListItems)
            } catch (e: NullPointerException) {
               e.printStackTrace()
            } finally {
               // Checked again because the fragment may have been detached while the background
               // work ran.
               if (isAdded) {
                  uiThread {
                     baseReportAdapter.setItems(finalListItems)
                     if (scrollToTop) {
                        it.scrollToTop()
                     }
                  }
               }
            }
         }
      }
   }

   fun refreshList() {
      this.setReports(this.context, this.lastKnownReports, this.lastSelectedCountry, false)
   }

   fun scrollToTop() {
      this.baseRecyclerView?.scrollToPosition(0)
   }

   public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      return inflater.inflate(R.layout.fragment_report, container, false)
   }

   public override fun onDestroy() {
      val adapter = this.baseReportAdapter
      // Each tracked ad view is told that the activity is being destroyed and is then destroyed.
      // The list is cleared so that a later pass does not touch them again.
      for (holder in adapter.trackedHolders) {
         // Every holder in trackedHolders must be an AdBannerViewHolder; any other type throws
         // here.
         val adViewHolder = holder as AdBannerViewHolder
         adViewHolder.bannerAdView.activityOnDestroy()
         adViewHolder.bannerAdView.destroy()
      }
      adapter.trackedHolders.clear()
      super.onDestroy()
   }

   public override fun onDestroyView() {
      super.onDestroyView()
      // The retained fragment outlives its view, so the adapter is detached to stop the old
      // RecyclerView from staying referenced through it.
      this.baseRecyclerView?.adapter = null
   }

   open override fun onStart() {
      super.onStart()
      this.refreshList()
   }

   public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      this.baseRecyclerView = view.findViewById(R.id.baseRecyclerView)
      val recyclerView: RecyclerView? = this.baseRecyclerView
      if (recyclerView != null) {
         recyclerView.layoutManager = AnimationLinearLayoutManager(recyclerView.context)
         recyclerView.setRecycledViewPool(recyclerView.recycledViewPool)
         this.baseReportAdapter.setNightMode(true)
         this.baseReportAdapter.decorationEnabled = true
         recyclerView.adapter = this.baseReportAdapter
         recyclerView.setHasFixedSize(true)
         recyclerView.setItemViewCacheSize(20)
         recyclerView.isDrawingCacheEnabled = true
         recyclerView.drawingCacheQuality = 1048576
         recyclerView.overScrollMode = 2
      }

   }

   override fun getPageTitle(): String {
      return ""
   }

   /**
    * Each time the page becomes visible the list is rebuilt. Only the first time does it jump to
    * the top. The analytics event is sent only when a tag has been set.
    */
   override fun setUserVisibleHint(isVisibleToUser: Boolean) {
      super.setUserVisibleHint(isVisibleToUser)
      if (isVisibleToUser) {
         this.refreshList()
         if (this.firstTimeVisible) {
            this.scrollToTop()
            this.firstTimeVisible = false
         }
      }

      if (isVisibleToUser && !TextUtils.isEmpty(this.analyticsTag)) {
         AppUtils.logFlurryEventWithParams("Meldingen Tab - Gekozen Menu", StringParam("item", this.analyticsTag))
      }

   }

   companion object {
      /**
       * Runs on the background thread from setReports and only appends to finalListItems. Any
       * adapter update is left to the caller.
       */
      protected fun fillReportList(fragment: BaseReportFragment, reportList: Collection<BaseReport>, context: Context, finalListItems: ArrayList<BaseListItem>) {
         fragment.barometerListItem = null
         var barometerItem: BarometerListItem? = null
         // Only a TravelTimesList carries km and a barometer percentage, so other collections get
         // no barometer row.
         if (reportList is TravelTimesList<*>) {
            val km: Int = (reportList as TravelTimesList<*>).km
            val barometerPercentage: Int = (reportList as TravelTimesList<*>).barometerPercentage
            barometerItem = BarometerListItem(km, barometerPercentage)
            fragment.barometerListItem = barometerItem
         }

         val reports: ArrayList<BaseListItem> = ArrayList<BaseListItem>()
         val reportIterator = reportList.iterator()

         var reportCount = 0
         while (reportIterator.hasNext()) {
            val filteredReport: BaseReport = reportIterator.next()
            var item: BaseListItem?
            if (filteredReport.isSpeedTrap() || filteredReport.isTrafficJam() || filteredReport.isIncident()) {
               var conf: CompactReportConfiguration = CompactReportConfiguration.createFromReport(filteredReport, CompactReportScreens.TRAFFIC)
               item = CompactReportListItem(conf, filteredReport, false, true)
            } else {
               item = if (filteredReport.isGenericTravelTime()) TravelTimeReportsListItem(filteredReport.genericTravelTime()) else null
            }

            if (item != null) {
               reports.add(item)
               reportCount++
            }
         }

         reports.sortWith(ReportComparator())
         val available: ArrayList<BaseListItem> = ArrayList()
         // An empty favourites list is passed, so every sorted row ends up in reportsOnOtherRoads.
         val result: ReportListItemsResult = ReportListItemsResult(available, reports, reportCount)

         // Ad banners go after the 2nd and, with at least 6 reports, the 6th position
         if (ProAccess.isTrialExpired(context)) {
            val firstBanner = AdBannerListItem(false, fragment.userVisibleHint && fragment.parentIsVisible)
            val secondBanner: AdBannerListItem? = if (result.reportCount >= 6) {
               AdBannerListItem(true, fragment.userVisibleHint && fragment.parentIsVisible)
            } else {
               null
            }
            // The index is shifted by the number of favourites and clamped to the list size. For
            // example, with no favourites and 7 rows, the first banner goes to index 2, leaving 8
            // items, and the second goes to index 6. With a single row, the banner is appended at
            // index 1.
            val firstIndex = 2 - result.reportsOnFavoriteRoads.size
            result.reportsOnOtherRoads.add(Math.min(result.reportsOnOtherRoads.size, firstIndex), firstBanner)
            if (secondBanner != null) {
               val secondIndex = 6 - result.reportsOnFavoriteRoads.size
               result.reportsOnOtherRoads.add(Math.min(result.reportsOnOtherRoads.size, secondIndex), secondBanner)
            }
         }

         // The placeholder shows only when no report produced a row. Ad banners may still follow
         // it.
         if (result.reportCount == 0) {
            if (fragment.travelTimeMode) {
               val placeholder: String = context.getString(R.string.other_roads_placeholder_travel_times)
               finalListItems.add(SimpleTextListItem(placeholder))
            } else {
               val placeholder: String = context.getString(R.string.other_roads_placeholder)
               finalListItems.add(SimpleTextListItem(placeholder))
            }
         }

         finalListItems.addAll(result.reportsOnOtherRoads)
         val footer: String = context.getString(R.string.report_list_footer)
         finalListItems.add(SimpleFooterListItem(footer))
         finalListItems.add(SpacerListItem(app.alert.DimensionUtils.dpToPx(50)))
         val barometerListItem = barometerItem
         if (barometerListItem != null) {
            // The barometer is prepended after all other rows are in place, so it leads the list
            // unless a header is inserted before it.
            finalListItems.add(0, barometerListItem)
         }

         // The header shows the first report that is not a type "B" speed trap
         val headerIterator: Iterator<BaseReport> = reportList.iterator()
         var headerReport: BaseReport? = null

         while (headerIterator.hasNext()) {
            val candidate: BaseReport = headerIterator.next()
            if (!(candidate.isSpeedTrap() && candidate.speedTrap().type == "B")) {
               headerReport = candidate
               break
            }
         }

         // A header is skipped when the chosen report is a GenericTravelTime.
         val report: BaseReport? = if (headerReport !is GenericTravelTime) headerReport else null
         if (report != null) {
            // The spacer goes to index 0 and the header to index 1, which pushes any barometer to
            // index 2.
            finalListItems.add(0, SpacerListItem(app.alert.DimensionUtils.dpToPx(20)))
            // Non-incidents and roadworks incidents use the report's own large icon. Every other
            // incident uses the generic alert icon.
            val headerIconRes: Int = if (!report.isIncident() || report.incident().incidentType === IncidentType.ROADWORKS) report.getLargeIcon() else R.drawable.ic_alert
            finalListItems.add(1, CompactReportHeaderDashboardListItem(headerIconRes))
         }

      }
   }
}
