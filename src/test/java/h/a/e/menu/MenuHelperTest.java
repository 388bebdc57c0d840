package h.a.e.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.vtrafic.app.R;

import nl.talririx.controllers.activities.favoriteroads.FavoriteRoadsActivity;

/**
 * Toolbar icon items, as the favourite-roads screen makes them: each menu item becomes an icon view of
 * the fixed action-bar size, and a tap on the icon goes to the screen's item handler (close).
 */
@RunWith(RobolectricTestRunner.class)
public class MenuHelperTest {

    @Test
    public void theCloseIconItemClosesTheScreen() {
        FavoriteRoadsActivity activity = Robolectric.buildActivity(FavoriteRoadsActivity.class).setup().get();
        MenuItem close = ((ActionMenuView) activity.findViewById(R.id.toolbarActionClose)).getMenu().findItem(R.id.close);
        View icon = close.getActionView();
        assertEquals((int) activity.getResources().getDimension(R.dimen.action_bar_icon_size), icon.getLayoutParams().width);

        icon.findViewById(R.id.imageView).performClick();

        assertTrue(activity.isFinishing());
    }
}
