/*
 * Anko async callback body that passes the Location captured at construction to the static
 * CountryDetector.checkLocation2, using the detector held by its LocationListener2 owner. The
 * receiver argument is ignored, and each call returns Unit.INSTANCE.
 */
package app.country;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

public
final class LocationUpdateAction extends Lambda<Unit> implements Function1<AnkoAsyncContext<CountryDetector>, Unit> {

    public LocationUpdateAction(
        CountryDetector.LocationListener2 owner,
        Location lastLocation
    ) {
        super(1);
        this.owner = owner;
        this.location = lastLocation;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<CountryDetector> $receiver) {
        CountryDetector countryDetector =  owner.countryDetector;
        CountryDetector.checkLocation2(countryDetector, location);
        return Unit.INSTANCE;
    }


    public final CountryDetector.LocationListener2
        owner;
    public final Location location;
}
