package nl.talririx.fmcore.interfaces.payload;

import android.location.Location;

import java.util.List;

import app.navigation.marker.MapItem;

/** What a line on the map shows: its points and how it is drawn. */
public interface FMMapPolylinePayload extends MapItem {

    String getColor();

    List<Location> getLocations();

    float getOpacity();

    float getWidth();
}
