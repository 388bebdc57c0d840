package app.country2;

import android.content.Context;

import org.jetbrains.anko.AsyncKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.model.enums.UserCountries;
import app.singleton.SingletonHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.models.data.country.SupportedCountry;

/**
 * The supported countries (from the bundled supported_countries list, read in the background) and
 * which of them a geohash cell may lie in.
 */
public final class CountryLookup {
    public static final SingletonHolder<CountryLookup> Companion = new SingletonHolder<>(CacheFactory.INSTANCE);

    public final List<SupportedCountry> countries = Collections.synchronizedList(new ArrayList<>());
    /** The same list, under the name the country picker uses. */
    public final List<SupportedCountry> supportedCountryConfiguration = countries;

    public CountryLookup(Context context, DefaultConstructorMarker marker) {
        AsyncKt.doAsync(this, null, new CountriesLoader(this, context));
    }

    public static CountryLookup getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /**
     * The countries (UserCountries numbers) whose cells hold this geohash, or that it holds when it
     * is coarser than their cells.
     */
    public Set<Integer> countriesForGeoHash(GeoHash geoHash) {
        String hash = geoHash.toBase32();
        Set<Integer> found = new LinkedHashSet<>();
        synchronized (countries) {
            for (SupportedCountry country : countries) {
                for (GeoHash cell : country.getGeoHashes()) {
                    String cellHash = cell.toBase32();
                    if (hash.startsWith(cellHash) || cellHash.startsWith(hash)) {
                        found.add(UserCountries.fromCountryCode(country.getCountryCode()));
                        break;
                    }
                }
            }
        }
        return found;
    }

    public Set<Integer> getCountriesForGeoHash(GeoHash geoHash) {
        return countriesForGeoHash(geoHash);
    }
}
