package app.alerts;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.vtrafic.app.R;

/**
 * The diagnosis upload as the about screen's "send diagnosis" runs it: the app bundles its
 * preferences into app_diagnosis.zip and PUTs it under the diagnosis bucket URL
 * (stubs/servers/alerts.py, started by stubs/start).
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnosisUploadTest {

    private static byte[] get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection.getResponseCode() != 200) {
            return null;
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void sendDiagnosisUploadsTheZipWithThePreferences() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String folder = context.getString(R.string.diagnosis_upload_url) + "test-" + System.nanoTime() + "/";
        DiagnosisUtil.instance.uploadLog(context, folder, "diagnosis.zip");

        byte[] zip = null;
        for (int i = 0; i < 100 && zip == null; i++) {
            Thread.sleep(100);
            zip = get(folder + "diagnosis.zip");
        }
        assertTrue("the zip reached the bucket", zip != null);

        Set<String> names = new HashSet<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                names.add(entry.getName());
            }
        }
        assertTrue(names.toString(), names.contains("preferences.json"));
    }
}
