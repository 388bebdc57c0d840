/*
 * Runs the action of a recent-list header each time the attached view is clicked.
 */
package recentheader;

import android.view.View;

import nl.talririx.models.listitems.recentclear.RecentListHeader;

public final class RecentHeaderClickListener implements View.OnClickListener {
    /**
     * The header is read at click time, so its action is fetched anew on every click.
     */
    public final RecentListHeader header;

    @Override
    public final void onClick(View view) {
        this.header.getAction().run();
    }

    public RecentHeaderClickListener(RecentListHeader recentListHeader) {
        this.header = recentListHeader;
    }
}
