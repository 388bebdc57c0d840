// Stand-in for Google Play services Awareness (com.google.android.gms:play-services-awareness),
// which no registry here serves. It is a sensor stand-in: with no activity sensor on this host, an
// activity snapshot answers with the detected activity that a caller set (as location fixes are fed
// in), and fails while none is set.
package com.google.android.gms.awareness;

import android.os.SystemClock;

import com.google.android.gms.awareness.snapshot.DetectedActivityResponse;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SnapshotClient {
    private static volatile DetectedActivity detectedActivity;

    SnapshotClient() {
    }

    /** The activity that the sensor reports from now on; null: no reading. */
    public static void setDetectedActivity(DetectedActivity activity) {
        detectedActivity = activity;
    }

    public Task<DetectedActivityResponse> getDetectedActivity() {
        DetectedActivity activity = detectedActivity;
        if (activity == null) {
            return Tasks.forException(new IllegalStateException("No activity detected"));
        }
        return Tasks.forResult(new DetectedActivityResponse(
                new ActivityRecognitionResult(activity, System.currentTimeMillis(), SystemClock.elapsedRealtime())));
    }
}
