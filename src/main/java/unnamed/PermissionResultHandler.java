package unnamed;

import app.location.LocationBusHub;
import app.log.LogUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Both shared instances behave the same. Each logs the permission result, then publishes it on the
 * permission-changed bus.
 */
public final class PermissionResultHandler extends Lambda<Unit> implements Function2<String, Boolean, Unit> {
    public static final PermissionResultHandler defaultInstance = new PermissionResultHandler(0);
    public static final PermissionResultHandler alternateInstance = new PermissionResultHandler(1);
    public final int $id;

    @Override
    public final Unit invoke(String str, Boolean bool) {
        // Unboxing here throws a NullPointerException if the result is null.
        boolean z = bool;
        switch (this.$id) {
            case 0:
                LogUtil.logInfo(LogUtil.deviceLogger(), "[PERMISSIONS] " + str + " permission accepted: " + z);
                LocationBusHub.getBusPermissionChanged().subject.onNext(Boolean.valueOf(z));
                return Unit.INSTANCE;
            case 1:
                LogUtil.logInfo(LogUtil.deviceLogger(), "[PERMISSIONS] " + str + " permission accepted: " + z);
                LocationBusHub.getBusPermissionChanged().subject.onNext(Boolean.valueOf(z));
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public PermissionResultHandler(int i) {
        super(2);
        this.$id = i;
    }
}
