package landeto.cits.sdk.core.model.response.parking.submodel.v2;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0006\b\u0086\u0001\u0018\0 \u00062\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u0006B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004j\u0002\b\u0005\u00a8\u0006\u0007", d2 = {"Lbemobile/cits/sdk/core/model/response/parking/submodel/v2/ParkingReason;", "", "(Ljava/lang/String;I)V", "BEST_OPTION", "ALTERNATIVE_OPTION", "UNKNOWN", "Companion", "core_release"}, mv = {1, 1, 13})
public enum ParkingReason {
    BEST_OPTION,
    ALTERNATIVE_OPTION,
    UNKNOWN;
    
    public static final Companion Companion = new Companion(null);

    @Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lbemobile/cits/sdk/core/model/response/parking/submodel/v2/ParkingReason$Companion;", "", "()V", "fromValue", "Lbemobile/cits/sdk/core/model/response/parking/submodel/v2/ParkingReason;", "value", "", "core_release"}, mv = {1, 1, 13})
    public static final class Companion {
        public Companion() {
        }

        public final ParkingReason fromValue(String value) {
            if (value == null) {
                Intrinsics.checkNotNullParameter(null, "value");
                throw null;
            }
            int hashCode = value.hashCode();
            if (hashCode != -783820271) {
                if (hashCode == -210634648 && value.equals("Alternative option")) {
                    return ParkingReason.ALTERNATIVE_OPTION;
                }
            } else if (value.equals("Best option")) {
                return ParkingReason.BEST_OPTION;
            }
            return ParkingReason.UNKNOWN;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
