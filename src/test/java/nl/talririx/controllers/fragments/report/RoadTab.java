package nl.talririx.controllers.fragments.report;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vtrafic.app.R;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import nl.talririx.controllers.activities.main.MainDrawerActivity;

/**
 * The main screen opened on its road tab, the reports overview, as the user opens it with the road
 * button; close() closes the main screen.
 */
public final class RoadTab implements AutoCloseable {
    private final ActivityController<MainDrawerActivity> controller = Robolectric.buildActivity(MainDrawerActivity.class).setup().visible();
    public final MainDrawerActivity main = controller.get();
    public final ReportsOverviewFragment overview;

    /** Opens the main screen, taps its road button and lets the overview settle. */
    public RoadTab() {
        main.findViewById(R.id.mainReportsButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        overview = (ReportsOverviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainReportsContainer);
    }

    /** Turns the overview to the page of the given tab, as the user swipes to it, and lets it settle. */
    public void show(Fragment tab) {
        overview.viewPager.setCurrentItem(overview.viewPagerAdapter.fragments.indexOf(tab));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the overview down to refresh it (its refresh listener, as the swipe gesture calls it). */
    public void pullToRefresh() throws Exception {
        SwipeRefreshLayout pull = overview.getView().findViewById(R.id.pullToRefreshFragmentReports);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
    }

    @Override
    public void close() {
        controller.pause().stop().destroy();
    }
}
