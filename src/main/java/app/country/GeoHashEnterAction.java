/*
 * Anko async callback body that passes the geohash given at construction to the static
 * CountryDetector.checkGeoHash52, using the detector held by its enter-listener owner. The
 * receiver argument is ignored, and the call always returns Unit.INSTANCE.
 */
package app.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ch.hsr.geohash.GeoHash;

import org.jetbrains.anko.AnkoAsyncContext;

public final class GeoHashEnterAction extends Lambda<Unit> implements Function1<AnkoAsyncContext<CountryDetector>, Unit> {



    public GeoHashEnterAction(CountryDetector.GeoHashEnterListener owner, GeoHash genGeohash) {
        super(1);
        this.owner = owner;
        this.geoHash = genGeohash;
    }


    @Override
    public Unit invoke(AnkoAsyncContext<CountryDetector> $receiver)  {
        CountryDetector countryDetector =  owner.countryDetector;
        CountryDetector.checkGeoHash52(countryDetector, geoHash);


        return Unit.INSTANCE;
    }


    public final CountryDetector.GeoHashEnterListener
        owner;
    public final GeoHash geoHash;
}
