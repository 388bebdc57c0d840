/*
 * Parses a latitude and longitude string pair into an Android Location and stores it in a shared
 * Ref cell, so code holding the same Ref sees the result after invoking this function.
 */
package app.mobile.core.util.location;

import android.location.Location;

import app.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class LocationParser extends Lambda<Unit> implements Function2<String, String, Unit> {
  public final Ref.ObjectRef $target;

  public LocationParser(Ref.ObjectRef target) {
    super(2);
    this.$target = target;
  }

  @Override // s0.v.b.p
  public Unit invoke(String safeLatitude, String safeLongitude) {
    if (safeLatitude == null) {
      Intrinsics.checkNotNullParameter(null, "safeLatitude");
      throw null;
    } else if (safeLongitude != null) {
      // If either string is empty, the target keeps whatever it held before.
      if ((safeLatitude.length() > 0) && (safeLongitude.length() > 0)) {
        Location location = null;
        try {
          location = AppUtils.INSTANCE.createLocation(Float.parseFloat(safeLatitude), Float.parseFloat(safeLongitude));
        } catch (NumberFormatException e) {
          // unparsable coordinates leave the target without a location
        }
        // Assigned even when parsing failed, so an earlier location is replaced by null; inputs
        // "52.1" and "4.3" instead give createLocation(52.1f, 4.3f).
        this.$target.element = location;
      }
      return Unit.INSTANCE;
    } else {
      Intrinsics.checkNotNullParameter(null, "safeLongitude");
      throw null;
    }
  }
}
