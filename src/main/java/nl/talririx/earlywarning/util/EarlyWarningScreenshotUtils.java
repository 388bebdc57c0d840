package nl.talririx.earlywarning.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Keeps a picture of the screen under the alert, for its blurred background. */
public final class EarlyWarningScreenshotUtils {
    public static final EarlyWarningScreenshotUtils INSTANCE = new EarlyWarningScreenshotUtils();

    private Bitmap screenshot;

    private EarlyWarningScreenshotUtils() {
    }

    /** Draws the activity's window into a bitmap; false when it has no size yet. */
    public boolean takeScreenshot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            screenshot = null;
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        screenshot = bitmap;
        return true;
    }

    public Bitmap getScreenshotBitmap(Context context) {
        return screenshot;
    }
}
