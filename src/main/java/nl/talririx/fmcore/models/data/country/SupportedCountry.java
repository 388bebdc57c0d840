/*
 * Describes one country by its code, a set of geohashes, two corner points and a set of
 * neighboring country codes, kept in public fields that the getters and setters read and write
 * directly; toString prints a one-line summary that gives counts instead of set contents.
 */
package nl.talririx.fmcore.models.data.country;

import com.google.android.gms.maps.model.LatLng;

import java.util.Set;

import ch.hsr.geohash.GeoHash;

public class SupportedCountry {

    public String mCountryCode;
    public Set<GeoHash> mGeoHashes;

    public LatLng mBottomLeft;

    public LatLng mTopRight;

    public Set<String> mNeighboringCountries;

    public LatLng getBottomLeft() {
        return mBottomLeft;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public Set<GeoHash> getGeoHashes() {
        return mGeoHashes;
    }

    public Set<String> getNeighboringCountries() {
        return mNeighboringCountries;
    }

    public LatLng getTopRight() {
        return mTopRight;
    }

    public void setBottomLeft(LatLng bottomLeft) {
        mBottomLeft = bottomLeft;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    /**
     * Stores the given set itself, so later changes the caller makes to it show through
     * getGeoHashes.
     */
    public void setGeoHashes(Set<GeoHash> geoHashes) {
        mGeoHashes = geoHashes;
    }

    public void setNeighboringCountries(Set<String> neighboringCountries) {
        mNeighboringCountries = neighboringCountries;
    }

    public void setTopRight(LatLng topRight) {
        mTopRight = topRight;
    }

    @Override
    public String toString() {

        // Needs the geohashes, both corners and the neighbors set first, since each is
        // dereferenced here; a corner at (52.1, 4.3) prints as "52.1,4.3".
        return String.format(
                "SupportedCountry [country code '%s', geoHash count: '%s', bottomLeft: (%s), topRight (%s), neighboring countries count: '%s']",
                getCountryCode(),
                String.valueOf(getGeoHashes().size()),
                getBottomLeft().latitude + "," + getBottomLeft().longitude,
                getTopRight().latitude + "," + getTopRight().longitude,
                String.valueOf(getNeighboringCountries().size())
        );
    }
}
