package nl.talririx;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.controllers.activities.main.MainDrawerActivity;

/**
 * The program's start under Robolectric (the README's start command, not a test of CI): starts
 * LauncherActivity, follows the start to MainDrawerActivity, prints the main screen's visible view
 * tree and saves a PNG of it (target/start/main-screen.png, or the path in -Dstart.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {

    @Test
    public void start() throws Exception {
        // a start after the onboarding, as on a device (Robolectric's own fingerprint skips the config download)
        app.alert.PreferenceKeys.finishedTutorial1.set(org.robolectric.RuntimeEnvironment.getApplication(), true);
        org.robolectric.shadows.ShadowBuild.setFingerprint("device");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = awaitNextScreen(launcher);
        assertNotNull("the launcher opened no screen", next);
        System.out.println("launcher opened " + next.getComponent().getClassName());

        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class, next).setup().visible().get();
        View root = main.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        printTree(root, 0, tree);
        System.out.println("Main screen, visible views:\n" + tree);

        File png = new File(System.getProperty("start.png", "target/start/main-screen.png"));
        png.getAbsoluteFile().getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** Runs the main looper until the launcher starts its next screen (start-up work runs on other threads). */
    public static Intent awaitNextScreen(LauncherActivity launcher) {
        long end = SystemClock.uptimeMillis() + 20000;
        Intent next = null;
        while (next == null) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launcher).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // the location permission request, not a screen of the app
                next = null;
                continue;
            }
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                if (SystemClock.uptimeMillis() > end) {
                    break;
                }
            }
        }
        return next;
    }

    private static void printTree(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append("]\n");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
