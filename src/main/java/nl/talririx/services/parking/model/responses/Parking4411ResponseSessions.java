package nl.talririx.services.parking.model.responses;

import java.util.ArrayList;
import java.util.List;

import nl.talririx.services.parking.model.common.Parking4411Session;

/** The parking API's answer that holds a page of sessions. */
public final class Parking4411ResponseSessions {
    private List<Parking4411Session> content = new ArrayList<>();

    public List<Parking4411Session> getContent() { return content; }
}
