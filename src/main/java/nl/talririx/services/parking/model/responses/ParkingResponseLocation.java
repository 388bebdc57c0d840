package nl.talririx.services.parking.model.responses;

import java.util.ArrayList;
import java.util.List;

/** A ticket machine as the parking API lists it; coordinates are [longitude, latitude]. */
public final class ParkingResponseLocation {
    private String id;
    private String b2c_code;
    private String description;
    private List<Double> coordinates = new ArrayList<>();

    public String getId() { return id; }
    public String getB2c_code() { return b2c_code; }
    public String getDescription() { return description; }
    public List<Double> getCoordinates() { return coordinates; }
}
