package be.landeto.commons.http.model.directions;

import java.io.Serializable;

/** The parameters with which a travel time with route information is refreshed. */
public class MobirouteTravelTimeRefreshParameters implements Serializable {
}
