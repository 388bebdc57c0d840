/*
 * Anko async callback body that passes the geohash given at construction to the static
 * CountryDetector.checkGeoHash32, using the detector held by its exit-listener owner. The receiver
 * argument is ignored, and the call always returns Unit.INSTANCE.
 */
package app.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ch.hsr.geohash.GeoHash;

import org.jetbrains.anko.AnkoAsyncContext;

public final class GeoHashExitAction extends Lambda<Unit> implements Function1<AnkoAsyncContext<CountryDetector>, Unit> {



    public GeoHashExitAction(CountryDetector.GeoHashExitListener owner, GeoHash geoHash) {
        super(1);
        this.owner = owner;
        this.geoHash = geoHash;
    }


    @Override
    public Unit invoke(AnkoAsyncContext<CountryDetector> $receiver)  {
        CountryDetector countryDetector =  owner.countryDetector;
        CountryDetector.checkGeoHash32(countryDetector, geoHash);


        return Unit.INSTANCE;
    }


    public final CountryDetector.GeoHashExitListener
        owner;
    public final GeoHash geoHash;
}
