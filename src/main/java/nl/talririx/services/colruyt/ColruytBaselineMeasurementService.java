package nl.talririx.services.colruyt;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import nl.talririx.services.base.TalririxBaseService;

/**
 * The baseline-measurement variant (CitrusVariant.COLRUYT_BASELINE_MEASUREMENT) measures from boot
 * on: it runs the app's driving service in the background, with every warning kept silent
 * (AppNotificationService skips all reports in a baseline-measurement variant).
 */
public final class ColruytBaselineMeasurementService {
    private ColruytBaselineMeasurementService() {
    }

    public static void start(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, TalririxBaseService.class));
    }
}
