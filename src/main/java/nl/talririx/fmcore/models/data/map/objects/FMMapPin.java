package nl.talririx.fmcore.models.data.map.objects;

import app.navigation.marker.MapItem;

/**
 * A pin on the map; its payload says what the pin stands for (a report, an LBA point, a parking).
 */
public final class FMMapPin extends FMMapObject {

    public FMMapPin(MapItem payload) {
        super(payload);
    }
}
