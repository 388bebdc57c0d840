package landeto.cits.sdk.core.extensions;

import android.util.Base64;

import landeto.cits.sdk.core.model.enums.OBUProxyMessageType;
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;
import landeto.cits.sdk.core.model.response.parking.BaseParkingEvent;
import landeto.cits.sdk.core.utils.ObjectParserHelper;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0 \n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0019\n\u0002\u0010\u000e\n\0\u001a\f\u0010\0\u001a\u0004\u0018\u00010\u0001*\u00020\u0002\u001a\f\u0010\u0003\u001a\u0004\u0018\u00010\u0004*\u00020\u0002\u001a\n\u0010\u0005\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u0007\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\b\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\t\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\n\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u000b\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\f\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\r\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u000e\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u000f\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u0010\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u0011\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u0012\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u0013\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u0014\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u0015\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u0016\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u0017\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u0018\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u0019\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u001a\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u001b\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u001c\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u001d\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u001e\u001a\u00020\u0006*\u00020\u0002\u001a\n\u0010\u001f\u001a\u00020 *\u00020\u0002\u00a8\u0006!", d2 = {"getGeneralEvent", "Lbemobile/cits/sdk/core/model/response/generalObjects/BaseEvent;", "Lorg/json/JSONObject;", "getParkingEvent", "Lbemobile/cits/sdk/core/model/response/parking/BaseParkingEvent;", "isCITSEvent", "", "isCustomGPSInterval", "isErrorEvent", "isEventDeletion", "isEventSyncRequest", "isHealthCheckResponse", "isOBUHelloResponse", "isOBUTypeCITS", "isOBUTypeCompany", "isOBUTypeEcho", "isOBUTypeFleetDispatchMessage", "isOBUTypeFleetMetadata", "isOBUTypeGPS", "isOBUTypeNavigation", "isOBUTypeReferenceCode", "isOBUTypeTruckParking", "isOBUTypeTwoWayFleetDispatchMessage", "isPingRequest", "isRegistrationDone", "isRouteResponse", "isSyncRequest", "isTLCPriorityResponse", "isTimestamp", "isTyrePressureMeasurement", "shouldResetCustomGPSInterval", "toBase64", "", "core_release"}, mv = {1, 1, 13})
public final class Message_ExtensionsKt {
    public static final BaseEvent getGeneralEvent(JSONObject json) {
        BaseEvent event = null;
        if (json == null) {
            Intrinsics.checkNotNullParameter(null, "receiver$0");
            throw null;
        }
        try {
            return ObjectParserHelper.getGeneralEvent(json);
        } catch (Exception e) {
            e.printStackTrace();
            return event;
        }
    }

    public static final BaseParkingEvent getParkingEvent(JSONObject json) {
        BaseParkingEvent event = null;
        if (json == null) {
            Intrinsics.checkNotNullParameter(null, "receiver$0");
            throw null;
        }
        try {
            return ObjectParserHelper.getParkingEvent(json);
        } catch (Exception e) {
            e.printStackTrace();
            return event;
        }
    }

    public static final boolean isCITSEvent(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isEvent(json);
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isCustomGPSInterval(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isCurrentType(json, "PositionRate");
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isErrorEvent(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isCurrentType(json, "ErrorType");
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isEventDeletion(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isCurrentType(json, "EventDeletion");
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isEventSyncRequest(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isCurrentType(json, "EventSyncListRequest");
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isHealthCheckResponse(JSONObject json) {
        if (json != null) {
            try {
                if (json.has("status") && json.has("type") && Intrinsics.areEqual(json.getString("type"), "HealthCheckResponse")) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isOBUHelloResponse(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isOBUType(json, OBUProxyMessageType.HELLO.getType());
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isOBUTypeCITS(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isOBUType(json, OBUProxyMessageType.CITS.getType());
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isOBUTypeCompany(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isOBUType(json, OBUProxyMessageType.COMPANY.getType());
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isOBUTypeEcho(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isOBUType(json, OBUProxyMessageType.ECHO.getType());
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isOBUTypeFleetDispatchMessage(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isOBUType(json, OBUProxyMessageType.FLEET_MESSAGE.getType());
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isOBUTypeFleetMetadata(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isOBUType(json, OBUProxyMessageType.FLEET_META.getType());
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isOBUTypeGPS(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isOBUType(json, OBUProxyMessageType.GPS.getType());
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isOBUTypeNavigation(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isOBUType(json, OBUProxyMessageType.NAVIGATION.getType());
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isOBUTypeReferenceCode(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isOBUType(json, OBUProxyMessageType.REFERENCE_CODE.getType());
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isOBUTypeTruckParking(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isOBUType(json, OBUProxyMessageType.TRUCK_PARKING.getType());
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isOBUTypeTwoWayFleetDispatchMessage(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isOBUType(json, OBUProxyMessageType.TWO_WAY_FLEET_MESSAGE.getType());
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isPingRequest(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isCurrentType(json, "Ping");
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isRegistrationDone(JSONObject json) {
        if (json != null) {
            try {
                if (json.has("registered") && json.has("type")) {
                    if (Intrinsics.areEqual(json.getString("type"), "DeviceRegistrationReply") && json.getBoolean("registered")) {
                        return true;
                    }
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isRouteResponse(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isCurrentType(json, "SetRouteResponse");
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isSyncRequest(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isServerEventSyncListRequest(json);
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean isTLCPriorityResponse(JSONObject json) {
        if (json != null) {
            try {
                return json.has("type") && Intrinsics.areEqual(json.getString("type"), "TLC-Priority-Response-Type");
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "receiver$0");
            throw null;
        }
    }

    public static final boolean isTimestamp(JSONObject json) {
        if (json != null) {
            try {
                if (!json.has("type") || !json.getString("type").equals("ParkingsTripAdviceResponse")) {
                    return json.has("timestamp") && json.getString("timestamp") != null;
                }
                return false;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "receiver$0");
            throw null;
        }
    }

    public static final boolean isTyrePressureMeasurement(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isCurrentType(json, "TyrePressureMeasurement");
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final boolean shouldResetCustomGPSInterval(JSONObject json) {
        if (json != null) {
            return ObjectParserHelper.isCurrentType(json, "ResetPositionRate");
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final String toBase64(JSONObject json) {
        String encoded;
        byte[] bytes = null;
        if (json != null) {
            try {
                // keeps the checked catch below valid
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                String jsonString = json.toString();
                Intrinsics.checkExpressionValueIsNotNull(jsonString, "this.toString()");
                Charset charset = Charset.forName("UTF-8");
                Intrinsics.checkExpressionValueIsNotNull(charset, "Charset.forName(charsetName)");
                bytes = jsonString.getBytes(charset);
                Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
            Intrinsics.checkExpressionValueIsNotNull(encoded, "Base64.encodeToString(data, Base64.DEFAULT)");
            return encoded;
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }
}
