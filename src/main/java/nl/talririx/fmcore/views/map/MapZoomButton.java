/*
 * A vertical pill-shaped zoom control: a touch in the upper half zooms in and one in the lower
 * half zooms out. For each new measured size, onMeasure renders the rounded background on a single
 * background thread. It then posts the bitmap and icon offsets to the main thread, where they are
 * applied only if no newer size was requested in the meantime; onDraw paints whatever was last
 * published. A tap calls the ZoomListener once, debounced by 100 ms. With repeatOnHold, a
 * MapZoomRepeater is posted instead and the handler is cleared when the finger lifts. The executor
 * is shut down on detach and recreated on reattach.
 */
package nl.talririx.fmcore.views.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.map.MapZoomListener;
import app.config.AppConfig;
import app.ui.mapzoom.MapZoomRepeater;
import app.log.LogUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MapZoomButton extends View {
    public final Paint circlePaint = new Paint();
    public final Paint bitmapPaint = new Paint();

    public Bitmap zoomInBitmap, zoomOutBitmap;
    public float zoomInX = 0F, zoomInY = 0F, zoomOutX = 0F, zoomOutY = 0F;
    /**
     * Time from SystemClock.elapsedRealtime of the last accepted tap, used for the 100 ms
     * debounce.
     */
    public long lastClickTime = 0;
    public boolean repeatOnHold = false;
    public Bitmap cachedBackground = null;
    /**
     * Width and height of the last requested background. {0, 0} means nothing has been requested
     * yet.
     */
    public int[] cachedSize = new int[]{0, 0};

    /**
     * A single thread, so background renders run one at a time in the order sizes were requested.
     */
    public Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Runs on the main looper; it publishes render results and runs repeaters, so views are only
     * touched on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public interface ZoomListener {
        void zoomIn();

        void zoomOut();
    }

    public ZoomListener listener;

    public MapZoomButton(Context context) {
        super(context);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A previous detach shuts the executor down, and a shut-down executor rejects new tasks,
        // so a fresh one is made before the next measure.
        if (executor instanceof ExecutorService && ((ExecutorService) executor).isShutdown())
            executor = Executors.newSingleThreadExecutor();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (executor instanceof ExecutorService)
            ((ExecutorService) executor).shutdown();
        super.onDetachedFromWindow();
    }

    public MapZoomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapZoomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        zoomInBitmap = BitmapFactory.decodeResource(getResources(), AppConfig.getInstance().getResourceProvider().getZoomInIcon());
        zoomOutBitmap = BitmapFactory.decodeResource(getResources(), AppConfig.getInstance().getResourceProvider().getZoomOutIcon());
        circlePaint.setColor(Color.BLACK);
        circlePaint.setAlpha(127);
        circlePaint.setAntiAlias(true);
        bitmapPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Until the first render is published there is no background, and the icons sit at their
        // initial 0,0 offsets.
        if (cachedBackground != null)
            canvas.drawBitmap(cachedBackground, 0F, 0F, bitmapPaint);
        canvas.drawBitmap(zoomInBitmap, zoomInX, zoomInY, bitmapPaint);
        canvas.drawBitmap(zoomOutBitmap, zoomOutX, zoomOutY, bitmapPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // cachedSize is updated on the main thread before the task starts, so the check inside the
        // posted publish always compares against the newest requested size.
        if (cachedSize[0] == width && cachedSize[1] == height)
            return;
        cachedSize[0] = width;
        cachedSize[1] = height;

        // Render the rounded background once per size, off the main thread
        executor.execute(() -> {
            final float inX = (width - zoomInBitmap.getWidth()) * 0.5F;
            // The zoom-in icon is centered in the top half (height / 2 uses integer division). For
            // example, height 200 and icon height 48 give (100 - 48) * 0.5 = 26.
            final float inY = ((height / 2) - zoomInBitmap.getHeight()) * 0.5F;

            final float outX = (width - zoomOutBitmap.getWidth()) * 0.5F;
            // The same centering is shifted down by half the height, e.g. 26 + 100 = 126 for
            // height 200.
            final float outY = (((height / 2) - zoomOutBitmap.getHeight()) * 0.5F) + (height * 0.5F);

            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            canvas.save();
            // Clipping an oval drawn over the top half down to the top quarter leaves only its
            // upper cap. For height 200 the oval spans 0 to 100 and is clipped to 0 to 50. The
            // middle rectangle then covers 50 to 150, and the bottom oval (100 to 200) is clipped
            // to 150 to 200.
            canvas.clipRect(0, 0, canvas.getWidth(), (int) (canvas.getHeight() * 0.25F));
            canvas.drawOval(0, 0, canvas.getWidth(), (int) (canvas.getHeight() * 0.5F), circlePaint);
            canvas.restore();

            canvas.save();
            canvas.clipRect(0, (int) (canvas.getHeight() * 0.25F), canvas.getWidth(), (int) (canvas.getHeight() * 0.75F));
            canvas.drawRect(0, (int) (canvas.getHeight() * 0.25F), canvas.getWidth(), (int) (canvas.getHeight() * 0.75F), circlePaint);
            canvas.restore();

            canvas.save();
            canvas.clipRect(0, (int) (canvas.getHeight() * 0.75F), canvas.getWidth(), canvas.getHeight());
            canvas.drawOval(0, (int) (canvas.getHeight() * 0.5F), canvas.getWidth(), canvas.getHeight(), circlePaint);
            canvas.restore();

            // Results are published on the main thread, and only if the size is still current.
            handler.post(() -> {
                // A newer size was requested after this render started, so its result is dropped
                // and the newer task publishes instead.
                if (cachedSize[0] != width || cachedSize[1] != height)
                    return;
                zoomInX = inX;
                zoomInY = inY;
                zoomOutX = outX;
                zoomOutY = outY;
                cachedBackground = bitmap;
                invalidate();
            });
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.logError("MotionEvent: " + event);

        // Without a listener, no touch is consumed. Taps call the listener through ZoomListener.
        if (listener != null)
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The upper half means zoom in, e.g. height 200 and y 80 give up = true.
                boolean up = event.getY() < (getMeasuredHeight() * 0.5F);

                if (repeatOnHold) {
                    MapZoomRepeater zoomRepeater = new MapZoomRepeater(this, up);
                    handler.post(zoomRepeater);
                } else {
                    // Taps within 100 ms of the last accepted one are ignored but still consumed;
                    // only accepted taps reset the timer.
                    if (Math.abs(SystemClock.elapsedRealtime() - lastClickTime) > 100) {
                        if (up)
                            listener.zoomIn();
                        else
                            listener.zoomOut();
                        lastClickTime = SystemClock.elapsedRealtime();
                    }
                }

                // Consuming the down event makes the matching up or cancel come back to this view,
                // which the repeat mode needs to stop.
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Removes every pending callback on this handler, which stops the posted repeater.
                // It also drops any render publish still queued at that moment.
                if (repeatOnHold)
                    handler.removeCallbacksAndMessages(null);
                return true;
            }
        return false;
    }
}
