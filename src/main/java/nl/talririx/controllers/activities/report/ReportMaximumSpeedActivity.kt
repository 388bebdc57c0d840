/*
 * Presents one title row and eleven speed choices (30 to 130 in steps of 10) in a grid, and
 * returns the chosen speed to the caller together with the location passed in. The selectedSpeed
 * field is the shared state. When it is null, binding fades every speed cell in. When it is set,
 * binding fades the cells out and hides the matching one. Back with a selection clears it, rebinds
 * the list and slides the list and overlay back, and back without one leaves the screen. The back
 * and send handlers dereference the list and overlay with !!, so they rely on onCreate having run
 * first.
 */
package nl.talririx.controllers.activities.report

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vtrafic.app.R

import app.alerts.ColorUtils
import app.report.popup.SpeedLimitClickListener
import app.state.DirectionState

import nl.talririx.controllers.activities.base.BaseActivity
import nl.talririx.fmcore.views.ProgressButton

class ReportMaximumSpeedActivity : BaseActivity() {

    var currentRoad: String? = null

    var selectedMaxSpeedText: TextView? = null
    var maximumSpeedRecyclerView: RecyclerView? = null
    var maxSpeedSelectedOverlay: RelativeLayout? = null
    var sendButton: ProgressButton? = null

    /**
     * Read from the "location" extra in onCreate and possibly null, in which case the bearing
     * extra sent back is null as well.
     */
    var location: Location? = null
    /**
     * Null means no option is chosen; the adapter and onBackPressed branch on it, and sendMaxSpeed
     * returns it as "reportMaxSpeed".
     */
    var selectedSpeed: Int? = null

    /**
     * Holds a title text which displays the item title
     */
    class TitleViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_report_title, parent, false))

    /**
     * Holds a maximum speed option drawn inside a circle
     */
    inner class MaximumSpeedViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_max_speed, parent, false)) {
        val speedText = itemView.findViewById<TextView>(R.id.maxSpeedText)
        /**
         * Lets code that holds only the view holder, such as the click listener it is given, reach
         * the enclosing activity.
         */
        val activity: ReportMaximumSpeedActivity get() = this@ReportMaximumSpeedActivity

        /**
         * Runs once per created holder, so a recycled cell keeps its ring: a 2 dp stroke in the
         * max-speed colour with no fill.
         */
        init {
            val circle = itemView.findViewById<View>(R.id.circleBackground)
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.OVAL
            drawable.setStroke(ColorUtils.dpToPx(this@ReportMaximumSpeedActivity, 2), itemView.context.resources.getColor(R.color.report_type_max_speed))
            circle.background = drawable
        }
    }

    /**
     * Recycler view adapter for the maximum speed options.  This is the part that renders the items in the list.
     */
    inner class MaximumSpeedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Mixes one String at index 0 with Ints, so position 0 is the title and positions 1 to 11
         * are speeds 30 to 130; view type and binding both depend on each item's runtime type.
         */
        val items = listOf(getString(R.string.report_max_speed_question), 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130)

        override fun getItemCount() = items.size

        /**
         * String items map to type 0 and everything else to type 1, and onCreateViewHolder turns 0
         * back into a TitleViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            // Choose the right cell type
            return when (items[position]) {
                is String -> 0
                else -> 1
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Fill the views inside each cell.
            if (holder is TitleViewHolder) {
                (holder.itemView as TextView).text = items[position] as String
            }

            if (holder is MaximumSpeedViewHolder) {
                // This cast holds because type 1 holders are only created for Int items.
                val speed = items[position] as Int
                holder.speedText.text = speed.toString()

                // After onBackPressed clears the selection and rebinds, this branch makes a cell
                // hidden earlier visible again and animates alpha back to 1.
                if (selectedSpeed == null) {
                    // Fade in the item
                    holder.itemView.visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(holder.itemView, "alpha", holder.itemView.alpha, 1f).apply {
                        duration = 50
                        start()
                    }
                } else {
                    // Make sure the correct row disappears
                    if (selectedSpeed == speed) {
                        holder.itemView.visibility = View.GONE
                    }

                    // Fade out the item
                    ObjectAnimator.ofFloat(holder.itemView, "alpha", holder.itemView.alpha, 0f).apply {
                        startDelay = 50
                        interpolator = AccelerateInterpolator()
                        start()
                    }
                }

                // The listener is set on every bind because a holder is reused for different
                // speeds, and the speed captured here must match the current row.
                holder.itemView.setOnClickListener(SpeedLimitClickListener(holder, speed))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> TitleViewHolder(parent)
                else -> MaximumSpeedViewHolder(parent)
            }
        }

    }

    /**
     * With a selection, the first press undoes it instead of leaving; a second press reaches
     * super.onBackPressed.
     */
    override fun onBackPressed() {

        // If the user selected a speed, reverse the situation
        if (selectedSpeed != null) {
            selectedSpeed = null
            maximumSpeedRecyclerView?.adapter?.notifyDataSetChanged()

            // Move the list layout to the starting position
            ObjectAnimator.ofFloat(maximumSpeedRecyclerView!!, "translationX", maximumSpeedRecyclerView!!.translationX, 0f).apply {
                duration = 250
                start()
            }

            // Move the selected speed overlay to the correct position
            ObjectAnimator.ofFloat(maxSpeedSelectedOverlay!!, "translationX", maxSpeedSelectedOverlay!!.translationX, maximumSpeedRecyclerView!!.measuredWidth.toFloat()).apply {
                duration = 250
                start()
            }

        } else super.onBackPressed()

        // Runs in both branches, so the send button is stopped whether the selection is undone or
        // the screen is left.
        sendButton?.stop()
    }

    /**
     * Handles the back button (kind 0) and the send button (kind 1)
     */
    class ButtonClickListener(val kind: Int, val target: Any) : View.OnClickListener {
        override fun onClick(v: View) {

            when (kind) {
                0 -> {
                    (target as ReportMaximumSpeedActivity).onBackPressed()
                }

                1 -> {
                    (target as ReportMaximumSpeedActivity).sendMaxSpeed()
                }

                else -> throw NullPointerException()
            }
        }
    }

    /**
     * ReportActivity.onReportSent is called before the result is built, and the result is
     * delivered with RESULT_OK as the activity finishes.
     */
    fun sendMaxSpeed() {
        val resultIntent = Intent()

        ReportActivity.onReportSent()

        resultIntent.putExtra("reportLocation", location)
        // toInt truncates the bearing, so 87.9 degrees is sent as 87.
        resultIntent.putExtra("reportBearing1", location?.bearing?.toInt())
        resultIntent.putExtra("reportMaxSpeed", selectedSpeed)

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_maximum_speed)

        /**
         * Hook up click listeners
         */

        findViewById<View>(R.id.goBack).setOnClickListener(ButtonClickListener(0, this))

        /**
         * The overlay that displays the selected speed limit
         */
        selectedMaxSpeedText = findViewById(R.id.selectedMaxSpeedText)
        maxSpeedSelectedOverlay = findViewById(R.id.maxSpeedSelectedOverlay)

        /**
         * Read the parameters passed by the application
         */

        location = intent?.getParcelableExtra("location")
        // Taken once at creation from DirectionState.label.
        currentRoad = DirectionState.label

        /**
         * Create the send button
         */

        sendButton = findViewById<ProgressButton>(R.id.sendButton).apply {
            duration = 10000
            setOnClickListener(ButtonClickListener(1, this@ReportMaximumSpeedActivity))
        }

        /**
         * Use the limit color as a border
         */

        val background = findViewById<View>(R.id.maxSpeedBackground)
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        // The ring is 8 dp wide with a dark fill, unlike the 2 dp unfilled rings on the cells.
        drawable.setStroke(ColorUtils.dpToPx(background.context, 8), background.resources.getColor(R.color.report_type_max_speed))
        drawable.setColor(background.resources.getColor(R.color.report_background_dark))
        background.background = drawable

        /**
         * Detect when the user is in landscape mode or not and adjust span size
         */

        val isHorizontal = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Landscape uses 5 columns and portrait 3, so in portrait the 11 speeds fall into rows of
        // 3, 3, 3 and 2 beneath the title.
        val spans = if (isHorizontal) 5 else 3

        /**
         * Construct the recycler list
         */

        maximumSpeedRecyclerView = findViewById<RecyclerView>(R.id.maximumSpeedRecyclerView).apply {
            layoutManager = GridLayoutManager(context, spans).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Only position 0, the title, spans the full row width; every speed cell takes
                    // a single column.
                    override fun getSpanSize(position: Int): Int {

                        // If the current item is the first, use span count
                        if (position == 0) return spans else return 1
                    }
                }
            }
            adapter = MaximumSpeedAdapter()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the send button when the screen leaves view, matching what onBackPressed does.
        sendButton?.stop()
    }
}
