/*
 * Reads the whole stream as UTF-8 text, parses it as one JSON array, and turns each object into a
 * SupportedCountry with a country code, a set of geohashes, two bounding corners and a set of
 * neighbouring country codes. Failures are logged, not thrown. An unreadable, empty or non-array
 * input gives an empty list. An object missing any field, or holding a bad value, is skipped while
 * the other countries are still returned.
 */
package app.countries;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import app.log.LogUtil;
import app.net.parser.StreamParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.models.data.country.SupportedCountry;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class for parsing supported countries json file
 */
public class SupportedCountryParser implements StreamParser<List<SupportedCountry>> {

    @Override
    public List<SupportedCountry> parse(InputStream in) {

        List<SupportedCountry> supportedCountries = new ArrayList<>();

        JSONArray countryArray = null;

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line breaks, so lines are joined with no separator; this is harmless
            // between JSON tokens.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            String json = sb.toString();
            if (!TextUtils.isEmpty(json)) {
                countryArray = new JSONArray(json);
            }
        } catch (Exception ex) {
            LogUtil.logError("Exception while parsing JSONArray: " + ex.getMessage());
        }

        // Reached after an empty stream or a read or parse failure, both of which leave the array
        // null.
        if (countryArray == null) {
            return supportedCountries;
        }

        for (int i = 0; i < countryArray.length(); i++) {
            // Each element has its own try, so one malformed country drops only that entry.
            try {
                JSONObject countryJson = countryArray.getJSONObject(i);
                SupportedCountry supportedCountry = new SupportedCountry();

                supportedCountry.setCountryCode(countryJson.getString("country_code"));

                JSONArray geoHashesJson = countryJson.getJSONArray("geohashes");
                HashSet<GeoHash> geoHashes = new HashSet<>();
                for (int j = 0; j < geoHashesJson.length(); j++) {
                    // A geohash that appears twice collapses into one entry in the set.
                    geoHashes.add(GeoHash.fromGeohashString(geoHashesJson.getString(j)));
                }
                supportedCountry.setGeoHashes(geoHashes);

                JSONArray bottomLeftJson = countryJson.getJSONArray("bottom_left");
                // Index 0 is read as latitude and index 1 as longitude; an array shorter than two
                // throws, and the country is skipped.
                LatLng bottomLeft = new LatLng(bottomLeftJson.getDouble(0), bottomLeftJson.getDouble(1));
                supportedCountry.setBottomLeft(bottomLeft);

                JSONArray topRightJson = countryJson.getJSONArray("top_right");
                LatLng topRight = new LatLng(topRightJson.getDouble(0), topRightJson.getDouble(1));
                supportedCountry.setTopRight(topRight);

                JSONArray neighboringCountriesJson = countryJson.getJSONArray("neighboring_countries");
                HashSet<String> neighboringCountries = new HashSet<>();
                for (int j = 0; j < neighboringCountriesJson.length(); j++) {
                    neighboringCountries.add(neighboringCountriesJson.getString(j));
                }
                supportedCountry.setNeighboringCountries(neighboringCountries);

                // The country is added only after every field is set, so partly filled entries
                // never appear.
                supportedCountries.add(supportedCountry);
            } catch (Exception ex) {
                app.log.LogUtil.logError("Exception obtaining supported country json object: " + ex);
            }
        }

        return supportedCountries;
    }

}
