/*
 * Binds a report list item to a caller-chosen layout and keeps the last bound report, so
 * subclasses in bindItem can tell whether the report changed since the previous bind; each bind
 * also replaces the click listener that opens the report details, skipping CitsLaneClosed reports.
 */
package app.report.compact.holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.list.base.BaseViewHolder;

import java.util.Collections;
import java.util.HashSet;

import nl.talririx.controllers.activities.report.ReportDetailsActivity;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed;
import nl.talririx.models.listitems.reports.BaseReportListItem;

public abstract class BaseReportViewHolder<T extends BaseReportListItem> extends BaseViewHolder<T> {

    public BaseReport currentReport;

    public BaseReportViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        Collections.synchronizedSet(new HashSet<>());
    }

    @Override
    public void bind(T item) {

        // equals is called on the item's report, so it must not be null; on the first bind
        // currentReport is null, so a non-null report gives true.
        boolean newReport = !item.getReport().equals(currentReport);
        currentReport = item.getReport();
        // Replaced on every bind and captures this item, so a click always opens the report bound
        // last.
        itemView.setOnClickListener(view -> {
            if (item.getReport() instanceof CitsLaneClosed){
                return;
            }
            ReportDetailsActivity.start(getContext(), item.getReport());
        });

        bindItem(item, newReport);
    }


    /**
     * isNewReport is false when an equal report is bound again, which lets subclasses skip work
     * for an unchanged report.
     */
    public abstract void bindItem(T item, boolean isNewReport);

}
