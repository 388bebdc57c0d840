package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vtrafic.app.R;

import nl.talririx.fmcore.views.RoadView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/**
 * Title row of a compact report on the dashboard, with the distance to the report: the views of its layout
 * for {@link BaseCompactReportTitleView#configureView}.
 */
public class CompactReportDashboardTitleView extends BaseCompactReportTitleView {

    public CompactReportDashboardTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.view_compact_report_dashboard_title);
    }

    /** With another layout of the same views (CompactReportTitleView's has no distance text). */
    public CompactReportDashboardTitleView(Context context, AttributeSet attrs, int layoutRes) {
        super(context, attrs, layoutRes);
    }

    @Override
    public NightmodeTextView getReportTitleTextView() {
        return (NightmodeTextView) findViewById(R.id.reportTitleText);
    }

    @Override
    public CircleBackgroundImageView getReportTitleIconView() {
        return (CircleBackgroundImageView) findViewById(R.id.reportTitleIcon);
    }

    @Override
    public DistanceTextView getReportTitleDistanceTextView() {
        // null where the layout has no distance text, which configureView allows
        return (DistanceTextView) findViewById(R.id.reportTitleDistanceText);
    }

    @Override
    public HmpView getReportTitleHmpViewTextView() {
        return (HmpView) findViewById(R.id.reportTitleHmpView);
    }

    @Override
    public RoadView getReportTitleRoadViewTextView() {
        return (RoadView) findViewById(R.id.reportTitleRoadView);
    }

    @Override
    public LinearLayout getReportTitleRoadAndHmpContainer() {
        return (LinearLayout) findViewById(R.id.reportTitleRoadAndHmpContainer);
    }
}
