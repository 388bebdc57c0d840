package landeto.cits.sdk.core.model.enums;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\b\n\u0002\b\u0007\b\u0086\u0001\u0018\0 \t2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\tB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\b\u00a8\u0006\n", d2 = {"Lbemobile/cits/sdk/core/model/enums/TruckParkingModuleType;", "", "type", "", "(Ljava/lang/String;II)V", "getType", "()I", "TRUCK_PARKING_LIST", "TRUCK_PARKING", "Companion", "core_release"}, mv = {1, 1, 13})
public enum TruckParkingModuleType {
    TRUCK_PARKING_LIST(1),
    TRUCK_PARKING(2);
    
    public static final Companion Companion = new Companion(null);
    public final int type;

    @Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lbemobile/cits/sdk/core/model/enums/TruckParkingModuleType$Companion;", "", "()V", "fromInt", "Lbemobile/cits/sdk/core/model/enums/TruckParkingModuleType;", "value", "", "core_release"}, mv = {1, 1, 13})
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TruckParkingModuleType fromInt(int value) {
            TruckParkingModuleType[] values = TruckParkingModuleType.values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                TruckParkingModuleType entry = values[i];
                if (entry.getType() == value) {
                    return entry;
                }
                i++;
            }
            return null;
        }
    }

    TruckParkingModuleType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    // The Companion's lookup as a static call, the form Kotlin callers use.
    public static TruckParkingModuleType fromInt(int value) {
        return Companion.fromInt(value);
    }
}
