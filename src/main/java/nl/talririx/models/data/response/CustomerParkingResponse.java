package nl.talririx.models.data.response;

import java.util.ArrayList;

import nl.talririx.services.parking.model.common.Parking4411Customer;

/** The parking API's answer that holds the customers of the logged-in account. */
public final class CustomerParkingResponse {
    private ArrayList<Parking4411Customer> content = new ArrayList<>();

    public ArrayList<Parking4411Customer> getContent() { return content; }
}
