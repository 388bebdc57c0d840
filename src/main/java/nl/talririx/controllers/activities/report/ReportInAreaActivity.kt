/*
 * Shows a confirmation screen for reporting a road hazard and returns the report to the calling
 * activity as its result. onCreate reads the report type, location and optional road name from the
 * launching intent and fills the views. onStart starts the send button with sendReport as its
 * callback and, when no road name was supplied, looks one up in the background. sendReport packs
 * location, road and bearing into the result intent and finishes, reached from a tap or from the
 * button's callback; onStop stops the button again.
 */
package nl.talririx.controllers.activities.report

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.log.logError
import app.report.popup.AddressLookupRunnable
import app.state.LocationHistory
import com.vtrafic.app.R
import nl.talririx.controllers.activities.base.BaseActivity
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.fmcore.views.ProgressButton
import org.jetbrains.anko.doAsync
import java.io.IOException

class ReportInAreaActivity : BaseActivity()
{
    var sendButton : ProgressButton? = null
    var currentRoad : String? = null
    var location : Location? = null

    // 0 closes the screen, 1 sends the report
    private class ClickListener(val action: Int, val activity : ReportInAreaActivity) : View.OnClickListener {
        override fun onClick(view : View?) = when (action) {
            0 -> activity.finish()
            1 -> activity.sendReport()
            else -> throw NullPointerException()
        }
    }

    fun sendReport()
    {
        val intent = Intent()
        ReportActivity.prepareResult()
        intent.putExtra("reportLocation", location)
        // The road extra is added only when currentRoad is non-null.
        currentRoad?.let {
            intent.putExtra("reportRoad", it)
        }
        // The bearing is truncated toward zero, so 271.8 becomes 271.
        intent.putExtra("reportBearing1", location!!.bearing.toInt())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState : Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_area)

        val reportType = ReportType.loadFromIntent(intent)
        location = intent?.getParcelableExtra<Location>("location")

        findViewById<View>(R.id.goBack).setOnClickListener(ClickListener(0, this))
        findViewById<TextView>(R.id.reportTypeLabel).setText(reportType.stringRes)
        // Only these three report types have a title text; every other type gets an empty title.
        findViewById<TextView>(R.id.title).text = when (reportType) {
            ReportType.SKIDDING_DRIVER -> getString(R.string.report_area_skidding)
            ReportType.BAD_ROAD        -> getString(R.string.report_area_bad_road)
            ReportType.GHOST_DRIVER    -> getString(R.string.report_area_ghost_driver)
            else                       -> ""
        }
        currentRoad = intent?.getStringExtra("currentRoad")
        val label = findViewById<TextView>(R.id.content)
        currentRoad?.let {
            label.text = it
        }
        findViewById<ImageView>(R.id.icon).setImageResource(reportType.iconRes)
        sendButton = (findViewById<ProgressButton>(R.id.sendButton)).apply {
            duration = ReportInAreaActivity.squawkTimeout
            setOnClickListener(ClickListener(1, this@ReportInAreaActivity))
        }
    }

    companion object
    {
        // Given to the send button as its duration in onCreate.
        const val squawkTimeout : Long = 10000
    }

    override fun onStart()
    {
        super.onStart()
        // The lookup runs only when the intent carried no road name. It uses
        // LocationHistory.lastLocation rather than the location extra and asks for at most three
        // addresses off the main thread, since Geocoder blocks. It then hands them to
        // AddressLookupRunnable on the UI thread. An IOException is only logged.
        if (currentRoad == null) doAsync {
            try
            {
                LocationHistory.lastLocation?.let { loc ->
                    Geocoder(this@ReportInAreaActivity).getFromLocation(loc.latitude, loc.longitude, 3).let { add ->
                        runOnUiThread(AddressLookupRunnable(this@ReportInAreaActivity, add))
                    }
                }
            }
            catch (e : IOException)
            {
                logError("Exception getting current road: $e")
            }
        }
        sendButton?.start {
            sendReport()
        }
    }

    override fun onStop()
    {
        super.onStop()
        // Stops the button started in onStart each time the screen leaves view.
        sendButton?.stop()
    }
}
