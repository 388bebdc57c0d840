/*
 * Kotlin function object taking five strings, used as a callback on a OneDevice. It requires each
 * argument to be non-null but otherwise ignores them, then logs the device's deviceInformation
 * field through the device logger and returns Unit.
 */
package app.device.one;

import app.log.LogUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BatteryReadCallback extends Lambda implements Function5 {
    public final OneDevice device;

    public BatteryReadCallback(OneDevice oneDevice) {
        super(5);
        this.device = oneDevice;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        String str4 = (String) obj4;
        String str5 = (String) obj5;
        // Arguments are checked in order, so the first null one is the one named in the
        // NullPointerException that checkNotNullParameter throws. The throw after each check is
        // never reached.
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        } else if (str2 == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
            throw null;
        } else if (str3 == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 2>");
            throw null;
        } else if (str4 == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 3>");
            throw null;
        } else if (str5 != null) {
            // The message shows the device's current field, not any of the passed strings.
            StringBuilder message = new StringBuilder("[DEVICE ONE] deviceInformation: ");
            message.append(this.device.deviceInformation);
            LogUtil.logInfo(LogUtil.deviceLogger(), message.toString());
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 4>");
            throw null;
        }
    }
}
