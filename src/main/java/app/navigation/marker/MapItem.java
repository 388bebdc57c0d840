/*
 * An empty interface with no members; MapMarker extends it.
 */
package app.navigation.marker;

public interface MapItem {
}
