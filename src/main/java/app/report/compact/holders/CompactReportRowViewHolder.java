package app.report.compact.holders;

import android.view.ViewGroup;

/**
 * The compact row of a traffic jam (view type 59): the base compact layout and binding, which show
 * its title, road, delay and progress along the jam.
 */
public final class CompactReportRowViewHolder extends BaseCompactReportViewHolder {
    public CompactReportRowViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
