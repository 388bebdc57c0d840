/*
 * Mutable holder pairing a road label with a distance and an enabled flag, all set by the
 * constructor.
 */
package app.roads;

public class RoadRecord {
    public String label;
    public float distance;
    public boolean enabled;

    public RoadRecord(final String label, final float distance, final String placecode, boolean enabled) {
        this.label = label;
        this.distance = distance;
        this.enabled = enabled;
    }
}
