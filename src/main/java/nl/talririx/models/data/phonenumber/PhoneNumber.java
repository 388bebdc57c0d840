package nl.talririx.models.data.phonenumber;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0010\u0010\u0005\u001a\u00020\u00038\u0002X\u0083D\u00a2\u0006\u0002\n\0R\u001e\u0010\u0002\u001a\u00020\u00038\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\u0004\u00a8\u0006\t"},
        d2 = {"Lnl/talririx/models/data/phonenumber/PhoneNumber;", "", "phoneNumber", "", "(Ljava/lang/String;)V", "numberType", "getPhoneNumber", "()Ljava/lang/String;", "setPhoneNumber", "app_prodVTrafficRelease"},
        mv = {1, 1, 16}
)
public final class PhoneNumber {
    @SerializedName("number")
    public String phoneNumber;
    @SerializedName("numberTypeEnum")
    public final String numberType;

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.phoneNumber = phoneNumber;
    }

    public PhoneNumber(String phoneNumber) {
        super();
        if (phoneNumber == null) {
            Intrinsics.checkNotNullParameter(null, "phoneNumber");
            throw null;
        }
        this.phoneNumber = phoneNumber;
        this.numberType = "MOBILE";
    }
}
