/*
 * Holds a home-list row for one report type, with a coloured icon and a separate max-speed icon.
 * bind shows exactly one of the two icons, sets the title from the type's string resource, and
 * sends clicks with the bound item to the holder's clickListener.
 */
package reporthome;

import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;

import com.vtrafic.app.R;

import nl.talririx.fmcore.models.enums.ReportType;
import nl.talririx.models.listitems.reporthome.ReportHomeListItem;

public class ReportHomeViewHolder extends BaseViewHolder {
    /**
     * Field initializers run after the super constructor has set itemView, so these lookups see
     * the inflated layout.
     */
    public final ImageView iconView = (ImageView) itemView.findViewById(R.id.img_icon);
    public final ImageView maxSpeedIconView = (ImageView) itemView.findViewById(R.id.img_icon_maxspeed);
    public final TextView titleView = (TextView) itemView.findViewById(R.id.txt_title);

    public ReportHomeViewHolder(ViewGroup parent) {
        super(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_report_home, parent, false));
    }

    @Override
    public void bind(ListItem listItem) {
        ReportHomeListItem reportHomeListItem = (ReportHomeListItem) listItem;
        // Max-speed reports get their own icon view.
        if (reportHomeListItem.getReportType().equals(ReportType.MAX_SPEED)) {
            this.iconView.setVisibility(View.GONE);
            this.maxSpeedIconView.setVisibility(View.VISIBLE);
        } else {
            this.iconView.setVisibility(View.VISIBLE);
            this.maxSpeedIconView.setVisibility(View.GONE);
            // The colour resource is resolved against the holder's context before being used as
            // the icon background.
            this.iconView.setBackgroundColor(ContextCompat.getColor(getContext(), reportHomeListItem.getReportType().getColorRes()));
            this.iconView.setImageResource(reportHomeListItem.getReportType().getIconRes());
        }
        this.titleView.setText(reportHomeListItem.getReportType().getStringRes());
        // The lambda captures this bind's item, so rebinding a reused row reports the new item on
        // click.
        this.itemView.setOnClickListener(view -> clickListener.onListItemClicked(reportHomeListItem));
    }
}
