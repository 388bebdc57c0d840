/*
 * Reports the result of a permission request: it logs the permission name with whether it was
 * accepted, then publishes the accepted flag on the permission-changed bus. The two shared
 * instances differ only in id and behave the same.
 */
package unnamed;

import app.location.LocationBusHub;
import app.log.LogUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultHandler extends Lambda<Unit> implements Function2<String, Boolean, Unit> {
    public static final PermissionResultHandler defaultInstance = new PermissionResultHandler(0);
    public static final PermissionResultHandler alternateInstance = new PermissionResultHandler(1);
    public final int id;

    @Override
    public final Unit invoke(String permission, Boolean accepted) {
        // Unboxing here means a null accepted value throws NullPointerException before anything is
        // logged or published.
        boolean isAccepted = accepted;
        switch (this.id) {
            case 0:
                LogUtil.logInfo(LogUtil.deviceLogger(), "[PERMISSIONS] " + permission + " permission accepted: " + isAccepted);
                LocationBusHub.getBusPermissionChanged().subject.onNext(Boolean.valueOf(isAccepted));
                return Unit.INSTANCE;
            case 1:
                LogUtil.logInfo(LogUtil.deviceLogger(), "[PERMISSIONS] " + permission + " permission accepted: " + isAccepted);
                LocationBusHub.getBusPermissionChanged().subject.onNext(Boolean.valueOf(isAccepted));
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public PermissionResultHandler(int id) {
        // Arity 2 matches the two arguments of Function2.
        super(2);
        this.id = id;
    }
}
