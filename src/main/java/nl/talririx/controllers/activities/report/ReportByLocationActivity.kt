package nl.talririx.controllers.activities.report

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.vtrafic.app.R
import nl.talririx.controllers.activities.base.BaseActivity
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.fmcore.views.ProgressButton
import org.jetbrains.anko.doAsync

/**
 * Based on the type that has been picked by the previous activity,
 * collect/determine information about the report, such as location, street name,
 * directions and affected lanes, and return it to the calling activity.
 */
class ReportByLocationActivity : BaseActivity() {

    /** The location of the report, if known */
    var location: Location? = null

    /** The road name of the report, if known */
    var currentRoad: String? = null

    /** The view for sending the report */
    var sendButton: ProgressButton? = null

    /** The selected direction (radio group). 0,1: single direction, 2: both directions */
    var direction = 0

    /** The selected number of lanes that are affected (radio group). 0: unknown amount */
    var affectedLanes = 0

    /**
     * Callback method for when the report is sent. The report data will be packed
     * and returned to the calling activity.
     */
    fun sendReport() {
        val intent = Intent()
        // Put even when null, so the caller gets a null location extra.
        intent.putExtra("reportLocation", location)
        // The road extra is left out entirely when empty, so the receiver sees absent rather than
        // blank.
        if (!TextUtils.isEmpty(currentRoad)) {
            intent.putExtra("reportRoad", currentRoad)
        }
        /* 0: unknown amount, 1: one lane closed, 2: two lanes closed, ... */
        intent.putExtra("reportAffectedLanes", affectedLanes)

        /* Add 1 or 2 headings for the update */
        location?.let { loc ->
            if (loc.hasBearing()) {
                val bearing1 = loc.bearing.toInt()
                var bearing2 = (loc.bearing + 180).toInt()
                // Bearing is in [0, 360), so adding 180 can reach or pass 360 and is wrapped back; for
                // example, 270.5 gives 450, which becomes 90.
                if (bearing2 >= 360) {
                    bearing2 -= 360
                }

                // 0 reports the current heading, 1 the reverse, and 2 both; any other value adds
                // no bearing.
                when (direction) {
                    0 -> intent.putExtra("reportBearing1", bearing1)
                    1 -> intent.putExtra("reportBearing1", bearing2)
                    2 -> {
                        intent.putExtra("reportBearing1", bearing1)
                        intent.putExtra("reportBearing2", bearing2)
                    }
                }
            }

        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_report_location)

        /* Load intent values */
        intent?.let {
            location = it.getParcelableExtra("location")
        }
        intent?.let {
            currentRoad = it.getStringExtra("currentRoad")
        }

        /* Setup road name text */
        findViewById<TextView>(R.id.reportRoadName).apply {
            currentRoad?.let {
                text = it
            } ?: {
                visibility = View.GONE
            }()
        }

        /* Set the correct type */
        val reportType = ReportType.loadFromIntent(intent)
        findViewById<TextView>(R.id.reportTypeName).apply {
            setText(reportType.stringRes)
        }

        /* Setup Direction radio group */
        val directionGroup = findViewById<RadioGroup>(R.id.reportDirection).apply {
            setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.currentDirection -> direction = 0
                    R.id.otherDirection -> direction = 1
                    R.id.bothDirections -> direction = 2
                }
                sendButton?.stop()
            }
        }

        /* For a stationary vehicle report, don't allow both directions */
        if (reportType == ReportType.STATIONARY_VEHICLE) {
            // Two visible buttons then share the full row width instead of leaving room for the
            // hidden one.
            directionGroup.weightSum = 2f
        }
        findViewById<RadioButton>(R.id.bothDirections).apply {
            if (reportType == ReportType.STATIONARY_VEHICLE) {
                visibility = View.GONE
            }
        }

        /* Setup the Lanes radio group */
        findViewById<RadioGroup>(R.id.reportLanes).apply {
            setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.noLane -> affectedLanes = 0
                    R.id.oneLane -> affectedLanes = 1
                    R.id.twoLanes -> affectedLanes = 2
                    R.id.threeLanes -> affectedLanes = 3
                    R.id.entireRoad -> affectedLanes = 4
                }
                sendButton?.stop()
            }
        }

        /* Setup the done button and the back button */
        sendButton = findViewById<ProgressButton>(R.id.sendButton).apply {
            // Timing value handed to ProgressButton for its progress run.
            duration = 10000
            setOnClickListener {
                sendReport()
            }
        }
        findViewById<View>(R.id.goBack).setOnClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // The lookup repeats on every start until a non-empty road name is known.
        if (TextUtils.isEmpty(currentRoad)) {
            doAsync {
                // This runs off the UI thread; the view is only touched inside runOnUiThread
                // below.
                currentRoad = app.utils.AppUtils.getRoadName(Geocoder(this@ReportByLocationActivity), location!!.latitude, location!!.longitude)
                runOnUiThread {
                    /* Show the looked-up road name */
                    findViewById<TextView>(R.id.reportRoadName).apply {
                        currentRoad?.let {
                            text = it
                            visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        /* (Re-set) progress state for the button */
        sendButton?.start { sendReport() }
    }

    override fun onStop() {
        super.onStop()

        /* (Re-set) progress state for the button */
        sendButton?.stop()
    }
}
