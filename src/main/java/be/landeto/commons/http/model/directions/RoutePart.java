package be.landeto.commons.http.model.directions;

import java.io.Serializable;

/** One part of a route's guidance. */
public class RoutePart implements Serializable {
}
