package app.autoclose.idle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.TimerTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import app.config.AppConfig;
import app.location.GpsFix;
import app.location.LocationBusHub;
import app.singleton.Singletons;
import app.state.DirectionState;
import app.state.RouteIds;
import app.tasks.config.ConfigDownloadTask;
import h.a.e.taskmanager.TaskManager;

/**
 * Location sampling as the driving task set runs it: on a known road, the fixes of the real-time
 * feed are buffered on the task's ticks and uploaded to the country's FCD server (the map stand-in,
 * stubs/servers/map.py on 127.0.0.1:18003).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTaskTest {

    @After
    public void forget() {
        DirectionState.label = null;
        SingletonLocationTask.instance = null;
        Singletons.reset(TaskManager.companion, TaskManager.class);
        Singletons.reset(ConfigDownloadTask.Companion, ConfigDownloadTask.class);
    }

    private static int uploads(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getInt("count");
        }
    }

    @Test
    public void fixesOnARoadAreUploadedToTheCountrysFcdServer() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // the intervals of the configuration that the start downloads from the start stand-in
        // (stubs/servers/start.py): a fix every 2 ticks, an upload every 3
        ShadowBuild.setFingerprint("device");
        Singletons.reset(ConfigDownloadTask.Companion, ConfigDownloadTask.class);
        ConfigDownloadTask config = ConfigDownloadTask.Companion.getInstance(context);
        config.execute();
        for (long end = System.currentTimeMillis() + 10000; !config.cancelled && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        SingletonLocationTask.instance = null;
        Singletons.reset(TaskManager.companion, TaskManager.class);
        LocationTask task = TaskManager.companion.getInstance(context).gpsCollectTask;
        // the road-info service names the road being driven
        DirectionState.label = "A2";
        String url = AppConfig.getUrlProvider().getCountryFcdUrl(context, RouteIds.currentId);
        int before = uploads(url);

        task.start();
        TimerTask tick = task.createTimerTask();
        for (int i = 0; i < 4; i++) {
            Location fix = GpsFix.at(52.09 + i * 0.001, 5.12);
            fix.setTime(System.currentTimeMillis() + i * 1000L);
            fix.setSpeed(25f);
            LocationBusHub.getBusRealTime().subject.onNext(fix);
            shadowOf(Looper.getMainLooper()).idle();
            tick.run();
        }
        task.stop();

        assertTrue("no fixes were uploaded to " + url, uploads(url) > before);
    }
}
