/*
 * Fills a hotspot report row. The title is the hotspot label plus the road, the city goes in the
 * summary and the content view is hidden. A count line appears only for a real count.
 */
package app.report.holders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vtrafic.app.R
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.PoliceHotspot

class PoliceHotspotViewHolder(parent: ViewGroup) : ReportHolder<BaseReport>(parent, R.layout.view_details_hotspot) {

    override fun bindReport(report: BaseReport) {

        report as PoliceHotspot

        val text = itemView.findViewById<View>(android.R.id.message) as TextView

        titleView.text = itemView.context.getString(R.string.common_hotspot) + " - " + report.road
        contentView.visibility = View.GONE
        summaryView.text = report.city

        // A null or zero count keeps the count line hidden; any other value shows it.
        var visibility = View.GONE
        if (report.count != null) {
            if (report.count != 0) {
                visibility = View.VISIBLE
            }
        }

        text.visibility = visibility
        text.text = itemView.context.getString(R.string.hotspot_count_description, report.count)

    }
}
