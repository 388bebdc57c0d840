package app.diagnosis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.vtrafic.app.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.alerts.PreferenceKeys;
import nl.talririx.controllers.activities.about.AboutActivity;

/**
 * About -> send diagnosis: the dialog takes the e-mail, and sending uploads the diagnosis zip, with
 * the app's preferences, into that e-mail's folder of the bucket (stubs/servers/alerts.py on 127.0.0.1:18004).
 */
@RunWith(RobolectricTestRunner.class)
public class SendDiagnosisDialogTest {

    @Test
    public void typedEmailSendsTheDiagnosisIntoItsFolder() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        about.findViewById(R.id.logSend).findViewById(R.id.mainLayout).performClick();
        SendDiagnosisDialog dialog = (SendDiagnosisDialog) ShadowDialog.getLatestDialog();

        String email = "driver" + System.nanoTime() + "@example.com";
        ((EditText) dialog.findViewById(R.id.emailEditText)).setText(email);
        dialog.findViewById(R.id.sendButton).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(email, PreferenceKeys.fmDiagnosisEmail.getStringOrNull(about));
        String folder = about.getString(R.string.diagnosis_upload_url) + email + "/";
        String listing = "";
        for (int i = 0; i < 100 && !listing.contains(".zip"); i++) {
            Thread.sleep(100);
            HttpURLConnection connection = (HttpURLConnection) new URL(folder).openConnection();
            try (InputStream in = connection.getInputStream()) {
                listing = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        assertTrue("no diagnosis zip in " + folder + ": " + listing, listing.contains(".zip"));

        String key = listing.replaceAll("(?s).*\"key\": \"([^\"]*\\.zip)\".*", "$1");
        boolean preferences = false;
        try (ZipInputStream zip = new ZipInputStream(new URL("http://127.0.0.1:18004/" + key).openStream())) {
            for (ZipEntry entry; !preferences && (entry = zip.getNextEntry()) != null; ) {
                preferences = entry.getName().equals("preferences.json");
            }
        }
        assertTrue(key, preferences);
    }
}
