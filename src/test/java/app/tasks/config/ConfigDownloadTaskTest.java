package app.tasks.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import app.alerts.PreferenceKeys;
import app.singleton.Singletons;
import app.net.StandInServers;

/**
 * The remote configuration, as the start-up pipeline downloads it from the start stand-in
 * (stubs/servers/start.py on 127.0.0.1:18001): its values are stored in the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigDownloadTaskTest {

    /** The stand-in's configuration is shared by every test: its ad tags go back to none. */
    @After
    public void restoreTheConfiguration() throws Exception {
        post("{\"dfpTagsNl\": []}");
    }

    @Test
    public void downloadedConfigurationIsStoredInTheSettings() throws Exception {
        String tag = "config-tag-" + System.nanoTime();
        post("{\"dfpTagsNl\": {\"tag\": \"" + tag + "\"}}");
        // as on a device: under Robolectric's own fingerprint the download is skipped
        ShadowBuild.setFingerprint("device");
        Context context = RuntimeEnvironment.getApplication();
        Singletons.reset(ConfigDownloadTask.Companion, ConfigDownloadTask.class);
        ConfigDownloadTask task = ConfigDownloadTask.Companion.getInstance(context);

        task.execute();
        for (long end = System.currentTimeMillis() + 10000; !task.cancelled && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }

        assertTrue("the download did not report done", task.cancelled);
        assertTrue(PreferenceKeys.dfptagsAndroidNl.getString(context), PreferenceKeys.dfptagsAndroidNl.getString(context).contains(tag));
    }

    /** The parking transaction cost of the configuration is the one the parking screens show. */
    @Test
    public void downloadedTransactionCostIsStored() throws Exception {
        post("{\"parking\": {\"transactionCost\": 30, \"enabled\": true}}");
        try {
            ShadowBuild.setFingerprint("device");
            Context context = RuntimeEnvironment.getApplication();
            Singletons.reset(ConfigDownloadTask.Companion, ConfigDownloadTask.class);
            ConfigDownloadTask task = ConfigDownloadTask.Companion.getInstance(context);

            task.execute();
            for (long end = System.currentTimeMillis() + 10000; !task.cancelled && System.currentTimeMillis() < end; Thread.sleep(20)) {
                ShadowLooper.idleMainLooper();
            }

            assertEquals(30, PreferenceKeys.parkingTransactionCost.getInt(context));
        } finally {
            post("{\"parking\": {\"transactionCost\": 0, \"enabled\": true}}");
        }
    }

    private static void post(String body) throws Exception {
        assertEquals(200, StandInServers.post("http://127.0.0.1:18001/9.7/android", body));
    }
}
