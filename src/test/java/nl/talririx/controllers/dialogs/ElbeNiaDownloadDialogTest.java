package nl.talririx.controllers.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.vtrafic.app.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.alerts.PreferenceKeys;
import app.alerts.SoundPacksUtil;
import app.purchase.IAPUtil;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;
import nl.talririx.models.enums.SoundPacks;
import nl.talririx.views.settings.SettingsNormalLayout;

/** The sound-pack download (needs stubs/servers/speedcams.py). */
@RunWith(RobolectricTestRunner.class)
public class ElbeNiaDownloadDialogTest {

    /** Settings -> speech: a bought pack's download fetches its clips and makes it a voice to choose. */
    @Test
    public void boughtPackIsDownloadedAndOffered() throws InterruptedException {
        SettingsActivity activity = SettingsPath.open();
        NavController navController = downloadBoughtPack(activity);
        assertEquals(R.id.settingsElbeniaDownloadCompleted, navController.getCurrentDestination().getId());
        assertTrue(SoundPacksUtil.INSTANCE.isSuccessfullyDownloaded(SoundPacks.JE_BROER, activity));
        assertTrue(PreferenceKeys.soundPacksAvailable.getString(activity).contains(SoundPacks.JE_BROER.name()));
    }

    /** Leaving settings while the completed dialog counts down: the countdown ends with the screen. */
    @Test
    public void leavingSettingsBeforeTheCompletedCountdownEnds() throws InterruptedException {
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        NavController navController = downloadBoughtPack(screen.get());
        assertEquals(R.id.settingsElbeniaDownloadCompleted, navController.getCurrentDestination().getId());

        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
    }

    /** Sound packs -> the bought pack's download button: waits until its download screen is left. */
    private static NavController downloadBoughtPack(SettingsActivity activity) throws InterruptedException {
        IAPUtil.setJebroerElbeniaData(activity, true);
        NavController navController = Navigation.findNavController(activity, R.id.navHostSettingsFragment);
        SettingsPath.tap(activity.findViewById(R.id.homeSoundPacks));

        LinearLayout owned = activity.findViewById(R.id.settingsElbeNiaSpokenWarningsDownloadableLayout);
        ((SettingsNormalLayout) owned.getChildAt(0)).actionButton.performClick();
        ShadowLooper.idleMainLooper();
        long end = System.currentTimeMillis() + 20000;
        while (navController.getCurrentDestination().getId() == R.id.settingsElbeniaDownload && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return navController;
    }
}
