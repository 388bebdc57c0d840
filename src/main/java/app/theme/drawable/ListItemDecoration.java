/*
 * RecyclerView decoration that reserves space above every item after the first and draws the
 * list_divider drawable into that gap. getItemOffsets sizes the gap from the drawable's intrinsic
 * height, and onDraw walks the visible children to paint it; skipNextDivider, set from outside,
 * makes onDraw pass over one child.
 */
package app.theme.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

public class ListItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;
    // When set, the next divider is skipped once
    public boolean skipNextDivider = false;

    public ListItemDecoration(Context context) {
        this.divider = context.getResources().getDrawable(R.drawable.list_divider);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Offsets are reset to zero first, so the item at adapter position 0 and a view with no
        // position (-1) get no gap.
        rect.set(0, 0, 0, 0);
        if (recyclerView.getChildPosition(view) < 1) {
            return;
        }
        // Only the top gets space; for example, a 2px divider pushes each later item down by 2px.
        rect.top = this.divider.getIntrinsicHeight();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int paddingLeft = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int intrinsicHeight = this.divider.getIntrinsicHeight();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The flag is cleared when it is used, so the child at index 0 of this draw pass loses
            // its divider and later passes draw normally again.
            if (this.skipNextDivider) {
                this.skipNextDivider = false;
            } else {
                View child = recyclerView.getLayoutManager().getChildAt(i);
                if (recyclerView.getChildPosition(child) < 1) {
                    continue;
                }
                // The divider fills the space reserved above the child, between the left and right
                // padding, ending at the child's top minus its top margin.
                int top = child.getTop() - ((ViewGroup.MarginLayoutParams) ((RecyclerView.LayoutParams) child.getLayoutParams())).topMargin - intrinsicHeight;
                // Example: intrinsic height 2, child top 100 and top margin 0 give bounds from 98
                // to 100.
                this.divider.setBounds(paddingLeft, top, width, intrinsicHeight + top);
                this.divider.draw(canvas);
            }
        }
    }
}
