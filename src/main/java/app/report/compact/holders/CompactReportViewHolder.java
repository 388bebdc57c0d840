package app.report.compact.holders;

import android.view.ViewGroup;

/**
 * The compact row of an average-speed check (view type 53): the base compact layout and binding,
 * which show its title, road and progress along the section.
 */
public final class CompactReportViewHolder extends BaseCompactReportViewHolder {
    public CompactReportViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
