/*
 * First step of reporting a speed trap: shows cached road names in a three-column grid under a
 * full-width title row, plus an autocomplete field for finding a road by name. onAttach loads the
 * road list from the road cache, and onCreateView feeds that list to both the dropdown and the
 * grid adapter, so onAttach must run first. A pick from the dropdown scrolls the grid to that road
 * and calls selectRoad, which stores the road on the hosting ReportSpeedTrapActivity and adds the
 * step 2 fragment. onResume and onPause switch the activity's speed trap state and button on and
 * off, and the button's click reveals the autocomplete field with the keyboard.
 */
package nl.talririx.controllers.fragments.report.speedtrap

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vtrafic.app.R

import app.cache.destination.dao.RoadCache as RoadDao_
import app.roads.RoadList
import app.utils.AppUtils.isTypeA
import app.report.popup.SpeedTrapButtonTask
import app.report.speedtrap.StepClickListener
import app.alerts.ColorUtils

import nl.talririx.controllers.activities.report.ReportSpeedTrapActivity
import nl.talririx.controllers.fragments.base.BaseFragment
import nl.talririx.fmcore.service.roadinfo.model.RoadNL

class ReportSpeedTrapNLStep1Fragment : BaseFragment() {

    var selectRoadList: RecyclerView? = null
    var allRoadsList: RoadList<RoadNL>? = null
    var roadAutoComplete: AutoCompleteTextView? = null

    override fun getPageTitle(): String {
        return ""
    }

    var roadAdapter: SelectRoadAdapter = SelectRoadAdapter()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cache is built on the host activity; the list it returns is held in a nullable
        // field, so a null result only fails later at the non-null assertion in onCreateView.
        val cache = RoadDao_(activity as Context)
        allRoadsList = cache.getRoadsByType(RoadNL::class.java)

    }

    /**
     * Row 0 is the title and rows 1..n map to roadNames[position - 1]; for example, with three
     * names there are four items and position 2 binds roadNames[1].
     */
    inner class SelectRoadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var roadNames: List<String> = ArrayList()


        // position 0 is the title row
        override fun getItemViewType(position: Int): Int {
            // onCreateViewHolder relies on this: view type 1 builds the title holder and 0 builds
            // a road holder.
            return if (position == 0) 1 else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            return if (viewType == 1) {
                SelectRoadTitleViewHolder(parent)
            } else {
                SelectRoadViewHolder(parent)
            }

        }

        override fun getItemCount(): Int {

            // The extra item is the title row, so an empty name list still shows the title.
            return roadNames.size + 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Title holders are skipped here because their text is set once in their init block.
            if (holder is SelectRoadViewHolder) {
                val roadName = roadNames[position - 1]
                val gd = GradientDrawable()
                // A new rounded drawable is made per bind, filled with the type A colour when
                // isTypeA matches and the other road colour otherwise.
                gd.setColor(holder.itemView.resources.getColor(
                        if (isTypeA(roadName)) R.color.road_type_a_background_nl else R.color.road_type_n_background_nl))
                gd.cornerRadius = ColorUtils.dpToPx(activity, 8).toFloat()

                // Text is white on type A roads and black on the rest.
                ColorUtils.applyTextColor(holder.roadTextView, if (isTypeA(roadName)) Color.WHITE else Color.BLACK)

                holder.roadTextView
                        .background = gd

                holder.roadTextView.text = roadName
                // The listener is reset on every bind so a recycled row carries the road name it
                // now shows.
                holder.itemView.setOnClickListener(StepClickListener(holder, roadName))

            }
        }

    }

    inner class SelectRoadViewHolder (parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_road_picker, parent, false)) {

        val roadTextView = itemView.findViewById<View>(R.id.roadTextView) as TextView
        /**
         * Exposes the enclosing fragment to Java callers as a plain field.
         */
        @JvmField val fragment = this@ReportSpeedTrapNLStep1Fragment

    }

    inner class SelectRoadTitleViewHolder (parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_report_title, parent, false)) {

        init {
            (itemView as TextView).setText(R.string.report_speed_trap_question_road)
        }

    }

    fun selectRoad(road: String) {
        // Requires the host to be a ReportSpeedTrapActivity; any other host makes this cast throw.
        val activity = activity as ReportSpeedTrapActivity
        activity.selectedRoad = road
        // selectedRoad is set before the runnable is posted and before step 2 is added.
        activity.runOnUiThread(ReportSpeedTrapActivity.OnRoadSelectedRunnable(activity))
        activity.addFragment(ReportSpeedTrapNLStep2Fragment())

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val activity = activity as ReportSpeedTrapActivity
        // Clears the active flag and speed each time the view is created.
        activity.setSpeedTrapActive(null)
        activity.setSpeedTrapSpeed(null)

        val root = inflater.inflate(R.layout.fragment_report_speed_trap_nl_manual_step1, container, false)
        val holderLayout = root.findViewById<View>(R.id.autoCompleteHolder) as View
        val autoCompleteTextView = root.findViewById<View>(R.id.roadAutoComplete) as AutoCompleteTextView

        val context = activity
        if (context != null) {
            // With no loaded list the dropdown gets an empty adapter and suggests nothing.
            val namesList = allRoadsList?.names ?: emptyList<String>()
            val adapter =
                    ArrayAdapter<String>(
                            context,
                            R.layout.dropdown_item_1line,
                            namesList)
            autoCompleteTextView.setAdapter(adapter)
        }

        autoCompleteTextView.setOnItemClickListener { parent, view, position, id ->
            val selected = autoCompleteTextView.adapter.getItem(position).toString()
            val adapter = selectRoadList?.adapter as SelectRoadAdapter

            // The index plus one turns a list index into an adapter position; for example, a road
            // at index 4 is at grid position 5.
            val substitute_position = adapter.roadNames.indexOf(selected) + 1 //+1 due to ROW with title
            if (substitute_position >= 0) {
                val mLayoutManager = selectRoadList?.layoutManager as GridLayoutManager
                // Scrolls so the chosen row sits 40dp below the top of the grid.
                val px = ColorUtils.dpToPx(this@ReportSpeedTrapNLStep1Fragment.activity, 40)
                mLayoutManager.scrollToPositionWithOffset(substitute_position, px)
                selectRoad(selected)
            }
        }

        roadAutoComplete = autoCompleteTextView

        val selectRoadList = root.findViewById<View>(R.id.selectRoadList) as RecyclerView
        selectRoadList.layoutManager = GridLayoutManager(activity, 3)
        selectRoadList.adapter = roadAdapter
        this.selectRoadList = selectRoadList

        val mLayoutManager = selectRoadList.layoutManager
        (mLayoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) 3 else 1
            }
        }


        // Needs onAttach to have loaded the list; throws if it is null.
        roadAdapter.roadNames = allRoadsList!!.names

        return root
    }

    override fun onPause() {
        super.onPause()
        (activity as ReportSpeedTrapActivity).setSpeedTrapActive(false)

        val activity = activity as ReportSpeedTrapActivity
        // Passing false with no listener switches the speed trap button off.
        activity.runOnUiThread(SpeedTrapButtonTask(activity, false, null))
    }

    override fun onResume() {
        super.onResume()

        val activity = activity as ReportSpeedTrapActivity

        activity.setSpeedTrapActive(true)

        // The autocomplete field is revealed, focused and given the soft keyboard when the button
        // is tapped.
        val clickListener = View.OnClickListener {
            roadAutoComplete?.visibility = View.VISIBLE
            roadAutoComplete?.requestFocus()
            val imm = this@ReportSpeedTrapNLStep1Fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(roadAutoComplete, 0)
        }

        activity.runOnUiThread(SpeedTrapButtonTask(activity, true, clickListener))


    }


}
