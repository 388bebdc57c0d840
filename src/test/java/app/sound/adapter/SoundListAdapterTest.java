package app.sound.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetFileDescriptor;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import app.alerts.AppPreferences;
import app.alerts.SignalScreenPreferencesKt;
import app.audio.AppAudioManager;
import app.singleton.Singletons;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;
import nl.talririx.models.enums.SignalScreens;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * The alert-sound list of the sound settings: advanced -> bridge openings -> sound opens the sound
 * drawer; a picked sound is stored for bridge openings, shown on the row, and played from its file.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundListAdapterTest {

    @Test
    public void aPickedSoundIsStoredShownAndPlayed() throws Exception {
        // the player is handed a sound file by where it starts in the app's package
        DataSource.setFileDescriptorTransform((file, offset) -> "asset at " + offset);
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(250, 0);
        });
        // shared: an earlier test's manager holds that test's queue
        Singletons.reset(AppAudioManager.Companion, AppAudioManager.class);
        SettingsActivity activity = SettingsPath.open(R.id.homeAdvanced, R.id.bridgeOpenings);
        SettingsNormalLayout start = activity.findViewById(R.id.soundEffectStart);
        SettingsPath.tap(start);
        RecyclerView sounds = activity.findViewById(R.id.soundsRecyclerView);
        assertTrue(sounds.getAdapter() instanceof SoundListAdapter);
        sounds.measure(0, 0);
        sounds.layout(0, 0, 1080, 1920);
        sounds.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);

        String[] keys = activity.getResources().getStringArray(R.array.listSoundEntryValues);
        String[] names = activity.getResources().getStringArray(R.array.listSoundEntries);
        assertEquals(keys[1], AppPreferences.getString(activity, SignalScreenPreferencesKt.preferenceForSignalScreen(SignalScreens.BRIDGE_OPENINGS)));
        assertEquals(names[1], start.getValue());
        AssetFileDescriptor picked = activity.getAssets().openFd("mp3/" + keys[1]);
        assertEquals(java.util.Collections.singletonList(DataSource.toDataSource(picked.getFileDescriptor(), picked.getStartOffset(), picked.getLength())), played);
    }
}
