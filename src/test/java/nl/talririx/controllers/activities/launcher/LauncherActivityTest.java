package nl.talririx.controllers.activities.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import app.alert.PreferenceKeys;
import app.alerts.AppPreferences;
import app.cache.destination.SavedDestinations;
import app.model.enums.DestinationGroup;
import nl.talririx.fmcore.models.data.destinations.Destination;
import app.launch2.WriteCrashesLaunchTask;
import app.ui.list.ListItem;
import h.a.e.launch.LaunchManagerImpl;
import nl.talririx.R;
import nl.talririx.StartMain;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.onboarding.OnboardingActivity;
import nl.talririx.controllers.activities.walkthrough.WalkthroughActivity;
import nl.talririx.models.listitems.menu.MenuListItem;
import nl.talririx.services.base.TalririxBaseService;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void launcherRunsTheStartUpTasksAndOpensTheMainScreenWithItsMenu() {
        // a fresh start: an earlier test in the same JVM may have left the service marked as running
        TalririxBaseService.isRunning = false;
        // as on a device: under Robolectric's own fingerprint the config download is skipped and never reports done
        ShadowBuild.setFingerprint("device");
        Context context = RuntimeEnvironment.getApplication();
        PreferenceKeys.finishedTutorial1.set(context, true);
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = controller.get();

        Intent next = StartMain.awaitNextScreen(launcher);

        Intent service = shadowOf(launcher).getNextStartedService();
        assertNotNull("the launcher started no service", service);
        assertEquals(TalririxBaseService.class.getName(), service.getComponent().getClassName());
        assertTrue("the start-up tasks did not all report done", LaunchManagerImpl.Companion.getInstance(context).launched);
        assertTrue(WriteCrashesLaunchTask.Companion.getInstance(context).cancelled);

        assertNotNull("the launcher opened no screen", next);
        assertEquals(MainDrawerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class, next).setup().get();
        assertTrue("the drawer menu is empty", main.drawerList.getAdapter().getItemCount() > 2);
        for (ListItem item : main.menuAdapter.items) {
            if (item instanceof MenuListItem && ((MenuListItem) item).getTitle() == com.vtrafic.app.R.string.settings_home_title) {
                main.onListItemClicked(item);
            }
        }
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertNotNull("the settings row opened nothing", settings);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    }

    /** Starts the launcher as on a device and returns the screen it opens. */
    private static Intent startLauncher() {
        TalririxBaseService.isRunning = false;
        // as on a device: under Robolectric's own fingerprint the config download is skipped and never reports done
        ShadowBuild.setFingerprint("device");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = StartMain.awaitNextScreen(launcher);
        assertNotNull("the launcher opened no screen", next);
        return next;
    }

    @Test
    public void firstStartOpensTheWalkthroughAndALaterStartTheMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceKeys.finishedTutorial1.set(context, false);
        Intent next = startLauncher();
        assertEquals(WalkthroughActivity.class.getName(), next.getComponent().getClassName());

        WalkthroughActivity walkthrough = Robolectric.buildActivity(WalkthroughActivity.class, next).setup().get();
        walkthrough.findViewById(com.vtrafic.app.R.id.walkthroughEndContinue).performClick();
        assertEquals(MainDrawerActivity.class.getName(), shadowOf(walkthrough).getNextStartedActivity().getComponent().getClassName());

        assertEquals(MainDrawerActivity.class.getName(), startLauncher().getComponent().getClassName());
    }

    @Test
    public void firstStartWithTheNewWalkthroughOpensTheOnboarding() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceKeys.finishedTutorial1.set(context, false);
        AppPreferences.setBoolean(context, AppPreferences.enableNewWalkthrough, true);
        Intent next = startLauncher();

        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        assertEquals(R.id.onboardingPrivacyFragment, navController(onboarding).getCurrentDestination().getId());
    }

    @Test
    public void earlierUserWithoutTheNewPolicySeesTheRenewedAppScreen() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceKeys.finishedTutorial1.set(context, true);
        AppPreferences.setBoolean(context, AppPreferences.enableNewWalkthrough, true);
        Intent next = startLauncher();

        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        NavController nav = navController(onboarding);
        assertEquals(R.id.onboardingRenewedFragment, nav.getCurrentDestination().getId());
        // the logo's animation, run as the screen draws it, unlocks the continue button, which leads on to the privacy step
        onboarding.findViewById(R.id.renewedAppLogo).draw(new Canvas(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View continueButton = onboarding.findViewById(R.id.renewedAppContinueButton);
        assertTrue("the continue button stayed locked", continueButton.isEnabled());
        continueButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.onboardingPrivacyFragment, nav.getCurrentDestination().getId());
    }

    private static NavController navController(OnboardingActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostOnboardingFragment)).getNavController();
    }

    @Test
    public void savedHomeAndWorkGetShortcutsAndTheHomeOneStartsTheRouteHome() throws Exception {
        TalririxBaseService.isRunning = false;
        ShadowBuild.setFingerprint("device");
        Context context = RuntimeEnvironment.getApplication();
        PreferenceKeys.finishedTutorial1.set(context, true);
        Destination home = SavedDestinations.destination("Domplein, Utrecht", 52.0907, 5.1214, DestinationGroup.HOME);
        Destination work = SavedDestinations.destination("Stationsplein, Utrecht", 52.0894, 5.1101, DestinationGroup.WORK);
        // saving them as home and work publishes their launcher shortcuts
        SavedDestinations.save(context, home, work);
        ShortcutManager shortcuts = context.getSystemService(ShortcutManager.class);
        for (long end = System.nanoTime() + 10_000_000_000L; shortcuts.getDynamicShortcuts().size() < 2 && System.nanoTime() < end; ) {
            Thread.sleep(20);
        }
        assertEquals(2, shortcuts.getDynamicShortcuts().size());
        Intent shortcut = null;
        for (ShortcutInfo info : shortcuts.getDynamicShortcuts()) {
            if ("home_shortcut".equals(info.getId())) shortcut = info.getIntent();
        }
        assertNotNull("no home shortcut", shortcut);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, shortcut).setup().get();
        Intent next = StartMain.awaitNextScreen(launcher);
        assertEquals(MainDrawerActivity.class.getName(), next.getComponent().getClassName());

        // the route is handed the saved home, and then the trip session starts: once, not also on the launch itself
        long end = System.nanoTime() + 10_000_000_000L;
        while (PreferenceKeys.sessionTripData.get(context).getSessionStarted() == 0 && System.nanoTime() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        assertEquals("the startRoute launch started no trip session, or two", 1, PreferenceKeys.sessionTripData.get(context).getSessionStarted());
    }
}
