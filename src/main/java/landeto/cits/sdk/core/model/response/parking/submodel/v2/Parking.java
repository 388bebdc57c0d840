package landeto.cits.sdk.core.model.response.parking.submodel.v2;

import android.location.Location;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u0019\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\n\n\u0002\u0010\b\u001a\u0004\b\u0006\u0010\u0007R\u0011\u0010\t\u001a\u00020\n\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0019\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\n\n\u0002\u0010\b\u001a\u0004\b\u000e\u0010\u0007R\u0014\u0010\u000f\u001a\u00020\u0010X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u0014\u0010\u0013\u001a\u00020\u0010X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0012R\u001d\u0010\u0015\u001a\u0004\u0018\u00010\u00168FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0019\u0010\u001a\u001a\u0004\b\u0017\u0010\u0018R\u0011\u0010\u001b\u001a\u00020\u001c\u00a2\u0006\b\n\0\u001a\u0004\b\u001d\u0010\u001e\u00a8\u0006\u001f", d2 = {"Lbemobile/cits/sdk/core/model/response/parking/submodel/v2/Parking;", "", "()V", "description", "", "Lbemobile/cits/sdk/core/model/response/parking/submodel/v2/LocalizedText;", "getDescription", "()[Lbemobile/cits/sdk/core/model/response/parking/submodel/v2/LocalizedText;", "[Lbemobile/cits/sdk/core/model/response/parking/submodel/v2/LocalizedText;", "location", "Lbemobile/cits/sdk/core/model/response/parking/submodel/v2/LocationInfo;", "getLocation", "()Lbemobile/cits/sdk/core/model/response/parking/submodel/v2/LocationInfo;", "name", "getName", "parkingID", "", "getParkingID", "()Ljava/lang/String;", "parkingSourceID", "getParkingSourceID", "parsedLocation", "Landroid/location/Location;", "getParsedLocation", "()Landroid/location/Location;", "parsedLocation$delegate", "Lkotlin/Lazy;", "space", "Lbemobile/cits/sdk/core/model/response/parking/submodel/v2/Space;", "getSpace", "()Lbemobile/cits/sdk/core/model/response/parking/submodel/v2/Space;", "core_release"}, mv = {1, 1, 13})
public final class Parking {
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(Parking.class), "parsedLocation",
            "getParsedLocation()Landroid/location/Location;"))};

    // Builds the location from the first WGS84 coordinate, if any.
    final class ParsedLocation extends Lambda<Location> implements Function0<Location> {
        ParsedLocation() {
            super(0);
        }

        public final Location invoke() {
            WGS84 wgs84 = kotlin.collections.ArraysKt.firstOrNull(getLocation().getWgs84());
            if (wgs84 != null) {
                Location location = new Location("");
                location.setLatitude(wgs84.getLat());
                location.setLongitude(wgs84.getLng());
                return location;
            }
            return null;
        }
    }

    public final LocalizedText[] description = new LocalizedText[0];
    public final LocationInfo location = new LocationInfo();
    public final LocalizedText[] name = new LocalizedText[0];
    public String parkingID = ""; // not final: a final field set to "" reads back as "" whatever Gson sets
    public String parkingSourceID = "";
    public final Lazy parsedLocation$delegate = kotlin.LazyKt.lazy(new ParsedLocation());
    public final Space space = new Space();

    public final LocalizedText[] getDescription() {
        return this.description;
    }

    public final LocationInfo getLocation() {
        return this.location;
    }

    public final LocalizedText[] getName() {
        return this.name;
    }

    public final String getParkingID() {
        return this.parkingID;
    }

    public final String getParkingSourceID() {
        return this.parkingSourceID;
    }

    public final Location getParsedLocation() {
        Lazy lazy = this.parsedLocation$delegate;
        KProperty property = $$delegatedProperties[0];
        return (Location) lazy.getValue();
    }

    public final Space getSpace() {
        return this.space;
    }
}
