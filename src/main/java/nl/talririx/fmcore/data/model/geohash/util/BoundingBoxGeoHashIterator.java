/*
 * Walks the geohashes of a two-corner bounding box in ascending order, starting at the bottom-left
 * hash and stopping once the top-right hash is passed. Each call to next returns the current hash
 * and advances to the next hash whose centre point lies inside the box.
 */
package nl.talririx.fmcore.data.model.geohash.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import ch.hsr.geohash.GeoHash;
import ch.hsr.geohash.util.TwoGeoHashBoundingBox;

/**
 * Iterates through every Latitude/Longitude's Geohash within a bounding box.
 *
 */
public class BoundingBoxGeoHashIterator
        implements Iterator<GeoHash> {

    public TwoGeoHashBoundingBox boundingBox;
    public GeoHash current;

    public BoundingBoxGeoHashIterator(TwoGeoHashBoundingBox boundingBox) {
        this.boundingBox = boundingBox;
        this.current = boundingBox.getBottomLeft();
    }

    public TwoGeoHashBoundingBox getBoundingBox() {
        return boundingBox;
    }

    @Override
    public boolean hasNext() {
        // Compares geohash order, not position, so hashes outside the box can still fall at or
        // below the top-right hash.
        return current.compareTo(boundingBox.getTopRight()) <= 0;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public GeoHash next() {
        GeoHash result = current;
        if (hasNext()) {
            current = current.next();
            // Skips hashes whose centre falls outside the box, but stops early once past the
            // top-right hash.
            while (hasNext() && !boundingBox.getBoundingBox().contains(current.getPoint())) {
                current = current.next();
            }
        } else {
            throw new NoSuchElementException();
        }
        return result;
    }
}
