package nl.talririx.controllers.activities.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.vtrafic.app.R;

import java.util.Timer;

import app.ui.launcher.LauncherBounceClickListener;
import app.ui.launcher.LauncherGuardedRunnable;
import app.ui.launcher.LauncherHideTask;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.services.base.TalririxBaseService;

/**
 * The launch screen: shows the logo, shows a progress bar when the start takes a while, waits until
 * the service and the start-up tasks report done, then opens the next screen and finishes.
 */
public class LauncherActivity extends AppCompatActivity {
    /** Delay before the progress bar shows. */
    public static final long PROGRESS_DELAY_MS = 1000L;
    /** Time after which the launcher goes on without the service having reported in. */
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
        handler.postDelayed(new LauncherGuardedRunnable(this, () -> progressBar.setVisibility(ProgressBar.VISIBLE)), PROGRESS_DELAY_MS);
        pdaInitialized = true;
        init();
        handler.post(new LauncherGuardedRunnable(this, () -> {
            serviceIsLaunched = true;
            checkIfDone(this);
        }));
    }

    /** Starts the foreground service; the start-up tasks are done once it is asked to run. */
    public void init() {
        if (!TalririxBaseService.isRunning) {
            startService(new Intent(this, TalririxBaseService.class));
        }
        launchTasksDone = true;
    }

    /** Called when every start-up step may be done: opens the next screen once all are. */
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
        activity.runOnUiThread(new LauncherGuardedRunnable(activity, () -> {
            activity.serviceIsLaunched = true;
            activity.pdaInitialized = true;
            checkIfDone(activity);
        }));
    }

    public void openNextScreen() {
        finishing = true;
        if (timer != null) {
            timer.cancel();
        }
        Intent intent = new Intent(this, MainDrawerActivity.class);
        startActivity(intent);
        finish();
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
