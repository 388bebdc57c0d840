package app.map.layer;

import com.google.android.gms.maps.model.LatLng;

/**
 * Which layers a Google map shows and where its camera starts: applied by MapLayerManager, which
 * rebuilds its layers from it. A target (with zoom) moves the camera there; else countryBounds
 * fits the user's country.
 */
public class MapSettings {

    public LatLng target;

    public float zoom = 15f;

    public boolean countryBounds;

    public boolean driveCamera;

    public boolean speedTraps;

    public boolean speedCams;

    public boolean avgSpeedChecks;

    public boolean incidents;

    public boolean trafficJams;

    public boolean policeHotspots;

    public boolean trafficTiles;

    public boolean routes;

    public boolean routeLines;

    public boolean alertReports;

    public boolean citsParking;

    public boolean parking4411;

    public nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment parkingZones;
}
