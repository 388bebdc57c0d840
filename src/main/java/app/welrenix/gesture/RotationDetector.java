/*
 * Measures a two-finger twist from the raw touch stream. The first finger down becomes the primary
 * pointer. A later finger becomes the secondary pointer, and both positions at that moment are
 * kept as the reference line. Each move while both IDs are valid compares the current line with
 * the reference, stores rotationAngle and clockWise, and notifies the listener. onRotationStart is
 * fired once before the first update, and onRotationEnd is fired through endRotation when a finger
 * lifts or the gesture is cancelled. Every event of a gesture must be passed in order for the IDs
 * and reference to stay correct.
 */
package app.welrenix.gesture;

import android.view.MotionEvent;

public class RotationDetector {
    public RotationListener listener;
    public int primaryPointerId;
    public int secondaryPointerId;
    /**
     * Pairs start and end calls. It is set on the first update and cleared only in endRotation.
     */
    public boolean rotating = false;
    
    public float firstX;
    public float firstY;
    public float secondX;
    public float secondY;
    /**
     * In degrees: the reference line's angle minus the current line's angle.
     */
    public float rotationAngle;
    public boolean clockWise;

    public RotationDetector(RotationListener listener) {
        this.listener = listener;
        
        // INVALID_POINTER_ID means no finger. Moves are ignored until both IDs hold real pointers.
        primaryPointerId = MotionEvent.INVALID_POINTER_ID;
        secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                primaryPointerId = event.getPointerId (event.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Each further finger down replaces the secondary pointer and resets the reference
                // line, so measuring restarts from that finger.
                secondaryPointerId = event.getPointerId (event.getActionIndex());
                firstX = event.getX(event.findPointerIndex(primaryPointerId));
                firstY = event.getY(event.findPointerIndex(primaryPointerId));
                secondX = event.getX(event.findPointerIndex(secondaryPointerId));
                secondY = event.getY(event.findPointerIndex(secondaryPointerId));
                break;
            case MotionEvent.ACTION_UP:
                primaryPointerId = MotionEvent.INVALID_POINTER_ID;
                endRotation();
                break;
            // Any non-last finger lifting clears the secondary ID. Updates stop until another
            // finger goes down.
            case MotionEvent.ACTION_POINTER_UP:
                secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
                endRotation();
                break;
            case MotionEvent.ACTION_CANCEL:
                primaryPointerId = MotionEvent.INVALID_POINTER_ID;
                secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
                endRotation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (primaryPointerId != MotionEvent.INVALID_POINTER_ID && secondaryPointerId != MotionEvent.INVALID_POINTER_ID) {
                    // The reference positions from ACTION_POINTER_DOWN are kept; only the current ones are read.
                    float newFirstX = event.getX(event.findPointerIndex(primaryPointerId));
                    float newFirstY = event.getY(event.findPointerIndex(primaryPointerId));
                    float newSecondX = event.getX(event.findPointerIndex(secondaryPointerId));
                    float newSecondY = event.getY(event.findPointerIndex(secondaryPointerId));

                    // atan2 gives the direction of the line from the first finger to the second,
                    // in radians from -π to π.
                    float angle1 = (float) Math.atan2(secondY-firstY, secondX-firstX);
                    float angle2 = (float) Math.atan2(newSecondY-newFirstY, newSecondX-newFirstX);

                    // The difference can reach ±360. Values below -180 are shifted up, for example
                    // -170° minus 170° gives -340, which becomes 20.
                    float rotationAngleDegrees = (float) Math.toDegrees(angle1-angle2) % 360;
                    if (rotationAngleDegrees < -180f) rotationAngleDegrees += 360.0f;

                    boolean clockWise = rotationAngleDegrees > 180f;
                    this.rotationAngle = rotationAngleDegrees;
                    this.clockWise = clockWise;
                    if (listener != null) {
                        if (!rotating) {
                            listener.onRotationStart();
                            rotating = true;
                        }
                        // The detector passes itself so the listener can read rotationAngle and
                        // clockWise.
                        listener.onRotating(this);
                    }
                }
        }

        // Every event is reported as handled, whatever its action.
        return true;
    }

    /**
     * onRotationEnd fires only after a matching start, and clearing the flag lets the next move
     * start a new rotation. With no listener, nothing is fired.
     */
    public final void endRotation() {
        if (listener != null) {
            if (rotating) {
                listener.onRotationEnd();
                rotating = false;
            }
        }
    }

    public interface RotationListener {

        void onRotationStart();

        void onRotating(RotationDetector detector);

        void onRotationEnd();
    }
}
