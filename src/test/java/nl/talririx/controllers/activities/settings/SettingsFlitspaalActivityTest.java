package nl.talririx.controllers.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vtrafic.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alerts.AppPreferences;
import app.cache.destination.dao.ContextWelreNixStore;
import app.data.database.WelreNixDatabase;
import app.trajectory.welrenix.WelreNixViewHolder;

/** The muted speed-cameras list of the settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFlitspaalActivityTest {

    /** With nothing muted it says so; muting a camera puts it in the list at once, as a camera row. */
    @Test
    public void listsTheMutedCameras() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WelreNixDatabase database = new WelreNixDatabase(context);
        if (database.isCopyNeeded()) {
            database.copyFromAssets();
        }
        new ContextWelreNixStore(context).insertWelreNix(new JSONObject()
                .put("id", 424242).put("latitude", 52.2).put("longitude", 5.2).put("type_id", 1)
                .put("geohash", "u17b").put("street", "A1").put("city", "Amersfoort").put("country_code", "nl"));
        AppPreferences.setString(context, AppPreferences.flitspaalFilterId, "");

        SettingsFlitspaalActivity_ activity = Robolectric.buildActivity(SettingsFlitspaalActivity_.class).setup().get();
        TextView status = activity.findViewById(R.id.flitspalenOverlay);
        assertEquals(activity.getString(R.string.screen_settings_welrenix_none_muted), status.getText().toString());
        assertEquals(View.VISIBLE, status.getVisibility());

        AppPreferences.setString(context, AppPreferences.flitspaalFilterId, "424242");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, status.getVisibility());
        // the row shows the camera's title and town
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 480, 800);
        WelreNixViewHolder row = (WelreNixViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(activity.getString(R.string.common_speed_cam), row.titleView.getText().toString());
        assertEquals("Amersfoort", row.subtitleView.getText().toString());
    }
}
