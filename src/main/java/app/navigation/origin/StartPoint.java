package app.navigation.origin;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Holds a position; the name and place id are accepted but not stored.
 */
public class StartPoint {
  public LatLng position;

  /**
   * The position is stored exactly as passed, including null.
   */
  public StartPoint(LatLng position, @Nullable String name, @Nullable String placeId) {
    this.position = position;
  }
}
