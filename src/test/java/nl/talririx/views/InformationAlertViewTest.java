package nl.talririx.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.country.CountryDetector;
import app.country2.CountryLookup;
import app.gps.LocationSettingsChecker;
import app.gps.LocationSettingsCheckerTest.PlayServicesWithLocationOff;
import app.status.GPSConnectionManager;
import app.model.enums.UserCountries;
import app.state.RouteIds;
import app.status.GpsStatus;
import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;

/**
 * The information banner on the main screen's map: when the GPS signal is lost it shows the no-GPS
 * warning, and a tap on it checks the location settings (the prompt to switch location on); in a
 * country of the supported-countries list where only speed cameras are known, it says so.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationAlertViewTest {

    @After
    public void gpsBack() {
        GPSConnectionManager.gpsConnectionBus().subject.onNext(GpsStatus.GPS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lostGpsShowsTheWarningAndATapChecksTheLocationSettings() throws InterruptedException {
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        InformationAlertView banner = main.findViewById(R.id.informationAlertView);
        TextView title = banner.findViewById(R.id.lblTitle);
        LocationSettingsChecker checker = main.getValidateGPSManager();
        checker.apiClient = new PlayServicesWithLocationOff(main, checker);

        GPSConnectionManager.gpsConnectionBus().subject.onNext(GpsStatus.NO_GPS);
        String noGps = main.getString(R.string.no_gps_title);
        // the banner picks its alert off the main thread and posts it back
        for (long end = System.currentTimeMillis() + 10000; !noGps.contentEquals(title.getText()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(noGps, title.getText().toString());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.viewContainer).getVisibility());

        banner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no location-settings prompt", dialog instanceof AlertDialog && dialog.isShowing());
    }

    @Test
    public void aCountryWithOnlySpeedCamerasSaysSo() throws InterruptedException {
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        GPSConnectionManager.gpsConnectionBus().subject.onNext(GpsStatus.GPS);
        shadowOf(Looper.getMainLooper()).idle();
        TextView subtitle = main.findViewById(R.id.informationAlertView).findViewById(R.id.lblSubtitle);
        for (int i = 0; i < 500 && CountryLookup.getInstance(main).countries.isEmpty(); i++) {
            Thread.sleep(20);
        }
        CountryDetector detector = CountryDetector.Companion.getInstance(main);
        int home = RouteIds.currentId;
        try {
            detector.setCurrentCountry(UserCountries.SPAIN);
            String onlyCameras = main.getString(R.string.fm_only_welrenix);
            for (long end = System.currentTimeMillis() + 10000; !onlyCameras.contentEquals(subtitle.getText()) && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(onlyCameras, subtitle.getText().toString());
        } finally {
            detector.setCurrentCountry(home);
        }
    }
}
