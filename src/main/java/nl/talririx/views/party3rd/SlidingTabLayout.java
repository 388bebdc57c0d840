/*
 * Hosts a single SlidingTabStrip inside a horizontally scrolling container, built with the tab
 * padding and the selected-tab colour read from resources. The strip is stretched to fill the
 * viewport and the scroll bar is hidden.
 */
package nl.talririx.views.party3rd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.vtrafic.app.R;

import app.core.view.tabs.SlidingTabStrip;

public class SlidingTabLayout extends HorizontalScrollView {
    public final SlidingTabStrip tabStrip;
    public int tabPadding = 4;
    /**
     * Field initialisers run after the superclass constructor returns, so resources are available
     * here and this value is already set when the strip is built below.
     */
    public int selectedColor = getResources().getColor(R.color.tab_selected);


    public SlidingTabLayout(final Context context, final AttributeSet attrs) {

        this(context, attrs, 0);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    public SlidingTabLayout(final Context context, final AttributeSet attrs,
                            final int defStyle) {

        super(context, attrs, defStyle);

        final int TAB_VIEW_TEXT_COLOR = Color.parseColor("#8997a2");

        final int TAB_VIEW_TEXT_COLOR_SELECTED = getResources().getColor(
                R.color.tab_selected);

        final float TAB_VIEW_TEXT_SIZE_SP = getResources().getDimension(
                R.dimen.reports_overview_tabs_textsize);

        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        final float density = getResources().getDisplayMetrics().density;
        tabStrip = new SlidingTabStrip(context, tabPadding, selectedColor);
        addView(tabStrip, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every touch is reported as consumed and the superclass handler is not called, so finger
        // drags do not scroll this view itself.
        return true;
    }

}
