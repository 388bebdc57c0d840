package nl.talririx.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mapbox.services.android.navigation.v5.milestone.BannerInstructionMilestone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nl.talririx.R;
import nl.talririx.fmcore.models.data.navigation.MapboxNavigationDirection;
import nl.talririx.fmcore.models.enums.NavigationDirectionType;
import nl.talririx.fmcore.models.eventbuses.NavigationBus;

/**
 * Turn instructions on the map: a direction the navigation publishes shows its distance, road,
 * icon and, for a manoeuvre, the instruction in words.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationViewTest {

    @After
    public void hideDirections() {
        MapboxNavigationDirection.shouldShowDirection = false;
    }

    @Test
    public void turnFromTheNavigationIsShownWithDistanceRoadIconAndText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationView view = new NavigationView(activity);
        activity.setContentView(view);
        MapboxNavigationDirection.shouldShowDirection = true;

        NavigationBus.busNewDirection().emit(new MapboxNavigationDirection(new BannerInstructionMilestone.Builder().build(), null) {
            @Override
            public NavigationDirectionType getNavigationDirectionType() {
                return NavigationDirectionType.TURN_LEFT;
            }

            @Override
            public String getDirectionTextPrimary() {
                return "A2";
            }

            @Override
            public float getDirectionDistance() {
                return 300f;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("A2", ((TextView) view.findViewById(R.id.navigationRoadView)).getText().toString());
        assertNotNull(((ImageView) view.findViewById(R.id.navigationIcon)).getDrawable());
        assertEquals(View.VISIBLE, view.findViewById(R.id.navigationKmText).getVisibility());
        assertEquals("Turn left", ((TextView) view.findViewById(R.id.navigationSecondText)).getText().toString());
    }
}
