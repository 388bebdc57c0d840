package nl.talririx.services.parking.model.responses;

import java.util.ArrayList;
import java.util.List;

import nl.talririx.services.parking.model.common.Parking4411LicensePlate;

/** The parking API's answer that holds a customer's license plates. */
public final class Parking4411ResponseLicensePlates {
    private List<Parking4411LicensePlate> content = new ArrayList<>();

    public List<Parking4411LicensePlate> getContent() { return content; }
}
