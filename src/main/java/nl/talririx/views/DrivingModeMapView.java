package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The driving-mode strip over the map: shown while the user browses the map, hidden again when
 * the map follows the user.
 */
public class DrivingModeMapView extends FrameLayout {

    public DrivingModeMapView(Context context) {
        this(context, null);
    }

    public DrivingModeMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
