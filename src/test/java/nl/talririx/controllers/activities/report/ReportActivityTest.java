package nl.talririx.controllers.activities.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.location.AppLocationService;
import app.location.DrivingCar;
import app.location.GpsFix;
import app.singleton.Singletons;
import app.state.DirectionState;
import app.state.LocationHistory;
import nl.talririx.controllers.activities.retrieve.RetrieveLocationAndDirectionActivity;
import nl.talririx.fmcore.models.enums.ReportType;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @After
    public void forgetTheLocation() {
        LocationHistory.lastLocation = null;
        LocationHistory.previousLocation = null;
        LocationHistory.pendingLocation = null;
    }

    @Test
    public void pickedTypeOpensItsScreenAndItsResultIsSentAndConfirmed() {
        Location location = GpsFix.at(52.37, 4.89);
        location.setBearing(90f);
        LocationHistory.lastLocation = location;
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();

        pick(activity, 6);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ReportAnimalOnRoadActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(ReportType.ANIMAL_ON_ROAD, ReportType.loadFromIntent(started.intent));

        Intent result = new Intent().putExtra("reportLocation", location).putExtra("reportBearing1", 90)
                .putExtra("reportBearing2", 270).putExtra("confirmPage", ReportActivity.ConfirmPage.CALL_144);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);

        assertEquals(ReportType.ANIMAL_ON_ROAD.getTypeId(), (int) activity.typeId);
        assertEquals(270, (int) activity.bearing2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.confirmPage).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.call144Button).getVisibility());
    }

    /** No fix yet: the retrieval screen waits for the location service's fixes and hands one to the hub, which opens the type's screen. */
    @Test
    public void reportBeforeAnyFixOpensItsScreenOnceFixesCome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DrivingCar.allowLocation(app);
        forgetTheLocation();
        ReportActivity hub = Robolectric.buildActivity(ReportActivity.class).setup().get();
        pick(hub, 6);
        ShadowActivity.IntentForResult retrieval = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(RetrieveLocationAndDirectionActivity.class.getName(), retrieval.intent.getComponent().getClassName());
        RetrieveLocationAndDirectionActivity screen = Robolectric.buildActivity(RetrieveLocationAndDirectionActivity.class, retrieval.intent).setup().get();

        // shared service: one an earlier test built listens to that test's location manager
        Singletons.reset(AppLocationService.Companion, AppLocationService.class);
        AppLocationService service = AppLocationService.getInstance(app);
        service.start();
        try {
            // a car driving east, 35 m between fixes; the screen gives up after 10 s
            for (int i = 0; !screen.isFinishing() && i < 80; i++) {
                DrivingCar.fix(app, 52.0907, 5.1214 + i * 0.0005);
                Thread.sleep(100);
            }
        } finally {
            service.stop();
            Singletons.reset(AppLocationService.Companion, AppLocationService.class);
        }
        assertTrue("the retrieval screen handed back no fix", screen.isFinishing());

        shadowOf(hub).receiveResult(retrieval.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowActivity.IntentForResult opened = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(ReportAnimalOnRoadActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertNotNull(opened.intent.getParcelableExtra("location"));
    }

    /** The hub is recreated (turned) while the type's screen is open: its result is still sent. */
    @Test
    public void pickedTypeOutlivesTheHubsRecreation() {
        LocationHistory.lastLocation = GpsFix.at(52.37, 4.89);
        ActivityController<ReportActivity> hub = Robolectric.buildActivity(ReportActivity.class).setup();
        pick(hub.get(), 6);
        ShadowActivity.IntentForResult started = shadowOf(hub.get()).getNextStartedActivityForResult();
        hub.recreate();
        hub.get().onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent());
        assertEquals(ReportType.ANIMAL_ON_ROAD.getTypeId(), (int) hub.get().typeId);
    }

    /** Driving 100 km/h on a road of no known limit, the speed camera's limit starts at 100. */
    @Test
    public void speedCamLimitStartsAtTheDrivenSpeed() {
        Location location = GpsFix.at(52.37, 4.89);
        location.setSpeed(27.8f);
        LocationHistory.lastLocation = location;
        DirectionState.count = 0;
        ReportActivity hub = Robolectric.buildActivity(ReportActivity.class).setup().get();
        pick(hub, 8);
        Intent started = shadowOf(hub).getNextStartedActivityForResult().intent;
        ReportWelreNixActivity screen = Robolectric.buildActivity(ReportWelreNixActivity.class, started).setup().get();
        assertEquals("100", ((TextView) screen.findViewById(R.id.selectedMaxSpeed)).getText().toString());
    }

    /** Taps the hub's type row at this position (ReportActivity.REPORT_TYPES). */
    static void pick(ReportActivity hub, int position) {
        RecyclerView typeList = hub.findViewById(R.id.reportTypeList);
        typeList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        typeList.layout(0, 0, 1000, 3000);
        typeList.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
