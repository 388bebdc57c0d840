package be.landeto.commons.http.model.traveltimes;

import java.io.Serializable;
import java.util.List;

/**
 * A personal travel time as the travel-time service answers it: the traffic events on its way,
 * each with its TMC category, its position and its texts.
 */
public class PersonalTravelTime2 implements Serializable {

    public List<TrafficEvent> trafficEvents;

    public static class TrafficEvent implements Serializable {
        public Integer CategoryCode;
        public Position position;
        public FreeText FreeText;
    }

    public static class Position implements Serializable {
        public Coordinate coordinate;
    }

    public static class Coordinate implements Serializable {
        public double latitude;
        public double longitude;
    }

    public static class FreeText implements Serializable {
        public String Road;
        public String Direction;
        public String TrafficMessage;
    }
}
