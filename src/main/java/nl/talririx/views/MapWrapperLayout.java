/*
 * Sits around the map and watches touches on their way to its children without taking them. Each
 * intercepted event reports press state to an optional TouchListener and is fed to a
 * RotationDetector. The detector's start callback switches a persisted north-up follow mode to
 * bearing mode. On size changes, the layout copies the new width and height into the current
 * DriveCameraOverlay of the MapLayerManager held as mapHost.
 */
package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.map.layer.MapLayerManager;
import app.map.DriveCameraOverlay;
import app.alerts.PreferenceKeys;
import app.welrenix.gesture.RotationDetector;

import nl.talririx.fmcore.views.map.MapFollowNorthButton;

public class MapWrapperLayout extends FrameLayout implements RotationDetector.RotationListener {

    public RotationDetector touchHandler = new RotationDetector(this);
    public MapHost mapHost;
    public TouchListener touchListener;

    public MapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapWrapperLayout(Context context) {
        super(context);
    }

    @Override
    public void onRotationStart() {
        String followModeName = PreferenceKeys.mapFollowStateNew.get(getContext());
        // Any stored value other than FOLLOW_NORTH, null included, counts as bearing mode.
        MapFollowNorthButton.FollowMode mapFollowState = "FOLLOW_NORTH".equals(followModeName)
                ? MapFollowNorthButton.FollowMode.FOLLOW_NORTH
                : MapFollowNorthButton.FollowMode.FOLLOW_BEARING;

        // Writes only when leaving north mode; rotating in bearing mode leaves the preference
        // alone.
        if (mapFollowState.equals(MapFollowNorthButton.FollowMode.FOLLOW_NORTH)) {
            PreferenceKeys.mapFollowStateNew.put(getContext(), "FOLLOW_BEARING");
        }
    }

    @Override
    public void onRotationEnd() {

    }

    @Override
    public void onRotating(RotationDetector detector) {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // getAction keeps the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match no case and leave press state unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (touchListener != null) {
                    touchListener.onPressChanged(true, event.getX(), event.getY());
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) {
                    touchListener.onPressChanged(false, event.getX(), event.getY());
                }

                break;
        }
        try {
            touchHandler.onTouchEvent(event);
        } catch (Exception ex) {
            // errors from the rotation detector are ignored
        }

        // Normally false, so the children still receive the whole gesture.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (mapHost != null) {
            // mapHost must be a MapLayerManager; any other implementation throws
            // ClassCastException here.
            MapLayerManager mapController = (MapLayerManager) mapHost;
            DriveCameraOverlay driveCameraOverlay = mapController.currentLayer;

            if (driveCameraOverlay != null) {
                driveCameraOverlay.mapWidth = w;
                driveCameraOverlay.mapHeight = h;
            }
        }
    }

    public interface TouchListener {
        void onPressChanged(boolean pressed, float x, float y);
    }

    /**
     * Has no members and is only used as the type of mapHost.
     */
    public interface MapHost {

    }
}
