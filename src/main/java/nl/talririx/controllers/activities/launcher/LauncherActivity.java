package nl.talririx.controllers.activities.launcher;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.vtrafic.app.R;

import java.util.Timer;

import app.alert.PreferenceKeys;
import app.alerts.AppPreferences;
import app.alerts.AppVariant;
import app.cache.destination.DestinationRepository;
import app.model.enums.DestinationGroup;
import app.permissions.PermissionHelper;
import app.trip.updates.AlertPlayer;
import app.ui.launcher.LauncherDestinationsCallback;
import app.ui.launcher.LauncherBounceClickListener;
import app.ui.launcher.LauncherGuardedRunnable;
import app.ui.launcher.LauncherHideTask;
import app.ui.launcher.LauncherInitRunnable;
import app.ui.launcher.LauncherNoOpCallback;
import h.a.e.launch.LaunchManagerImpl;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.onboarding.OnboardingActivity;
import nl.talririx.controllers.activities.walkthrough.WalkthroughActivity;
import nl.talririx.controllers.activities.walkthrough.extended.ExtendedWalkthroughActivity_;
import nl.talririx.services.base.TalririxBaseService;
import unnamed.LauncherRunnable;

/**
 * The launch screen: shows the logo, shows a progress bar when the start takes a while, asks for
 * the location permission, starts the foreground service and the start-up tasks, and waits until
 * both report done (the truck variant also waits for the PDA's login data, with a time-out). Then
 * it opens the walkthrough or the onboarding (first start), the renewed-app screen, or the main
 * screen, handing on the action and extras it was started with, and finishes.
 */
public class LauncherActivity extends AppCompatActivity {
    /** Delay before the progress bar shows. */
    public static final long PROGRESS_DELAY_MS = 1000L;
    /** Time the truck variant waits for the PDA's login data, and then for the service. */
    public static final long SERVICE_TIMEOUT_MS = 10000L;

    public boolean finishing;
    public boolean serviceIsLaunched;
    public boolean pdaInitialized;
    public boolean launchTasksDone;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ImageView logo = findViewById(R.id.launcherLogo);
        logo.setOnClickListener(LauncherBounceClickListener.instance);
        ProgressBar progressBar = findViewById(R.id.launcherProgressBar);
        handler.postDelayed(new LauncherGuardedRunnable(this, new LauncherRunnable(1, progressBar)), PROGRESS_DELAY_MS);
        PermissionHelper.INSTANCE.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LauncherNoOpCallback.instance);
        if (AppVariant.isTruckmeisterVariant()) {
            // The runnable starts the service itself once the PDA's data has not come in time.
            handler.postDelayed(new LauncherGuardedRunnable(this, new LauncherRunnable(0, this)), SERVICE_TIMEOUT_MS);
        } else {
            pdaInitialized = true;
            init();
            handler.post(new LauncherGuardedRunnable(this, new LauncherRunnable(0, this)));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            kotlin.jvm.functions.Function2<String, Boolean, kotlin.Unit> callback = PermissionHelper.INSTANCE.getCallbacks().remove(permissions[i]);
            if (callback != null) {
                callback.invoke(permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED);
            }
        }
    }

    /** Starts the foreground service and the start-up tasks; the launch callback reports when all tasks are done. */
    public void init() {
        if (!TalririxBaseService.isRunning) {
            Intent service = new Intent(this, TalririxBaseService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(service);
            } else {
                startService(service);
            }
        }
        LaunchManagerImpl launchManager = LaunchManagerImpl.Companion.getInstance(this);
        launchManager.addLaunchCallback(() -> {
            launchTasksDone = true;
            checkIfDone(this);
        });
        launchManager.launch();
    }

    /** Called when a start-up step is done: opens the next screen once all are. */
    public static void checkIfDone(LauncherActivity activity) {
        if (activity.finishing || !activity.serviceIsLaunched || !activity.pdaInitialized || !activity.launchTasksDone) {
            return;
        }
        activity.openNextScreen();
    }

    public static void access$checkIfDone(LauncherActivity activity) {
        checkIfDone(activity);
    }

    /** Goes on without the service after {@link #SERVICE_TIMEOUT_MS}. */
    public static void access$executeRunnableAfterTimeHasPassed(LauncherActivity activity) {
        activity.timer = new Timer();
        activity.timer.schedule(new LauncherHideTask(activity), SERVICE_TIMEOUT_MS);
    }

    /** Runs on the timer's thread: hands the fallback to the UI thread. */
    public static void continueAfterTimeHasPassed(LauncherActivity activity) {
        activity.runOnUiThread(new LauncherGuardedRunnable(activity, new LauncherInitRunnable(activity)));
    }

    /**
     * Opens the walkthrough or onboarding on the first start, the renewed-app screen for a user of the
     * earlier app (when the new walkthrough is enabled), else the main screen, with this launch's action and
     * extras (a shortcut's or the widget's startRoute goes on to the main screen with them).
     */
    public void openNextScreen() {
        finishing = true;
        if (timer != null) {
            timer.cancel();
        }
        Class<?> next = MainDrawerActivity.class;
        boolean renewed = false;
        boolean newWalkthrough = Boolean.TRUE.equals(AppPreferences.getBoolean(this, AppPreferences.enableNewWalkthrough));
        if (!PreferenceKeys.finishedTutorial1.get(this)) {
            // the new onboarding when enabled, else the walkthrough (the touring variant's starts with the extended pages)
            next = newWalkthrough ? OnboardingActivity.class : AppVariant.isRoadClubVariant() ? ExtendedWalkthroughActivity_.class : WalkthroughActivity.class;
        } else if (newWalkthrough && !app.alerts.PreferenceKeys.newPolicyAccepted.getBoolean(this)) {
            // a user of the earlier app who has not accepted the new policy: the renewed-app screen, then the onboarding
            next = OnboardingActivity.class;
            renewed = true;
        }
        Intent intent = new Intent(this, next);
        if (renewed) {
            intent.putExtra(OnboardingActivity.EXTRA_RENEWED, true);
        }
        Intent launch = getIntent();
        if (launch != null && "startRoute".equals(launch.getAction())) {
            startRouteTo(launch.getStringExtra("destination"));
        } else {
            // every other launch starts the trip session here (a startRoute one once its destination is looked up)
            AlertPlayer.companion.start(this);
        }
        if (launch != null && !Intent.ACTION_MAIN.equals(launch.getAction())) {
            intent.setAction(launch.getAction());
            if (launch.getExtras() != null) {
                intent.putExtras(launch.getExtras());
            }
        }
        startActivity(intent);
        finish();
    }

    /**
     * A shortcut's or the widget's startRoute: looks up the saved home or work destination and
     * has the route service start the route to it and the trip session start (LauncherDestinationsCallback).
     */
    public void startRouteTo(String destination) {
        DestinationGroup group = "work".equals(destination) ? DestinationGroup.WORK : DestinationGroup.HOME;
        LauncherDestinationsCallback callback = new LauncherDestinationsCallback(this, destination, new kotlin.jvm.internal.Ref.ObjectRef());
        new DestinationRepository(this).findDestinationByDestinationGroup(group.databaseEnum, found -> {
            // with no saved destination the list is empty: no route, but the session still starts
            callback.invoke(found != null ? java.util.Collections.singletonList(found) : java.util.Collections.emptyList());
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    protected void onDestroy() {
        finishing = true;
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
