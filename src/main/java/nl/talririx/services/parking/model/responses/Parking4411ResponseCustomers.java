package nl.talririx.services.parking.model.responses;

import java.util.ArrayList;
import java.util.List;

import nl.talririx.services.parking.model.common.Parking4411Customer;

/** The parking API's answer that holds the customers of an account. */
public final class Parking4411ResponseCustomers {
    private List<Parking4411Customer> content = new ArrayList<>();

    public List<Parking4411Customer> getContent() { return content; }
}
