package app.trip.updates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.achievement.AchievementManager;
import app.alert.PreferenceKeys;
import app.ui.account2.ActionResultListener;
import h.a.e.account.AccountProvider;
import h.a.e.account.DefaultAccountRepository;
import nl.talririx.fmcore.data.model.achievement.Achievement;
import nl.talririx.fmcore.models.data.tripdata.TripData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Trip counters: the session's running totals are copied into the session's trip data. */
@RunWith(RobolectricTestRunner.class)
public class TripCountersTest {

    @Test
    public void distanceAndTimeDrivenAreCopiedFromTheTracker() {
        // The session record as PreferenceKeys.sessionTripData starts it: every field at its default.
        TripData tripData = new TripData(null, null, null, null, null, null, 0, 0, 0, 0, 0L, 0, 0, 0L, 0L, 0, 0, 0L, null, null, 0, 0, 0x3fffff, null);
        TripTracker.distanceMeters = 12_600f;
        TripTracker.timeDrivenMs = 90_000L;

        KmDrivenUpdater.instance.invoke(tripData);
        TimeDrivenUpdater.instance.invoke(tripData);

        assertEquals(13, tripData.getKmDriven());
        assertEquals(90L, tripData.getTimeDrivenInSeconds());
    }

    @Test
    public void aSessionOnTheNextDayExtendsTheStreakALaterOneStartsItAgainAndLoggingOutClearsIt() {
        Context context = RuntimeEnvironment.getApplication();
        long day = TimeUnit.DAYS.toMillis(1);
        // six days in a row so far, the last one yesterday
        PreferenceKeys.userUsedAppConsecutivelyCurrent.putInt(context, 6);
        PreferenceKeys.userLastUsedApp.putLong(context, System.currentTimeMillis() - day);

        AlertPlayer.companion.start(context);
        assertEquals(7, PreferenceKeys.userUsedAppConsecutivelyTop.getInt(context));
        assertEquals(7, PreferenceKeys.sessionTripData.get(context).getConsecutiveDays());
        Achievement fanatic = null;
        for (Achievement achievement : AchievementManager.getInstance(context).achievements) {
            if (achievement.getId().equals("fanatic")) {
                fanatic = achievement;
            }
        }
        assertTrue("seven days in a row reach the fanatic achievement", fanatic.isAchieved(context));

        // a second session on the same day changes nothing; one after a day without the app starts again
        AlertPlayer.companion.start(context);
        assertEquals(7, PreferenceKeys.userUsedAppConsecutivelyCurrent.getInt(context));
        PreferenceKeys.userLastUsedApp.putLong(context, System.currentTimeMillis() - 2 * day);
        AlertPlayer.companion.start(context);
        assertEquals(1, PreferenceKeys.userUsedAppConsecutivelyCurrent.getInt(context));
        assertEquals(1, PreferenceKeys.sessionTripData.get(context).getConsecutiveDays());
        assertEquals(7, PreferenceKeys.userUsedAppConsecutivelyTop.getInt(context));

        // logging out puts the user's counters back to their defaults (with an account service of this test's application)
        PreferenceKeys.userTimesInTraffic.putInt(context, 3);
        AccountProvider.instance = null;
        DefaultAccountRepository.instance = null;
        AccountProvider.getAccountService(context).setAuthListener((ActionResultListener) null);
        AccountProvider.instance = null;
        DefaultAccountRepository.instance = null;
        assertEquals(1, PreferenceKeys.userUsedAppConsecutivelyTop.getInt(context));
        assertEquals(0, PreferenceKeys.userTimesInTraffic.getInt(context));
        assertEquals(-1L, PreferenceKeys.userLastUsedApp.getLong(context));
    }
}
