/*
 * Gesture listener whose onSingleTapUp returns true for any non-null event, so the detector
 * reports the tap as consumed; a null event throws through Kotlin's null check.
 */
package app.overlay;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Treats every single tap as handled.
 */
public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (e != null) {
            return true;
        }
        Intrinsics.checkNotNullParameter(null, "e");
        throw null;
    }
}
