/*
 * Binds a title row of the report list by inflating list_item_title_report and writing the item's
 * title into its reportTitle text view.
 */
package app.report.compact.holders;

import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.reports.TitleReportListItem;


public final class TitleReportViewHolder extends BaseViewHolder {
    public TitleReportViewHolder(ViewGroup viewGroup) {
        super(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_title_report, viewGroup, false));
    }

    @Override
    public void bind(ListItem listItem) {
        TitleReportListItem titleReportListItem = (TitleReportListItem) listItem;
        View itemView = this.itemView;
        // The view is looked up on every bind rather than kept in a field, as the other header
        // holders do.
        NightmodeTextView nightmodeTextView = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.reportTitle);
        nightmodeTextView.setText(titleReportListItem.getTitle());
    }
}
