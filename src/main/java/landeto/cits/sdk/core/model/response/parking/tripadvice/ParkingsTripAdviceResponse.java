package landeto.cits.sdk.core.model.response.parking.tripadvice;

import landeto.cits.sdk.core.model.response.parking.BaseParkingEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\0 \u00132\u00020\u0001:\u0001\u0013B\u0007\b\u0016\u00a2\u0006\u0002\u0010\u0002B\u000f\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005R\u0017\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0011\u0010\u000b\u001a\u00020\f\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0011\u0010\u000f\u001a\u00020\u0010\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012\u00a8\u0006\u0014", d2 = {"Lbemobile/cits/sdk/core/model/response/parking/tripadvice/ParkingsTripAdviceResponse;", "Lbemobile/cits/sdk/core/model/response/parking/BaseParkingEvent;", "()V", "jsonObject", "Lorg/json/JSONObject;", "(Lorg/json/JSONObject;)V", "parkings", "", "Lbemobile/cits/sdk/core/model/response/parking/tripadvice/ParkingsTripAdvice;", "getParkings", "()Ljava/util/List;", "reason", "Lbemobile/cits/sdk/core/model/response/parking/tripadvice/ResponseReason;", "getReason", "()Lbemobile/cits/sdk/core/model/response/parking/tripadvice/ResponseReason;", "timestamp", "", "getTimestamp", "()Ljava/lang/String;", "Companion", "core_release"}, mv = {1, 1, 13})
public final class ParkingsTripAdviceResponse extends BaseParkingEvent {
    public static final Companion Companion = new Companion(null);
    public static final String TYPE = "ParkingsTripAdviceResponse";
    public final String timestamp;
    public final List<ParkingsTripAdvice> parkings;
    public final ResponseReason reason;

    @Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lbemobile/cits/sdk/core/model/response/parking/tripadvice/ParkingsTripAdviceResponse$Companion;", "", "()V", "TYPE", "", "core_release"}, mv = {1, 1, 13})
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final List<ParkingsTripAdvice> getParkings() {
        return this.parkings;
    }

    public final ResponseReason getReason() {
        return this.reason;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public ParkingsTripAdviceResponse() {
        String emptyTimestamp = "";
        this.timestamp = emptyTimestamp;
        this.parkings = EmptyList.INSTANCE;
        this.reason = ResponseReason.BEST_NUMBER_OF_OPTIONS;
    }

    public ParkingsTripAdviceResponse(JSONObject jsonObject) {
        super(jsonObject);
        String parkingsKey = "parkings";
        String timestampKey = "timestamp";
        List list;
        String timestampValue;
        if (jsonObject != null) {
            try {
                if (jsonObject.has(timestampKey)) {
                    timestampValue = jsonObject.getString(timestampKey);
                    Intrinsics.checkExpressionValueIsNotNull(timestampValue, "jsonObject.getString(\"timestamp\")");
                } else {
                    timestampValue = "";
                }
                this.timestamp = timestampValue;
                JSONArray parkingsArray = null;
                if (jsonObject.has(parkingsKey)) {
                    parkingsArray = jsonObject.getJSONArray(parkingsKey);
                }
                if (parkingsArray != null) {
                    ArrayList parsedParkings = new ArrayList<>();
                    list = parsedParkings;
                    int length = parkingsArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject parkingObject = parkingsArray.getJSONObject(i);
                        Intrinsics.checkExpressionValueIsNotNull(parkingObject, "parkingsArray.getJSONObject(i)");
                        parsedParkings.add(new ParkingsTripAdvice(parkingObject));
                    }
                } else {
                    list = EmptyList.INSTANCE;
                }
                this.parkings = list;
                ResponseReason.Companion companion = ResponseReason.Companion;
                String reasonValue = jsonObject.getString("reason");
                Intrinsics.checkExpressionValueIsNotNull(reasonValue, "jsonObject.getString(\"reason\")");
                this.reason = companion.fromValue(reasonValue);
                return;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }
        Intrinsics.checkNotNullParameter(null, "jsonObject");
        throw null;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
