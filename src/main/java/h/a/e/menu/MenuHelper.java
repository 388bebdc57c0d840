/*
 * Replaces each item of an inflated menu with a square icon view whose clicks are forwarded to the
 * fragment or activity as an options item selection. setActivity must run before
 * inflateActionItems, because it supplies the menu inflater and the icon size that inflation uses.
 * When the fragment field is set, it takes precedence over the activity both for inflating the
 * layout and for handling clicks.
 */
package h.a.e.menu;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuHelper {
    public Activity activity;
    public Fragment fragment;
    /**
     * -1 means no size has been read yet; setActivity replaces it with the action bar icon
     * dimension in pixels.
     */
    public float iconSize = -1.0f;
    public MenuInflater menuInflater;

    public void setActivity(Activity activity) {
        this.activity = activity;
        this.menuInflater = this.activity.getMenuInflater();
        this.iconSize = this.activity.getResources().getDimension(R.dimen.action_bar_icon_size);
    }

    public void inflateActionItems(int menuRes, MenuBuilder menu) {
        this.menuInflater.inflate(menuRes, menu);
        for (int index = 0; index < menu.size(); index++) {
            final MenuItem item = menu.getItem(index);
            RelativeLayout relativeLayout = this.fragment != null ? (RelativeLayout) this.fragment.getActivity().getLayoutInflater().inflate(R.layout.view_menu_item, null) : (RelativeLayout) this.activity.getLayoutInflater().inflate(R.layout.view_menu_item, null);
            // getDimension gives a float in pixels and the cast truncates, so a value of 48.75
            // gives a 48 by 48 view.
            relativeLayout.setLayoutParams(new ViewGroup.LayoutParams((int) this.iconSize, (int) this.iconSize));
            ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.imageView);
            imageView.setImageDrawable(item.getIcon());
            if (this.fragment != null) {
                // The lambda reads the fragment field at click time, not when the listener is
                // attached.
                imageView.setOnClickListener(view -> this.fragment.onOptionsItemSelected(item));
            } else {
                imageView.setOnClickListener(view -> this.activity.onOptionsItemSelected(item));
            }
            imageView.setOnLongClickListener(null);
            // The menu then shows this custom view instead of its default item rendering, which is
            // why the click handling is wired on the image above.
            item.setActionView(relativeLayout);
        }
    }
}
