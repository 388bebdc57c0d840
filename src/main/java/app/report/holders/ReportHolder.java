/*
 * Base view holder for report details: the constructor inflates the given layout and looks up the
 * title, content, summary, share and close views that subclasses fill in. Callers use one of the
 * two bind methods, which may wire the share button and then delegate to the subclass's
 * bindReport.
 */
package app.report.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import app.report.rating.ReportSource;

import nl.talririx.fmcore.data.model.reports.BaseReport;

abstract public class ReportHolder<T extends BaseReport> extends RecyclerView.ViewHolder {
    public final TextView summaryView;
    public final TextView titleView;
    public final TextView contentView;
    public final Button shareButton;
    public final View closeButton;
    /**
     * Source value that subclasses pass to the verify sheet; callers can change it before binding.
     */
    public ReportSource detailsMode = ReportSource.DETAILS;

    public ReportHolder(final ViewGroup parent, int layoutResId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        // These use the platform android.R ids, so the layout passed in must declare them for the
        // lookups to find views.
        this.titleView = itemView.findViewById(android.R.id.title);
        this.contentView = itemView.findViewById(android.R.id.content);
        this.summaryView = itemView.findViewById(android.R.id.summary);
        this.shareButton = itemView.findViewById(R.id.shareReport);
        Button verifyButton = itemView.findViewById(R.id.verifyReport);
        View shareReportContainer = itemView.findViewById(R.id.shareReportContainer);
        this.closeButton = itemView.findViewById(android.R.id.closeButton);
    }

    public void bind(final T baseReport,
                     final View.OnClickListener onShareClickListener) {
        // Layouts without the shareReport id leave the button null, and the listener is then not
        // set.
        if (shareButton != null) {
            shareButton.setOnClickListener(onShareClickListener);
        }

        bindReport(baseReport);
    }

    public abstract void bindReport(T baseReport);

    /** Binds the report when the caller wires the share button itself. */
    public void bind(final T baseReport) {
        bindReport(baseReport);
    }
}
