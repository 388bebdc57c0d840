// Stand-in for Google Play services Awareness (com.google.android.gms:play-services-awareness),
// which no registry here serves. With no activity sensor, an activity snapshot always fails.
package com.google.android.gms.awareness;

import com.google.android.gms.awareness.snapshot.DetectedActivityResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SnapshotClient {
    SnapshotClient() {
    }

    public Task<DetectedActivityResponse> getDetectedActivity() {
        return Tasks.forException(new UnsupportedOperationException("No activity recognition on this device"));
    }
}
