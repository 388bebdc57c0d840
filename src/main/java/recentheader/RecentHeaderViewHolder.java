/*
 * Holds the header row of the recent list, with a title and a clear button. The constructor
 * inflates list_item_recent_header and looks up both text views once. bind sets the title from the
 * header's string resource and gives the clear button a RecentHeaderClickListener for that header.
 */
package recentheader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;

import com.vtrafic.app.R;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.models.listitems.recentclear.RecentListHeader;

public final class RecentHeaderViewHolder extends BaseViewHolder {
    public final TextView clearButton;
    public final TextView titleView;


    public RecentHeaderViewHolder(ViewGroup parent) {
        super((LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.list_item_recent_header, parent, false)));
        View findViewById = this.itemView.findViewById(R.id.recentListHeaderTitle);
        // Throws at construction if the layout lacks this id, so bind can use the fields without
        // checks.
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.recentListHeaderTitle)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.recentListHeaderClearButton);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.…entListHeaderClearButton)");
        this.clearButton = (TextView) findViewById2;
    }

    @Override
    public void bind(ListItem listItem) {
        RecentListHeader recentListHeader = (RecentListHeader) listItem;
        // A null item always throws before any view is touched.
        if (recentListHeader == null) {
            Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }
        this.titleView.setText(recentListHeader.getTitleStringRes());
        // A new listener replaces the previous one on each bind, so a reused row runs the current
        // header's action.
        this.clearButton.setOnClickListener(new RecentHeaderClickListener(recentListHeader));
    }
}
