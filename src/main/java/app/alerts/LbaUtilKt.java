package app.alerts;

import android.content.Context;

import app.purchase.ProAccess;

import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.enums.LBADisplayType;

/** Which location-based messages count: shown on the map, and followed for entering and leaving. */
public final class LbaUtilKt {
    private LbaUtilKt() {
    }

    /** An LBA with no area has nothing to show. */
    public static boolean isVisible(LBA lba) {
        return lba.getGeometry() != null && !lba.getGeometry().isEmpty();
    }

    /** Informative and monitoring LBAs always count; the others only for users with pro access. */
    public static boolean isValidForNotifications(LBA lba, Context context) {
        return lba.getInformative() || lba.getDisplayType() == LBADisplayType.MONITORING || ProAccess.hasProAccess(context);
    }
}
