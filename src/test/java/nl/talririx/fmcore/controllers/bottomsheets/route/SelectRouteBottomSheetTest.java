package nl.talririx.fmcore.controllers.bottomsheets.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cache.destination.SavedDestinations;
import app.model.enums.DestinationGroup;
import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.models.enums.RouteSelectBottomSheetType;

/** The destination sheet: removing home as a favorite hands it back as an ordinary destination to delete. */
@RunWith(RobolectricTestRunner.class)
public class SelectRouteBottomSheetTest {

    @Test
    public void removingTheFavoriteTurnsHomeIntoAnOrdinaryDestination() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Destination home = SavedDestinations.destination("Domplein, Utrecht", 52.0907, 5.1214, DestinationGroup.HOME);

        SelectRouteBottomSheet_.Builder builder = SelectRouteBottomSheet_.builder();
        builder.setType(RouteSelectBottomSheetType.FAVORITE_DELETE);
        builder.setDestination(home);
        SelectRouteBottomSheet sheet = builder.build();
        AtomicReference<Destination> selected = new AtomicReference<>();
        AtomicBoolean deleted = new AtomicBoolean();
        sheet.listener = (destination, deleteDestination) -> {
            selected.set(destination);
            deleted.set(deleteDestination);
        };
        sheet.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Domplein, Utrecht", sheet.addressText.getText().toString());
        sheet.secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(deleted.get());
        assertEquals(DestinationGroup.OTHER.databaseEnum, selected.get().getDestinationGroupEnum());
    }
}
