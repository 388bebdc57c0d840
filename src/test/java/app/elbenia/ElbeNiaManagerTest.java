package app.elbenia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.alerts.PreferenceKeys;
import nl.talririx.models.enums.SoundPacks;

/** Sound packs as the alerts ask for them: the chosen pack's clip plays when the pack has it. */
@RunWith(RobolectricTestRunner.class)
public class ElbeNiaManagerTest {

    // The manager is a singleton that keeps the application context it was made with, and each
    // test gets a new application (with its own files folder): make it anew for this one.
    @Before
    @After
    public void forgetTheManager() {
        ElbeNiaManager.Companion.singletonInstance = null;
        ElbeNiaManager.Companion.creator = ElbeNiaManagerFactory.INSTANCE;
    }

    @Test
    public void verificationPlaysTheChosenPacksClipWhenItHasOne() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceKeys.enableCustomSpokenWarnings.putBoolean(context, true);
        PreferenceKeys.spokenWarningsElbeNia.putString(context, new Gson().toJson(SoundPacks.JE_BROER));
        ElbeNiaManager manager = ElbeNiaManager.Companion.getInstance(context);
        assertFalse("played a clip the pack lacks", manager.playSoundForVerification());

        File clip = new File(context.getFilesDir(), "elbenia/jebroer/hoppa.mp3");
        clip.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[16]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(100, 0));
        assertTrue(manager.playSoundForVerification());
    }
}
