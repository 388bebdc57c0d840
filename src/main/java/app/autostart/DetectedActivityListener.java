/*
 * Receives the Awareness detected-activity snapshot and hands its list of probable activities to
 * the service's checkIfAppShouldBeStartedByMovement.
 */
package app.autostart;

import com.google.android.gms.awareness.snapshot.DetectedActivityResponse;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import nl.talririx.services.autostart.AutoStartDetectionService;

public final class DetectedActivityListener<TResult> implements OnSuccessListener {
    public final AutoStartDetectionService service;

    @Override
    public void onSuccess(Object result) {
        // The cast holds because AutoStartCheckTask registers this listener on
        // getDetectedActivity.
        DetectedActivityResponse detectedActivityResponse = (DetectedActivityResponse) result;
        AutoStartDetectionService detectionService = service;
        ActivityRecognitionResult activityRecognitionResult = detectedActivityResponse.getActivityRecognitionResult();
        List<DetectedActivity> probableActivities = activityRecognitionResult.getProbableActivities();
        detectionService.checkIfAppShouldBeStartedByMovement(probableActivities);
    }

    public DetectedActivityListener(AutoStartDetectionService service) {
        this.service = service;
    }
}
