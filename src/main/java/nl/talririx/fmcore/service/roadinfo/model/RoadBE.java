package nl.talririx.fmcore.service.roadinfo.model;

import com.google.android.gms.maps.model.LatLng;

/** A Belgian road (wegenbe_client table) with the coordinates of both ends. */
public class RoadBE extends BaseRoad {
    public LatLng fromLatLng;
    public LatLng toLatLng;
}
