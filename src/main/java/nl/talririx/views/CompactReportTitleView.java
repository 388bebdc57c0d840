package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;

import com.vtrafic.app.R;

/**
 * Title row of a compact report in the traffic lists: the dashboard title row's views, in a layout
 * without the distance text.
 */
public class CompactReportTitleView extends CompactReportDashboardTitleView {

    public CompactReportTitleView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_compact_report_title);
    }
}
