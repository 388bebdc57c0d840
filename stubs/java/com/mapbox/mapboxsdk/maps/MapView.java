package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the Mapbox Maps SDK for Android (renderer, not runnable on a desktop JVM):
 * an empty view that draws nothing; it owns one MapboxMap and hands it out after the caller's
 * turn on the main thread, as the renderer does once it is ready. A tap on the view is a click on
 * the map at that point; a drag moves the camera by as much.
 */
public class MapView extends FrameLayout {

    private final MapboxMap mapboxMap = new MapboxMap(this);

    private boolean destroyed;

    private float downX, downY;

    private boolean dragging;

    private com.mapbox.android.gestures.AndroidGesturesManager gesturesManager;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                return true;
            case MotionEvent.ACTION_UP:
                Projection projection = mapboxMap.getProjection();
                if (dragging) {
                    if (gesturesManager == null) {
                        gesturesManager = new com.mapbox.android.gestures.AndroidGesturesManager(getContext());
                    }
                    PointF centre = new PointF(getWidth() / 2f - (event.getX() - downX), getHeight() / 2f - (event.getY() - downY));
                    mapboxMap.drag(projection.fromScreenLocation(centre), gesturesManager.getMoveGestureDetector());
                } else {
                    mapboxMap.tap(projection.fromScreenLocation(new PointF(event.getX(), event.getY())));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    callback.onMapReady(mapboxMap);
                }
            }
        });
    }
}
