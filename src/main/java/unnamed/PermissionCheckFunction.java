package unnamed;

import android.content.Context;

import app.alert.PreferenceKeys;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads one boolean preference per id, 0 to 11, from the Context held in outer. The value is
 * returned boxed, so callers can treat this as a lazy check. Any id above 11 throws a
 * NullPointerException instead of returning false. Adding a preference means adding a case with
 * the next free id.
 */
public final class PermissionCheckFunction extends Lambda<Boolean> implements Function0<Boolean> {
    public final int id;
    public final Object outer;

    @Override
    public final Boolean invoke() {
        switch (this.id) {
            case 0:
                return Boolean.valueOf(PreferenceKeys.signalIncidentTypeBumpyRoad.get((Context) this.outer));
            case 1:
                return Boolean.valueOf(PreferenceKeys.signalTraject.get((Context) this.outer));
            case 2:
                return Boolean.valueOf(PreferenceKeys.bridgeOpeningsEnabled.get((Context) this.outer));
            case 3:
                return Boolean.valueOf(PreferenceKeys.citsLaneClosedEnabled.get((Context) this.outer));
            case 4:
                return Boolean.valueOf(PreferenceKeys.fmProHotspotsEnabled.get((Context) this.outer));
            case 5:
                return Boolean.valueOf(PreferenceKeys.signalPaal.get((Context) this.outer));
            case 6:
                return Boolean.valueOf(PreferenceKeys.signalFlitser.get((Context) this.outer));
            case 7:
                return Boolean.valueOf(PreferenceKeys.filemeldingenEnabled.get((Context) this.outer));
            case 8:
                return Boolean.valueOf(PreferenceKeys.signalIncidentTypeOther.get((Context) this.outer));
            case 9:
                return Boolean.valueOf(PreferenceKeys.signalIncidentTypeRoadClosures.get((Context) this.outer));
            case 10:
                return Boolean.valueOf(PreferenceKeys.signalIncidentTypeRoadWorks.get((Context) this.outer));
            case 11:
                return Boolean.valueOf(PreferenceKeys.signalIncidentTypeStationaryVehicle.get((Context) this.outer));
            default:
                throw null;
        }
    }

    public PermissionCheckFunction(int id, Object outer) {
        super(0);
        this.id = id;
        this.outer = outer;
    }
}
