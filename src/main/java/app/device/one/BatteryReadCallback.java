package app.device.one;

import app.log.LogUtil;

import s0.o;
import s0.v.b.s;
import s0.v.c.k;
import s0.v.c.l;

/**
 * Receives five strings and requires each to be non-null, but logs only the device's stored
 * information.
 */
public final class BatteryReadCallback extends l implements s<String, String, String, String, String, o> {
    public final OneDevice device;

    public BatteryReadCallback(OneDevice oneDevice) {
        super(5);
        this.device = oneDevice;
    }

    @Override
    public Object a(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        String str4 = (String) obj4;
        String str5 = (String) obj5;
        if (str == null) {
            k.a("<anonymous parameter 0>");
            throw null;
        } else if (str2 == null) {
            k.a("<anonymous parameter 1>");
            throw null;
        } else if (str3 == null) {
            k.a("<anonymous parameter 2>");
            throw null;
        } else if (str4 == null) {
            k.a("<anonymous parameter 3>");
            throw null;
        } else if (str5 != null) {
            // None of the five arguments are used. The log shows whatever deviceInformation holds
            // when this runs.
            StringBuilder message = new StringBuilder("[DEVICE ONE] deviceInformation: ");
            message.append(this.device.deviceInformation);
            LogUtil.logInfo(LogUtil.deviceLogger(), message.toString());
            return o.a;
        } else {
            k.a("<anonymous parameter 4>");
            throw null;
        }
    }
}
