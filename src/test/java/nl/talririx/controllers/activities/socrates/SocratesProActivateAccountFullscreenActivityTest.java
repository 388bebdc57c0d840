package nl.talririx.controllers.activities.socrates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.vtrafic.app.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.alerts.PreferenceKeys;
import app.avoidance.ReportAvoidanceTask;
import app.data.reports.ReportFactory;
import app.location.GpsFix;
import app.location.LocationBusHub;
import app.singleton.Singletons;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.fmcore.data.model.reports.IncidentType;

/**
 * While the configuration gives a Pro reward per avoided report, an avoided accident becomes an open
 * reward: the drawer shows its reward row, which opens the activate-account screen with the reward's
 * period.
 */
@RunWith(RobolectricTestRunner.class)
public class SocratesProActivateAccountFullscreenActivityTest {

    @Test
    public void anAvoidedReportGivesTheDrawerARewardRowThatOpensTheActivateScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the configuration's reward per avoided report
        PreferenceKeys.socratesProRewards.set(app, "P1M");
        Singletons.reset(ReportAvoidanceTask.Companion, ReportAvoidanceTask.class);
        ReportAvoidanceTask task = (ReportAvoidanceTask) ReportAvoidanceTask.Companion.getInstance(app);
        task.onUserWantsToAvoidReport(ReportFactory.createIncident(51.70, 4.70, 0f, IncidentType.ACCIDENT, 1, "A16", "", "", null),
                Collections.singletonList(new LatLng(51.70, 4.70)));
        task.start();
        for (int i = 0; i < 20; i++) {
            Location fix = GpsFix.at(51.80 + i * 0.001, 4.80);
            LocationBusHub.getBus25M().subject.onNext(fix);
            shadowOf(Looper.getMainLooper()).idle();
        }
        task.stop();
        for (long end = System.currentTimeMillis() + 5000; PreferenceKeys.openRewards.getStringOrEmpty(app).isEmpty()
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.mainDrawerList);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 3000);
        View rewardRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.menuRewardTitle) != null) {
                rewardRow = list.getChildAt(i);
            }
        }
        assertNotNull("no reward row in the drawer", rewardRow);
        rewardRow.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SocratesProActivateAccountFullscreenActivity.class.getName(), next.getComponent().getClassName());

        // The screen's confetti asks for frames without end; frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        try {
            SocratesProActivateAccountFullscreenActivity screen = Robolectric.buildActivity(SocratesProActivateAccountFullscreenActivity.class, next).setup().get();
            assertEquals(1, screen.amountOfRewards);
            assertEquals(screen.getString(R.string.x_period_free_pro, "1 month"), ((TextView) screen.findViewById(R.id.proAmountText)).getText().toString());
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }
}
