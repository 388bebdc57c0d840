/*
 * Compact report holder that adds nothing to its base class's binding.
 */
package app.report.compact.holders;

import android.view.ViewGroup;

public final class PlaceholderCompactViewHolder extends BaseCompactReportViewHolder {
    public PlaceholderCompactViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
