package landeto.cits.sdk.core.model.enums;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\b\n\u0002\b\r\b\u0086\u0001\u0018\0 \u000f2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u000fB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\nj\u0002\b\u000bj\u0002\b\fj\u0002\b\rj\u0002\b\u000e\u00a8\u0006\u0010", d2 = {"Lbemobile/cits/sdk/core/model/enums/CompanyModuleMessageType;", "", "type", "", "(Ljava/lang/String;II)V", "getType", "()I", "ERROR", "COMPANY_LIST", "GET_COMPANY", "CONNECT_COMPANY", "DISCONNECT_COMPANY", "SUGGESTED_COMPANY", "FORCE_DISCONNECT_COMPANY", "GET_COMPANIES", "Companion", "core_release"}, mv = {1, 1, 13})
public enum CompanyModuleMessageType {
    ERROR(0),
    COMPANY_LIST(1),
    GET_COMPANY(2),
    CONNECT_COMPANY(3),
    DISCONNECT_COMPANY(4),
    SUGGESTED_COMPANY(5),
    FORCE_DISCONNECT_COMPANY(6),
    GET_COMPANIES(7);
    
    public static final Companion Companion = new Companion(null);
    public final int type;

    @Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lbemobile/cits/sdk/core/model/enums/CompanyModuleMessageType$Companion;", "", "()V", "fromInt", "Lbemobile/cits/sdk/core/model/enums/CompanyModuleMessageType;", "value", "", "core_release"}, mv = {1, 1, 13})
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CompanyModuleMessageType fromInt(int value) {
            CompanyModuleMessageType[] values = CompanyModuleMessageType.values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                CompanyModuleMessageType entry = values[i];
                if (entry.getType() == value) {
                    return entry;
                }
                i++;
            }
            return null;
        }
    }

    CompanyModuleMessageType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    // The Companion's lookup as a static call, the form Kotlin callers use.
    public static CompanyModuleMessageType fromInt(int value) {
        return Companion.fromInt(value);
    }
}
