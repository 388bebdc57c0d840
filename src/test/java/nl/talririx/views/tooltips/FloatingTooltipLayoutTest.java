package nl.talririx.views.tooltips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alerts.PreferenceKeys;
import core.app.common.extensions.helpers.AppHelpers;
import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment;

/**
 * The parking zone map's tooltips: with no zone chosen, a tooltip points up at the toolbar's
 * manual-input item; the zoom-in notice has no arrow.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingTooltipLayoutTest {

    @After
    public void forgetThePaymentMethod() {
        PreferenceKeys.customerPaymentMethod.putString(RuntimeEnvironment.getApplication(), "");
    }

    @Test
    public void zoneMapPointsAtTheManualInputWithATooltip() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceKeys.customerPaymentMethod.putString(context, AppHelpers.encryptString("sepa"));
        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class,
                new Intent(context, ParkingActivity.class).setAction("OpenParkingLocationFragment")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ParkingLocationMapFragment map = null;
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            if (shown instanceof ParkingLocationMapFragment) {
                map = (ParkingLocationMapFragment) shown;
            }
        }

        map.showManualInputTooltipIfNeeded();

        View manualInput = activity.findViewById(R.id.manualInputTooltip);
        assertEquals(View.VISIBLE, manualInput.getVisibility());
        assertEquals(context.getString(R.string.parking_4411_manual_parking_header),
                ((TextView) manualInput.findViewById(R.id.tooltipTextView)).getText().toString());
        assertEquals(View.VISIBLE, manualInput.findViewById(R.id.tooltipTriangleRight).getVisibility());
        assertEquals(View.GONE, manualInput.findViewById(R.id.tooltipTriangleLeft).getVisibility());
        assertEquals(View.GONE, manualInput.findViewById(R.id.tooltipDownContainer).getVisibility());
        View zoomIn = activity.findViewById(R.id.zoomInTooltip);
        assertEquals(context.getString(R.string.parking_map_zoom_in),
                ((TextView) zoomIn.findViewById(R.id.tooltipTextView)).getText().toString());
        assertEquals(View.GONE, zoomIn.findViewById(R.id.tooltipTriangleRight).getVisibility());
    }
}
