package be.landeto.commons.http.model.position;

import java.io.Serializable;

/** A via location of a route. */
public class BMLocation implements Serializable {
}
