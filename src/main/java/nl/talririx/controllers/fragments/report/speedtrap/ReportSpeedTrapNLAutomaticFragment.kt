/*
 * Lists the hectometer posts passed in the current drive session, under a title row, so the user
 * can pick one when reporting a speed trap. onCreateView clears the host activity's road name and
 * hectometer value, then builds the list from a copy of SessionInfo.passedHmps. While the fragment
 * is started, each location from the 250 m bus rebinds every row so distances refresh, and the
 * activity's tracking stays enabled. onStop turns tracking off again. Each row shows the post's
 * code, its weight and its distance rounded up to 50 m.
 */
package nl.talririx.controllers.fragments.report.speedtrap

import android.location.Location
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vtrafic.app.R
import kotlin.math.ceil
import app.report.speedtrap.NLTrapClickListener
import nl.talririx.controllers.activities.report.ReportSpeedTrapActivity
import nl.talririx.controllers.fragments.base.BaseFragment
import app.location.LocationBusHub
import app.state.LocationHistory
import app.state.DriveSession as SessionInfo
import app.alert.DistanceFormatter
import app.theme.drawable.ListItemDecoration as ListDividerDecoration
import nl.talririx.views.road.RoadInfoView
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class ReportSpeedTrapNLAutomaticFragment : BaseFragment() {

    var hmpRoadList : RecyclerView? = null

    override fun getPageTitle() = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val SpeedTrapActivity = activity as ReportSpeedTrapActivity

        SpeedTrapActivity.setRoadName(null)
        SpeedTrapActivity.setHectometerValue(null)

        // This is a copy, so posts added to passedHmps later do not appear; a refresh only
        // recomputes distances for the posts captured here.
        val items = ArrayList(SessionInfo.passedHmps)

        val view = inflater.inflate(R.layout.fragment_report_speed_trap_nl_automatic, container, false)
        val roadList = view.findViewById<View>(R.id.selectHmpRoadList) as RecyclerView
        roadList.layoutManager = LinearLayoutManager(activity)
        roadList.adapter = HmpRoadAdapter(items)
        // Kept so the location subscription in onStart can reach the adapter; it stays null until
        // the view is created.
        hmpRoadList = roadList
        return view
    }

    override fun onStart() {
        super.onStart()
        // Observed on the main thread because notifyDataSetChanged must run on the UI thread; the
        // rebind reads LocationHistory.lastLocation, not the emitted Location.
        addSubscription(LocationBusHub.getBus250M().subscribe(Action1<Location> {
            hmpRoadList?.adapter?.notifyDataSetChanged()
        }, AndroidSchedulers.mainThread()))
        (activity as ReportSpeedTrapActivity).setTrackingEnabled(true)
    }

    override fun onStop() {
        super.onStop()
        (activity as ReportSpeedTrapActivity).setTrackingEnabled(false)
    }

    private inner class HmpRoadAdapter internal constructor(private val passedHmpList: List<SessionInfo.PassedHmp>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            recyclerView.addItemDecoration(ListDividerDecoration(recyclerView.context.applicationContext))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // View type 1 is produced only for position 0, the title row.
            if (viewType == 1)
                return SelectRoadHmpTitleViewHolder(parent)
            return HmpRoadViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is HmpRoadViewHolder) {
                // Position 0 is the title, so row n shows list index n-1.
                val passedHmp = passedHmpList[position - 1] // minus because one is header.

                holder.roadInfoView.setRoadName(passedHmp.hmp.code)
                holder.hmpInfoView.setHectometerValue(passedHmp.hmp.weight)

                val lastLocation = LocationHistory.lastLocation
                // Without a known location, the distance text and click listener are not set, so
                // the row cannot be picked yet.
                if (lastLocation != null) {
                    val distance = lastLocation.distanceTo(passedHmp.hmp.toLocation())
                    // Rounds up to the next multiple of 50 m: 123.4 m gives ceil(2.468) = 3, so
                    // 150 m; exactly 100 m stays 100 m.
                    val roundedDistance = 50 * ceil(distance / 50.0f).toInt()
                    holder.distanceText.text = DistanceFormatter.formatDistance(
                        holder.itemView.context, roundedDistance
                    )
                    holder.itemView.setOnClickListener(NLTrapClickListener(holder, passedHmp))
                }
            }
        }

        override fun getItemCount(): Int {
            // The extra item is the title, so an empty list still shows one row.
            return passedHmpList.size + 1 // One title.
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) 1 else 0
        }
    }

    private inner class SelectRoadHmpTitleViewHolder internal constructor(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_report_title,
                parent,
                false
            )
        ) {

        /**
         * The cast requires the root of list_item_report_title to be a TextView.
         */
        init {
            (itemView as TextView).setText(R.string.report_speed_trap_question_extended)
        }
    }

    inner class HmpRoadViewHolder internal constructor(parent: ViewGroup)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_hmproad_picker, parent, false)) {

        val roadInfoView: RoadInfoView = itemView.findViewById<View>(R.id.roadInfoView) as RoadInfoView
        val hmpInfoView: RoadInfoView = itemView.findViewById<View>(R.id.hmpInfoView) as RoadInfoView
        val distanceText: TextView = itemView.findViewById<View>(R.id.distanceText) as TextView
        @JvmField val fragment = this@ReportSpeedTrapNLAutomaticFragment

        init {
            // Both views use a text size in dip, so it scales with screen density but not with the
            // user's font size.
            roadInfoView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f)
            hmpInfoView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f)
        }
    }
}
