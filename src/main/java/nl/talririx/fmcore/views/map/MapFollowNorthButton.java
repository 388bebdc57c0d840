/*
 * A round map button that switches between following the bearing and keeping north up. It draws a
 * half-transparent black circle with the current mode's icon centered on it. The mode is read from
 * a stored preference when the view is built, written back on every change through setMode, and
 * reported to an optional listener. A touch-down flips the mode. While the window has focus, the
 * view also listens to the default shared preferences, so a change to the follow-state key there
 * is applied here as well.
 */
package nl.talririx.fmcore.views.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.config.AppConfig;
import app.alert.PreferenceKeys;

public class MapFollowNorthButton extends View implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Paint circlePaint = new Paint();
    public final Paint bitmapPaint = new Paint();

    public Bitmap northBitmap, bearingBitmap;
    public float northX = 0F, northY = 0F;
    public float bearingX = 0F, bearingY = 0F;

    public enum FollowMode {
        FOLLOW_BEARING,
        FOLLOW_NORTH
    }

    public interface OnModeChangeListener {
        void onModeChanged(FollowMode mode);
    }

    public OnModeChangeListener listener;
    public FollowMode mode = FollowMode.FOLLOW_BEARING;

    public MapFollowNorthButton(Context context) {
        super(context);
        init();
    }

    public MapFollowNorthButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapFollowNorthButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MapFollowNorthButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Acts only when the mode really differs, so setting the same mode again neither notifies,
     * writes nor redraws. Because of this guard, the preference write below cannot loop: if it
     * comes back through onSharedPreferenceChanged, the stored name already equals mode and
     * setMode is not called again.
     */
    public void setMode(FollowMode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            if (listener != null)
                listener.onModeChanged(mode);

            // Stores the enum constant's name, which init and onSharedPreferenceChanged parse back
            // with FollowMode.valueOf.
            PreferenceKeys.coreMapFollowState.putString(getContext(), this.mode.name());
            invalidate();
        }
    }

    public final void init() {
        circlePaint.setColor(Color.BLACK);
        circlePaint.setAlpha(127);
        northBitmap = BitmapFactory.decodeResource(getResources(), AppConfig.getInstance().getResourceProvider().getNorthUpIcon());
        bearingBitmap = BitmapFactory.decodeResource(getResources(), AppConfig.getInstance().getResourceProvider().getFollowIcon());

        // The stored text must be the exact name of a FollowMode constant, as setMode writes it,
        // because valueOf throws for any other text. This is skipped in edit mode so layout
        // previews never read preferences.
        if (!isInEditMode())
            mode = FollowMode.valueOf(PreferenceKeys.coreMapFollowState.getStringOrEmpty(getContext()));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(0, 0, canvas.getWidth(), canvas.getHeight(), circlePaint);

        if (FollowMode.FOLLOW_NORTH.equals(mode))
            canvas.drawBitmap(northBitmap, northX, northY, bitmapPaint);
        else
            canvas.drawBitmap(bearingBitmap, bearingX, bearingY, bitmapPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Centers each icon in the measured box, e.g. width 120 and icon width 48 give (120 - 48)
        // * 0.5 = 36.
        northX = (getMeasuredWidth() - northBitmap.getWidth()) * 0.5F;
        northY = (getMeasuredHeight() - northBitmap.getHeight()) * 0.5F;

        bearingX = (getMeasuredWidth() - bearingBitmap.getWidth()) * 0.5F;
        bearingY = (getMeasuredHeight() - bearingBitmap.getHeight()) * 0.5F;

        // Redraws so the freshly computed offsets are used.
        invalidate();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The listener hears every key of the default preferences, so only the follow-state key is
        // handled.
        if (PreferenceKeys.coreMapFollowState.key.equals(key)) {
            FollowMode newMode = FollowMode.valueOf(PreferenceKeys.coreMapFollowState.getStringOrEmpty(getContext()));
            if (!newMode.equals(mode)) {
                setMode(newMode);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a touch-down toggles the mode, and it is consumed so the rest of the gesture
            // comes to this view; other actions return false.
            setMode(mode.equals(FollowMode.FOLLOW_BEARING) ? FollowMode.FOLLOW_NORTH : FollowMode.FOLLOW_BEARING);
            return true;
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Listening is tied to window focus, so changes made while the window is unfocused are not
        // applied here.
        if (hasWindowFocus)
            PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
        else
            PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
    }
}
