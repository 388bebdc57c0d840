package app.drivemode.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.country.popup.CountryPopupService;
import app.dialogs.draggable.DraggableDialog;
import app.model.enums.UserCountries;
import app.state.RouteIds;
import app.utils.AppUtils;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;

/**
 * The country-border sign: driving from the Netherlands into Germany with the main screen open
 * shows Germany's welcome and speed limits over it; its close button takes the sign away.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryBorderViewTest {

    private final CountryPopupService popups = CountryPopupService.Companion.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void stopPopups() {
        popups.stop();
        // the country bus keeps its last country for later subscribers: back to the detector's country
        AppUtils.getCountryChangedCache().emit(RouteIds.currentId);
    }

    @Test
    public void crossingIntoGermanyShowsItsSignUntilClosed() {
        Robolectric.buildActivity(MainDrawerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        popups.start();
        AppUtils.getCountryChangedCache().emit(UserCountries.NETHERLANDS);
        AppUtils.getCountryChangedCache().emit(UserCountries.GERMANY);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no border sign", dialog instanceof DraggableDialog && dialog.isShowing());
        CountryBorderView sign = (CountryBorderView) ((DraggableDialog) dialog).view;
        assertEquals(UserCountries.GERMANY, sign.country);
        assertEquals("Willkommen in Deutschland", ((TextView) sign.findViewById(R.id.welcomeToCountry)).getText().toString());

        sign.findViewById(R.id.closeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the sign stayed", dialog.isShowing());
    }

    /** Andorra has no speed table: its sign has nothing to show and closes by itself. */
    @Test
    public void aSignWithoutSpeedLimitsClosesItself() {
        Robolectric.buildActivity(MainDrawerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        popups.start();
        AppUtils.getCountryChangedCache().emit(UserCountries.NETHERLANDS);
        AppUtils.getCountryChangedCache().emit(UserCountries.ANDORRA);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no border sign", dialog instanceof DraggableDialog);
        assertEquals(UserCountries.ANDORRA, ((CountryBorderView) ((DraggableDialog) dialog).view).country);
        assertFalse("the empty sign stayed", dialog.isShowing());
    }
}
