package landeto.cits.sdk.core.utils;

import org.json.JSONObject;

import landeto.cits.sdk.core.model.response.Accident;
import landeto.cits.sdk.core.model.response.AccidentInvestigation;
import landeto.cits.sdk.core.model.response.AccidentWithLorry;
import landeto.cits.sdk.core.model.response.BridgeClosed;
import landeto.cits.sdk.core.model.response.ClearanceWorks;
import landeto.cits.sdk.core.model.response.ExpressLaneClosed;
import landeto.cits.sdk.core.model.response.ExpressLaneOpen;
import landeto.cits.sdk.core.model.response.Fog;
import landeto.cits.sdk.core.model.response.IceOnTheRoad;
import landeto.cits.sdk.core.model.response.ImpactAttenuator;
import landeto.cits.sdk.core.model.response.IncomingEmergencyVehicle;
import landeto.cits.sdk.core.model.response.RoadWorks;
import landeto.cits.sdk.core.model.response.SpeedAdvice;
import landeto.cits.sdk.core.model.response.TrafficCongestion;
import landeto.cits.sdk.core.model.response.TrafficLight;
import landeto.cits.sdk.core.model.response.VMSDanger;
import landeto.cits.sdk.core.model.response.VMSLaneClosed;
import landeto.cits.sdk.core.model.response.VMSLaneDivertLeft;
import landeto.cits.sdk.core.model.response.VMSLaneDivertRight;
import landeto.cits.sdk.core.model.response.VMSLaneOpen;
import landeto.cits.sdk.core.model.response.VMSRestrictionEnd;
import landeto.cits.sdk.core.model.response.VMSSpeedLimit;
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;
import landeto.cits.sdk.core.model.response.parking.BaseParkingEvent;
import landeto.cits.sdk.core.model.response.parking.ParkingsNearEvent;
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdviceResponse;

/**
 * Reads the messages of the C-ITS server: each carries a "type"; OBU-proxy wrappers carry an
 * "obuType". Road events become the model class of their type.
 */
public final class ObjectParserHelper {
    private ObjectParserHelper() {
    }

    public static boolean isCurrentType(JSONObject json, String type) {
        return type != null && type.equals(json.optString("type", null));
    }

    public static boolean isOBUType(JSONObject json, String obuType) {
        return obuType != null && obuType.equals(json.optString("obuType", null));
    }

    public static boolean isServerEventSyncListRequest(JSONObject json) {
        return isCurrentType(json, "EventSyncListRequest");
    }

    /**
     * A message for the event manager: a road event (a type and an event id in its info), an event
     * deletion, an error, or a parking answer (the request id it answers).
     */
    public static boolean isEvent(JSONObject json) {
        return json.has("type") && (BaseEvent.info(json).has("eventID") || json.has("requestID")
                || isCurrentType(json, "EventDeletion") || isCurrentType(json, "ErrorType"));
    }

    /** The road event of the message's type, or null for a type the SDK does not know. */
    public static BaseEvent getGeneralEvent(JSONObject json) {
        String type = json.optString("type", "");
        switch (type) {
            case "Accident": return new Accident(json);
            case "AccidentInvestigation": return new AccidentInvestigation(json);
            case "AccidentWithLorry": return new AccidentWithLorry(json);
            case "BridgeClosed": return new BridgeClosed(json);
            case "ClearanceWorks": return new ClearanceWorks(json);
            case "ExpressLaneClosed": return new ExpressLaneClosed(json);
            case "ExpressLaneOpen": return new ExpressLaneOpen(json);
            case "Fog": return new Fog(json);
            case "IceOnTheRoad": return new IceOnTheRoad(json);
            case "ImpactAttenuator": return new ImpactAttenuator(json);
            case "IncomingEmergencyVehicle": return new IncomingEmergencyVehicle(json);
            case "RoadWorks": return new RoadWorks(json);
            case "SpeedAdvice": return new SpeedAdvice(json);
            case "TrafficCongestion": return new TrafficCongestion(json);
            case "TrafficLight": return new TrafficLight(json);
            case "VMSDanger": return new VMSDanger(json);
            case "VMSLaneClosed": return new VMSLaneClosed(json);
            case "VMSLaneDivertLeft": return new VMSLaneDivertLeft(json);
            case "VMSLaneDivertRight": return new VMSLaneDivertRight(json);
            case "VMSLaneOpen": return new VMSLaneOpen(json);
            case "VMSRestrictionEnd": return new VMSRestrictionEnd(json);
            case "VMSSpeedLimit": return new VMSSpeedLimit(json);
            default: return null;
        }
    }

    /** The parking answer of the message's type, or null. */
    public static BaseParkingEvent getParkingEvent(JSONObject json) {
        if (isCurrentType(json, ParkingsTripAdviceResponse.TYPE)) {
            return new ParkingsTripAdviceResponse(json);
        }
        if (isCurrentType(json, ParkingsNearEvent.TYPE)) {
            return new ParkingsNearEvent(json);
        }
        return null;
    }
}
