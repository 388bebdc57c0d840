package nl.talririx.models.data.response;

import java.util.ArrayList;
import java.util.List;

import nl.talririx.services.parking.model.common.Parking4411Customer;

/** The parking API's answer that holds the customers of the logged-in account. */
public final class CustomerParkingResponse {
    private List<Parking4411Customer> content = new ArrayList<>();

    public List<Parking4411Customer> getContent() { return content; }
}
