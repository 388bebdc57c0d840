package app.logging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.util.logging.LogHelper;

/**
 * The app configures its logs as it starts (logback.xml): the named loggers write to the log files
 * in the app's files folder that a diagnosis zips, data usage to its own file.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLogsTest {

    @Test
    public void namedLoggersWriteToTheLogFilesOfTheFilesFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String line = "signal " + System.nanoTime();
        String usage = "usage " + System.nanoTime();

        LogHelper.LOG.info(LogHelper.signalTag + " " + line);
        LogHelper.dataUsageLog.info(usage);

        String log = new String(Files.readAllBytes(new File(app.getFilesDir(), "log.0.txt").toPath()), StandardCharsets.UTF_8);
        String data = new String(Files.readAllBytes(new File(app.getFilesDir(), "log_data.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("[log] [SIGNAL] " + line));
        assertTrue(data, data.contains(usage));
        assertFalse(log.contains(usage));
    }
}
