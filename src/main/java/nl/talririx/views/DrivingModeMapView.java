package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The driving-mode strip over the map (speeds, speed advice, the route strip): it slides in while
 * the user browses the map, and out again when the map follows the user.
 */
public class DrivingModeMapView extends FrameLayout {
    public final DrivingModeDashboardView drivingModeView;

    public DrivingModeMapView(Context context) {
        this(context, null);
    }

    public DrivingModeMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drivingModeView = new DrivingModeDashboardView(context);
        addView(drivingModeView, new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(com.vtrafic.app.R.dimen.driving_mode_view_height_plus_shadow)));
    }

    public void show() {
        setVisibility(VISIBLE);
        drivingModeView.slideIn();
    }

    public void hide() {
        drivingModeView.slideOut();
    }
}
