package nl.talririx.fmcore.controllers.bottomsheets.report;

import static org.junit.Assert.assertNotNull;

import android.location.Location;

import com.vtrafic.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.alert.PreferenceKeys;
import app.state.LocationHistory;
import app.utils.AppUtils;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import app.report.rating.RateReportManager;
import app.report.rating.ReportSource;
import app.singleton.Singletons;

@RunWith(RobolectricTestRunner.class)
public class VerifyReportBottomSheetTest {

    @After
    public void forgetTheLocation() {
        LocationHistory.lastLocation = null;
        // the rater keeps this test's application: later tests get their own
        Singletons.reset(RateReportManager.holder, RateReportManager.class);
    }

    /** Confirming a speed camera notes it as verified, so it is not offered for verifying again for a while. */
    @Test
    public void confirmedCameraIsNotedAsVerified() {
        Location here = new Location("gps");
        here.setLatitude(52.1);
        here.setLongitude(5.1);
        LocationHistory.lastLocation = here;
        WelreNix camera = new WelreNix();
        camera.setId("5150");
        camera.setLocation(52.1, 5.1);

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        VerifyReportBottomSheet sheet = new VerifyReportBottomSheet();
        sheet.bindReport(activity, camera, ReportSource.DEFAULT, null);
        sheet.show(activity);
        ShadowLooper.idleMainLooper();
        sheet.getDialog().findViewById(R.id.verifyPositiveButton).performClick();

        assertNotNull(AppUtils.jsonToMap(PreferenceKeys.VERIFIED_REPORTS.getString(activity)).get("5150"));
    }
}
