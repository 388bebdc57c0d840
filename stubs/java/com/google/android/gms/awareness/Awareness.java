// Stand-in for Google Play services Awareness (com.google.android.gms:play-services-awareness),
// which no registry here serves. It hands out a snapshot client (a sensor stand-in, see there).
package com.google.android.gms.awareness;

import android.content.Context;

public final class Awareness {
    private Awareness() {
    }

    public static SnapshotClient getSnapshotClient(Context context) {
        return new SnapshotClient();
    }
}
