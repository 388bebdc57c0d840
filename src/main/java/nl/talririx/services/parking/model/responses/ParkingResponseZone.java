package nl.talririx.services.parking.model.responses;

import java.util.ArrayList;
import java.util.List;

/**
 * A parking zone as the parking API lists it: rings of [longitude, latitude] points (the first
 * ring is the outline, the others are holes), the geohashes it covers and its ticket machines.
 */
public final class ParkingResponseZone {
    private int id;
    private String partner_id;
    private String partner_zone_code;
    private List<List<List<Double>>> geometry = new ArrayList<>();
    private List<String> geohashes = new ArrayList<>();
    private List<ParkingResponseLocation> ticket_machines = new ArrayList<>();

    public int getId() { return id; }
    public String getPartner_id() { return partner_id; }
    public String getPartner_zone_code() { return partner_zone_code; }
    public List<List<List<Double>>> getGeometry() { return geometry; }
    public List<String> getGeohashes() { return geohashes; }
    public List<ParkingResponseLocation> getTicket_machines() { return ticket_machines; }
}
