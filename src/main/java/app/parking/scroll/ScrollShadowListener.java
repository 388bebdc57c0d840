/*
 * Scroll listener that sets the shadow bar's position to 1 or 0 on every scroll event, depending
 * on whether ColorUtils.isScrollable reports the stored RecyclerView as scrollable.
 */
package app.parking.scroll;

import androidx.recyclerview.widget.RecyclerView;

import app.alerts.ColorUtils;

import nl.talririx.views.ShadowBarLayout;

public class ScrollShadowListener extends RecyclerView.OnScrollListener {
    public RecyclerView    recyclerView;
    public ShadowBarLayout shadowBar;

    public ScrollShadowListener(RecyclerView recyclerView, ShadowBarLayout shadowBarLayout) {
        this.recyclerView = recyclerView;
        this.shadowBar = shadowBarLayout;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Only the stored list is checked for null. The view passed in is not used.
        if (this.recyclerView != null) {
            this.shadowBar.applyPosition(ColorUtils.isScrollable(this.recyclerView) ? 1 : 0);
        }
    }
}
