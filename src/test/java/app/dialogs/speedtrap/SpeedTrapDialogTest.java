package app.dialogs.speedtrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.vtrafic.app.R;

import app.alert2.AppNotificationServiceProvider;
import app.report.rating.ReportSource;

import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.models.eventbuses.AlertStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SpeedTrapDialogTest {

    /** Closing the speed trap question without an answer closes it and stops that speed trap's alert. */
    @Test
    public void unansweredSpeedTrapQuestionStopsTheAlert() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpeedTrap speedTrap = new SpeedTrap();
        SpeedTrapDialog dialog = new SpeedTrapDialog(activity, ReportSource.DEFAULT);
        dialog.speedTrap = speedTrap;
        dialog.show();
        ShadowLooper.idleMainLooper();

        dialog.findViewById(R.id.unknownButton).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertEquals(AlertStatus.INACTIVE, AppNotificationServiceProvider.getInstance(activity).getAlertStatus(speedTrap));
    }
}
