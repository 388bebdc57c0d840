package nl.talririx.controllers.activities.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.location.GpsFix;
import app.report.type.ReportType2;
import app.state.LocationHistory;
import nl.talririx.fmcore.models.enums.ReportType;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Test
    public void pickedTypeOpensItsScreenAndItsResultIsSentAndConfirmed() {
        Location location = GpsFix.at(52.37, 4.89);
        location.setBearing(90f);
        LocationHistory.lastLocation = location;
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();

        RecyclerView typeList = activity.findViewById(R.id.reportTypeList);
        typeList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        typeList.layout(0, 0, 1000, 3000);
        typeList.findViewHolderForAdapterPosition(6).itemView.performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ReportAnimalOnRoadActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(ReportType.ANIMAL_ON_ROAD, ReportType.loadFromIntent(started.intent));

        Intent result = new Intent().putExtra("reportLocation", location).putExtra("reportBearing1", 90)
                .putExtra("reportBearing2", 270).putExtra("confirmPage", ReportActivity.ConfirmPage.CALL_144);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);

        assertEquals(ReportType2.ANIMAL_ON_ROAD.code, (int) activity.typeId);
        assertEquals(270, (int) activity.bearing2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.confirmPage).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.call144Button).getVisibility());
    }
}
