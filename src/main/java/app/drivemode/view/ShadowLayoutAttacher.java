/*
 * One-shot global-layout listener that builds the shadow behind a ShadowLayout once sizes are
 * known. It resizes the layout from its grandparent's size minus the parent's margins. It then
 * inserts, as the parent's first child, a wrapper holding a box the size of the measured layout
 * with the shadow drawable as background. The wrapper is shifted by the shadow radius and offset,
 * and the parent's size is pinned to the layout's size. The parent must be a ViewGroup with a
 * ViewGroup parent, or the casts throw.
 */
package app.drivemode.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import nl.talririx.views.ShadowLayout;

public class ShadowLayoutAttacher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ShadowLayout layout;

    public ShadowLayoutAttacher(final ShadowLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first because the setLayoutParams and addView calls below
        // request new layout passes, which would otherwise call it again.
        layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (layout.shadowCentered) {
            layout.setBackgroundColor(Color.GREEN);
        }

        final ViewGroup layoutParentLevel1 = (ViewGroup) layout.getParent();
        final ViewGroup layoutParentLevel2 = (ViewGroup) layout.getParent().getParent();

        // Parent params of any other type leave both extras at 0. For example, margins of 16 + 16
        // give 32, so a 1080-wide grandparent with shadowEnabled makes the layout 1048 wide.
        int extraHorizontalPadding = 0;
        int extraVerticalPadding = 0;

        // Determine the extra space occupied by the parent's margins
        if (layoutParentLevel1.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            final RelativeLayout.LayoutParams marginLayout1Params = (RelativeLayout.LayoutParams) layoutParentLevel1.getLayoutParams();
            extraHorizontalPadding = marginLayout1Params.leftMargin + marginLayout1Params.rightMargin;
            extraVerticalPadding = marginLayout1Params.topMargin + marginLayout1Params.bottomMargin;
        } else if (layoutParentLevel1.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            final LinearLayout.LayoutParams marginLayout1Params = (LinearLayout.LayoutParams) layoutParentLevel1.getLayoutParams();
            extraHorizontalPadding = marginLayout1Params.leftMargin + marginLayout1Params.rightMargin;
            extraVerticalPadding = marginLayout1Params.topMargin + marginLayout1Params.bottomMargin;
        } else if (layoutParentLevel1.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            final FrameLayout.LayoutParams marginLayout1Params = (FrameLayout.LayoutParams) layoutParentLevel1.getLayoutParams();
            extraHorizontalPadding = marginLayout1Params.leftMargin + marginLayout1Params.rightMargin;
            extraVerticalPadding = marginLayout1Params.topMargin + marginLayout1Params.bottomMargin;
        }

        // Change the size
        layout.setLayoutParams(new RelativeLayout.LayoutParams(layout.shadowEnabled ? layoutParentLevel2.getWidth() - extraHorizontalPadding : layout.getWidth(), layout.shadowAbove ? layoutParentLevel2.getHeight() - extraVerticalPadding : layout.getHeight()));
        // measure(0, 0) passes UNSPECIFIED specs, so the measured size is the layout's own wanted
        // size with no parent limit. These measured values size the backing box below.
        layout.measure(0, 0);

        final RelativeLayout rl = new RelativeLayout(layout.getContext());
        final RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.setLayoutParams(rlParams);

        // The backing box draws the shadow drawable as its background.
        final RelativeLayout targetLayout = new RelativeLayout(layout.getContext());
        targetLayout.setLayoutParams(new RelativeLayout.LayoutParams(layout.getMeasuredWidth(), layout.getMeasuredHeight()));
        // When shadowCentered is set, the red color set next replaces this drawable, just as the
        // green color above replaced the layout's background.
        targetLayout.setBackground(layout.shadowDrawable);
        if (layout.shadowCentered) {
            targetLayout.setBackgroundColor(Color.RED);
        }

        rl.addView(targetLayout);

        // Index 0 places the wrapper first among the parent's children, so in the default drawing
        // order it is drawn beneath the others.
        layoutParentLevel1.addView(rl, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));


        // Set the size of the target layout
        final View targetRelativeLayout = rl.getChildAt(0);
        targetRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(layout.getMeasuredWidth(), layout.getMeasuredHeight()));

        // Also set the position
        rl.measure(0, 0);
        // Centers the wrapper on the layout and then shifts it. If the wrapper measures 120 and
        // the layout 100, X becomes -(20 / 2) + shadowRadius = -10 + shadowRadius. Y is computed
        // the same way from the heights and shadowOffset, using integer division.
        rl.setX(-((rl.getMeasuredWidth() - layout.getMeasuredWidth()) / 2) + layout.shadowRadius);
        rl.setY(-((rl.getMeasuredHeight() - layout.getMeasuredHeight()) / 2) + layout.shadowOffset);

        // Reset the size of the parent layout
        if (layoutParentLevel1.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams parentLayoutParams = (RelativeLayout.LayoutParams) layoutParentLevel1.getLayoutParams();
            // getWidth and getHeight still return the size from the layout pass that fired this
            // callback, because the new params set above have not been laid out yet.
            parentLayoutParams.width = layout.getWidth();
            parentLayoutParams.height = layout.getHeight();
            layoutParentLevel1.setLayoutParams(parentLayoutParams);
        } else if (layoutParentLevel1.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams parentLayoutParams = (LinearLayout.LayoutParams) layoutParentLevel1.getLayoutParams();
            parentLayoutParams.width = layout.getWidth();
            parentLayoutParams.height = layout.getHeight();
            layoutParentLevel1.setLayoutParams(parentLayoutParams);
        } else if (layoutParentLevel1.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams parentLayoutParams = (FrameLayout.LayoutParams) layoutParentLevel1.getLayoutParams();
            parentLayoutParams.width = layout.getWidth();
            parentLayoutParams.height = layout.getHeight();
            layoutParentLevel1.setLayoutParams(parentLayoutParams);
        }
    }
}
