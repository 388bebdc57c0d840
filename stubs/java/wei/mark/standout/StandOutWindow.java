package wei.mark.standout;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import wei.mark.standout.ui.Window;

/**
 * Stand-in for the StandOut floating-window library (wei.mark.standout, no artifact served): a
 * service that shows windows over other apps. A window is asked for with show(), built by the
 * subclass (createAndAttachView, getParams), added to the window manager and kept by its id; a
 * drag on it moves it (onTouchHandleMove); close() and closeAll() take windows away, and the
 * service ends with the last one.
 */
public abstract class StandOutWindow extends Service {

    public static final int DEFAULT_ID = 0;

    public static final String ACTION_SHOW = "SHOW";

    public static final String ACTION_CLOSE = "CLOSE";

    public static final String ACTION_CLOSE_ALL = "CLOSE_ALL";

    private final Map<Integer, Window> windows = new HashMap<>();

    private WindowManager windowManager;

    public static void show(Context context, Class<? extends StandOutWindow> cls, int id) {
        context.startService(new Intent(context, cls).putExtra("id", id).setAction(ACTION_SHOW));
    }

    public static void close(Context context, Class<? extends StandOutWindow> cls, int id) {
        context.startService(new Intent(context, cls).putExtra("id", id).setAction(ACTION_CLOSE));
    }

    public static void closeAll(Context context, Class<? extends StandOutWindow> cls) {
        context.startService(new Intent(context, cls).setAction(ACTION_CLOSE_ALL));
    }

    public abstract String getAppName();

    public abstract int getAppIcon();

    public abstract void createAndAttachView(int id, FrameLayout frame);

    public abstract StandOutLayoutParams getParams(int id, Window window);

    public int getFlags(int id) {
        return 0;
    }

    public Notification getPersistentNotification(int id) {
        return null;
    }

    public boolean onShow(int id, Window window) {
        return false;
    }

    public boolean onClose(int id, Window window) {
        return false;
    }

    public void onMove(int id, Window window, View view, MotionEvent event) {
    }

    public boolean onTouchBody(int id, Window window, View view, MotionEvent event) {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int id = intent.getIntExtra("id", DEFAULT_ID);
            if (ACTION_SHOW.equals(intent.getAction())) {
                show(id);
            } else if (ACTION_CLOSE.equals(intent.getAction())) {
                close(id);
            } else if (ACTION_CLOSE_ALL.equals(intent.getAction())) {
                closeAll();
            }
        }
        return START_NOT_STICKY;
    }

    public final synchronized Window show(int id) {
        Window window = windows.get(id);
        if (window != null) {
            return window;
        }
        window = new Window(this, id);
        createAndAttachView(id, window);
        StandOutLayoutParams params = getParams(id, window);
        window.setLayoutParams(params);
        if (onShow(id, window)) {
            return null;
        }
        windowManager.addView(window, params);
        windows.put(id, window);
        Notification notification = getPersistentNotification(id);
        if (notification != null) {
            startForeground(getClass().hashCode(), notification);
        }
        return window;
    }

    public final synchronized void close(int id) {
        Window window = windows.get(id);
        if (window == null || onClose(id, window)) {
            return;
        }
        windowManager.removeView(window);
        windows.remove(id);
        if (windows.isEmpty()) {
            stopForeground(true);
            stopSelf();
        }
    }

    public final synchronized void closeAll() {
        for (Integer id : windows.keySet().toArray(new Integer[0])) {
            close(id);
        }
    }

    public final Window getWindow(int id) {
        return windows.get(id);
    }

    public void updateViewLayout(int id, StandOutLayoutParams params) {
        Window window = windows.get(id);
        if (window != null) {
            window.setLayoutParams(params);
            windowManager.updateViewLayout(window, params);
        }
    }

    /**
     * Moves the window with the finger, from where the touch went down.
     */
    public boolean onTouchHandleMove(int id, Window window, View view, MotionEvent event) {
        StandOutLayoutParams params = window.getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                window.touchInfo.lastX = (int) event.getRawX();
                window.touchInfo.lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                params.x += (int) event.getRawX() - window.touchInfo.lastX;
                params.y += (int) event.getRawY() - window.touchInfo.lastY;
                window.touchInfo.lastX = (int) event.getRawX();
                window.touchInfo.lastY = (int) event.getRawY();
                updateViewLayout(id, params);
                break;
            default:
                break;
        }
        onMove(id, window, view, event);
        return true;
    }

    /**
     * Where and how big a window is, in pixels from the top left of the screen.
     */
    public class StandOutLayoutParams extends WindowManager.LayoutParams {

        public final int id;

        public StandOutLayoutParams(int id, int width, int height, int xpos, int ypos) {
            super(width, height,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            this.id = id;
            this.gravity = android.view.Gravity.TOP | android.view.Gravity.LEFT;
            this.x = xpos;
            this.y = ypos;
        }
    }
}
