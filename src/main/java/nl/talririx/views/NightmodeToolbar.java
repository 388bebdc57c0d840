/*
 * Builds a custom toolbar from the toolbar_custom layout: a centred title between a row of left
 * icons and a row of right icons, filled from menu resources. populateMenu inflates a menu into a
 * fresh MenuBuilder for one side and makes one square icon view per item, tinted for night mode
 * from DriveSession.serviceRunning. Each icon's click goes to the fragment's onOptionsItemSelected
 * when a fragment is set, otherwise to the activity's. The per-side maps from item id to icon are
 * shared with bindClickListeners, which redirects clicks to a fragment set after populateMenu.
 */
package nl.talririx.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.state.DriveSession;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public class NightmodeToolbar extends RelativeLayout {
    public NightmodeTextView titleView;
    public LinearLayout leftIconsLayout;
    public LinearLayout rightIconsLayout;

    public MenuBuilder leftMenu;
    public MenuBuilder rightMenu;
    public Activity activity;
    public Fragment fragment;
    public MenuInflater menuInflater;
    /**
     * Pixel value of default_toolbar_height, used as each icon's width and height and as the unit
     * for the title margins.
     */
    public int toolbarHeight;

    /**
     * Keyed by menu item id; an item that reuses an id replaces the earlier entry.
     */
    public Map<Integer, ImageViewWithHoverModeAlpha> leftViews = new HashMap<>();
    public Map<Integer, ImageViewWithHoverModeAlpha> rightViews = new HashMap<>();

    public NightmodeToolbar(Context context) {
        super(context);
        initViews();
    }

    /**
     * Runs from both constructors. activity and menuInflater are set only when the context is an
     * Activity; otherwise populateMenu returns without doing anything.
     */
    public final void initViews() {
        View xmlLayout = inflate(getContext(), R.layout.toolbar_custom, this);
        NightmodeRelativeLayout iconsLayout = xmlLayout.findViewById(R.id.customToolbarViewGroup);
        titleView = xmlLayout.findViewById(R.id.customToolbarTitle);
        leftIconsLayout = xmlLayout.findViewById(R.id.customToolbarIconsLeft);
        rightIconsLayout = xmlLayout.findViewById(R.id.customToolbarIconsRight);

        if ((getContext() instanceof Activity)) {
            activity = (Activity) getContext();
            menuInflater = activity.getMenuInflater();
        }

        toolbarHeight = (int) getResources().getDimension(R.dimen.default_toolbar_height);
    }

    public NightmodeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Empties one side's layout, menu and map, so a following populateMenu starts from nothing.
     */
    public final void clearIcons(boolean left) {
        if (left) {
            leftIconsLayout.removeAllViews();
            if (leftMenu != null) {
                leftMenu.clear();
            }
            leftViews.clear();
        } else {
            rightIconsLayout.removeAllViews();
            if (rightMenu != null) {
                rightMenu.clear();
            }
            rightViews.clear();
        }
    }

    /**
     * Replaces one side's icons. Left icons are added in menu order; right icons are added from
     * the map afterwards.
     */
    public final void populateMenu(final int menuResourceId, boolean left) {
        if (activity == null || menuInflater == null) return;

        this.clearIcons(left);
        if (left) {
            // A new MenuBuilder on each call, so items from an earlier menu don't pile up.
            leftMenu = new MenuBuilder(getContext());
        } else {
            rightMenu = new MenuBuilder(getContext());
        }

        MenuBuilder menuToPopulate = left ? leftMenu : rightMenu;

        menuInflater.inflate(menuResourceId, menuToPopulate);
        for (int i = 0; i < menuToPopulate.size(); i++) {
            final MenuItem item = menuToPopulate.getItem(i);
            ImageViewWithHoverModeAlpha interactor = new ImageViewWithHoverModeAlpha(getContext());
            interactor.setLayoutParams(new LinearLayout.LayoutParams(toolbarHeight, toolbarHeight));
            interactor.setImageDrawable(item.getIcon());
            interactor.setScaleType(ImageView.ScaleType.CENTER);

            interactor.targetColor = ContextCompat.getColor(getContext(), R.color.nightmodeBlack);
            interactor.applyNightmode(DriveSession.serviceRunning);
            interactor.onTargetColor = getContext().getColor(R.color.nightmodeWhite);
            //Nightmode
            interactor.applyNightmode(DriveSession.serviceRunning);

            // The branch is chosen now, but fragment is read again when the icon is clicked.
            if (fragment != null) {
                interactor.setOnClickListener(v -> fragment.onOptionsItemSelected(item));
            } else {
                interactor.setOnClickListener(v -> activity.onOptionsItemSelected(item));
            }

            if (left) {
                leftViews.put(item.getItemId(), interactor);
                leftIconsLayout.addView(interactor);
            } else {
                // Right icons are only stored here; they are added to the layout after the loop.
                rightViews.put(item.getItemId(), interactor);
            }
        }

        if (!left) {
            // Adds the right icons in HashMap order; rightViews keeps them for bindClickListeners.
            Iterator<Map.Entry<Integer, ImageViewWithHoverModeAlpha>> i = rightViews.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry<Integer, ImageViewWithHoverModeAlpha> entry = i.next();
                rightIconsLayout.addView(entry.getValue());
            }
        }

        // Both title margins equal the wider side's icon count times the height, keeping the title
        // centred; e.g. 3 left icons at 56 px give 168 px.
        int size = Math.max(leftViews.size(), rightViews.size()) * toolbarHeight;

        // The cast requires titleView's parent in toolbar_custom to be a RelativeLayout.
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleParams.leftMargin = size;
        titleParams.rightMargin = size;
        titleView.setLayoutParams(titleParams);
    }

    /**
     * Call after setting fragment and after populateMenu for that side. It does nothing if either
     * is missing, and it skips menu items that have no icon in the map.
     */
    public final void bindClickListeners(boolean left) {
        MenuBuilder menuToBind;

        if (fragment == null) {
            return;
        }
        if (left) {
            menuToBind = leftMenu;
        } else {
            menuToBind = rightMenu;
        }

        if (menuToBind != null) {
            for (int i = 0; i < menuToBind.size(); i++) {
                MenuItem item = menuToBind.getItem(i);
                Map<Integer, ImageViewWithHoverModeAlpha> map = left ? leftViews : rightViews;
                View view = map.get(item.getItemId());
                if (view != null)
                    view.setOnClickListener(v -> fragment.onOptionsItemSelected(item));
            }
        }
    }

}
