package nl.talririx.views.overlay.menu;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.vtrafic.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nl.talririx.views.overlay.OverlayMenuLayout;

/**
 * The floating overlay's menu: open the app, report, turn the overlay, close it. It is shown over
 * other apps next to the overlay (below it, or beside it when the overlay is horizontal); a tap on
 * an item hands its action to the listener, a tap outside closes the menu.
 */
public final class OverlayMenu {

    public enum Action {
        OPEN_APP, REPORT, CHANGE_ORIENTATION, CLOSE
    }

    private final Context context;
    private final boolean horizontal;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final Function1<Action, Unit> listener;
    private final WindowManager windowManager;
    private View menuView;

    public OverlayMenu(Context context, boolean horizontal, int x, int y, int width, int height, Function1<Action, Unit> listener) {
        this.context = context;
        this.horizontal = horizontal;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.listener = listener;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void show() {
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(0xF2FFFFFF);
        addItem(menu, Action.OPEN_APP, R.drawable.app_icon, R.string.overlay_menu_open_app);
        addItem(menu, Action.REPORT, R.drawable.status_icon_overlay, R.string.overlay_menu_report);
        addItem(menu, Action.CHANGE_ORIENTATION, R.drawable.status_icon_overlay, R.string.overlay_menu_rotate);
        addItem(menu, Action.CLOSE, R.drawable.status_icon_overlay, R.string.action_close);
        menu.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                dismiss();
            }
            return false;
        });
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = horizontal ? x + width : x;
        params.y = horizontal ? y : y + height;
        menuView = menu;
        windowManager.addView(menu, params);
    }

    public void dismiss() {
        if (menuView != null) {
            windowManager.removeView(menuView);
            menuView = null;
        }
    }

    private void addItem(LinearLayout menu, Action action, int icon, int label) {
        OverlayMenuLayout item = new OverlayMenuLayout(context);
        ((android.widget.ImageView) item.findViewById(R.id.menu_icon)).setImageResource(icon);
        ((android.widget.TextView) item.findViewById(R.id.menu_label)).setText(label);
        item.setOnClickListener(v -> {
            dismiss();
            listener.invoke(action);
        });
        menu.addView(item);
    }
}
