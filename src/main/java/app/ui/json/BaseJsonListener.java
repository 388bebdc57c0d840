/*
 * Marker interface with no methods, so it declares nothing for implementers.
 */
package app.ui.json;

public interface BaseJsonListener {
}
