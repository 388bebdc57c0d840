package nl.talririx.controllers.activities.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.vtrafic.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.data.database.HectometerDatabase;
import app.data.database.RoadDatabase;
import app.hmp.SharedHmpSelector;
import app.location.GpsFix;
import app.location.LocationBusHub;
import app.model.enums.DirectionType;
import app.model.enums.UserCountries;
import app.roadinfo.RoadInfoService;
import app.singleton.Singletons;
import app.state.DirectionState;
import app.state.DriveSession;
import app.state.LocationHistory;
import nl.talririx.controllers.fragments.report.speedtrap.ReportSpeedTrapNLStep1Fragment;
import nl.talririx.fmcore.service.roadinfo.model.Hmp;
import nl.talririx.views.DirectionSelectionView;

@RunWith(RobolectricTestRunner.class)
public class ReportSpeedTrapActivityTest {

    /** The post selector and the road-info service are shared, each built on an earlier test's application. */
    @Before
    @After
    public void tearDown() {
        DriveSession.passedHmps.clear();
        LocationHistory.lastLocation = null;
        DirectionState.setDirection(DirectionType.UNKNOWN);
        SharedHmpSelector.instance = null;
        Singletons.reset(RoadInfoService.Companion, RoadInfoService.class);
    }

    /** NL: the passed post is picked, then my direction; the hub gets road, post and direction. */
    @Test
    public void passedPostAndDirectionGoBackToTheHub() {
        Location here = GpsFix.at(52.30, 4.90);
        LocationHistory.lastLocation = here;
        // The road database, as the launch (DatabaseLaunchTask) copies it.
        new RoadDatabase(RuntimeEnvironment.getApplication()).copyFromAssets();
        Hmp hmp = new Hmp();
        hmp.code = "A2";
        hmp.weight = 45.3f;
        hmp.latitude = 52.31;
        hmp.longitude = 4.90;
        DriveSession.passedHmps.add(new DriveSession.PassedHmp(hmp, DirectionType.ASCENDING, System.currentTimeMillis()));
        ReportSpeedTrapActivity activity = pickPassedPost(here);

        DirectionSelectionView directions = activity.findViewById(R.id.directionSelectionView);
        // The A2 is an A road: my direction and the other one, no "both".
        assertEquals(2, directions.getChildCount());
        directions.getChildAt(0).performClick();
        activity.findViewById(R.id.sendButton).performClick();

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("A2", result.getStringExtra("reportRoad"));
        assertEquals(453, result.getIntExtra("reportSpeedTrap", -1));
        assertEquals(1, result.getIntExtra("reportDirection", -1));
    }

    /** NL: the passed-post list follows the drive only while shown; after the app is left and reopened, once per location. */
    @Test
    public void passedPostListRebindsOncePerLocationAfterTheAppComesBack() {
        Location here = GpsFix.at(52.30, 4.90);
        LocationHistory.lastLocation = here;
        new RoadDatabase(RuntimeEnvironment.getApplication()).copyFromAssets();
        Hmp hmp = new Hmp();
        hmp.code = "A2";
        hmp.weight = 45.3f;
        hmp.latitude = 52.31;
        hmp.longitude = 4.90;
        DriveSession.passedHmps.add(new DriveSession.PassedHmp(hmp, DirectionType.ASCENDING, System.currentTimeMillis()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportSpeedTrapActivity.class)
                .putExtra("location", here).putExtra("countryId", UserCountries.NETHERLANDS);
        ActivityController<ReportSpeedTrapActivity> controller = Robolectric.buildActivity(ReportSpeedTrapActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        final int[] rebinds = {0};
        ((RecyclerView) controller.get().findViewById(R.id.selectHmpRoadList)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rebinds[0]++;
            }
        });

        controller.pause().stop();
        LocationBusHub.getBus250M().subject.onNext(GpsFix.at(52.305, 4.90));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rebinds[0]);

        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        rebinds[0] = 0;
        LocationBusHub.getBus250M().subject.onNext(GpsFix.at(52.307, 4.90));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rebinds[0]);
    }

    /** NL, driving north on the A2 past post 60.9 (the road-info service reads it, so the direction is known): the two options name the road's two ends. */
    @Test
    public void knownDirectionOptionsNameBothEndsOfTheRoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new RoadDatabase(app).copyFromAssets();
        new HectometerDatabase(app).copyFromAssets();
        Location here = GpsFix.at(52.0581, 5.05);
        here.setBearing(2f);
        here.setSpeed(27f);
        LocationHistory.lastLocation = here;
        LocationBusHub.getBus50M().subject.onNext(here);
        RoadInfoService service = RoadInfoService.Companion.getInstance(app);
        service.start();
        long end = System.currentTimeMillis() + 10000;
        while (DriveSession.passedHmps.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        service.stop();
        assertEquals(DirectionType.ASCENDING, DirectionState.direction);
        ReportSpeedTrapActivity activity = pickPassedPost(here);

        DirectionSelectionView directions = activity.findViewById(R.id.directionSelectionView);
        assertEquals(activity.getString(R.string.common_my_direction) + "\nMaastricht", ((TextView) directions.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.common_other_direction) + "\nAmsterdam", ((TextView) directions.getChildAt(1)).getText().toString());
    }

    /** NL, no post passed: the road is picked from the list and the post typed in; road end 2. */
    @Test
    public void pickedRoadAndTypedPostGoBackToTheHub() {
        new RoadDatabase(RuntimeEnvironment.getApplication()).copyFromAssets();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportSpeedTrapActivity.class)
                .putExtra("countryId", UserCountries.NETHERLANDS);
        ReportSpeedTrapActivity activity = Robolectric.buildActivity(ReportSpeedTrapActivity.class, intent).setup().get();

        RecyclerView roads = activity.findViewById(R.id.selectRoadList);
        roads.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        roads.layout(0, 0, 1000, 2000);
        int a2 = ((ReportSpeedTrapNLStep1Fragment.SelectRoadAdapter) roads.getAdapter()).getRoadNames().indexOf("A2") + 1;
        roads.findViewHolderForAdapterPosition(a2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.hectometerInput)).setText("45,3");
        activity.findViewById(R.id.hectometerNextButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DirectionSelectionView directions = activity.findViewById(R.id.directionSelectionView);
        assertEquals(2, directions.getChildCount());
        directions.getChildAt(1).performClick();
        activity.findViewById(R.id.sendButton).performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("A2", result.getStringExtra("reportRoad"));
        assertEquals(453, result.getIntExtra("reportSpeedTrap", -1));
        assertEquals(2, result.getIntExtra("reportDirection", -1));
    }

    /** Opens the wizard as the hub (ReportActivity.openReportScreen) starts it for a speed trap, and taps the post passed. */
    private static ReportSpeedTrapActivity pickPassedPost(Location here) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportSpeedTrapActivity.class)
                .putExtra("location", here).putExtra("countryId", UserCountries.NETHERLANDS);
        ReportSpeedTrapActivity activity = Robolectric.buildActivity(ReportSpeedTrapActivity.class, intent).setup().get();
        RecyclerView posts = activity.findViewById(R.id.selectHmpRoadList);
        posts.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        posts.layout(0, 0, 1000, 2000);
        posts.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
