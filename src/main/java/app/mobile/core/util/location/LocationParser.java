package app.mobile.core.util.location;

import android.location.Location;

import app.utils.AppUtils;

import s0.o;
import s0.v.b.p;
import s0.v.c.k;
import s0.v.c.l;
import s0.v.c.y;

/**
 * Two-argument callback that stores a location, built from latitude and longitude strings, into
 * $target.a.
 */
public final class LocationParser extends l implements p<String, String, o> {
  public final y $target;

  public LocationParser(y target) {
    super(2);
    this.$target = target;
  }

  @Override // s0.v.b.p
  public o invoke(String safeLatitude, String safeLongitude) {
    if (safeLatitude == null) {
      k.a("safeLatitude");
      throw null;
    } else if (safeLongitude != null) {
      // If either string is empty, $target.a is left unchanged, while an unparsable one sets it to
      // null; for example, "52.1" and "abc" give null.
      if ((safeLatitude.length() > 0) && (safeLongitude.length() > 0)) {
        Location location = null;
        try {
          location = AppUtils.INSTANCE.createLocation(Float.parseFloat(safeLatitude), Float.parseFloat(safeLongitude));
        } catch (NumberFormatException e) {
          // unparsable coordinates leave the target without a location
        }
        this.$target.a = location;
      }
      return o.a;
    } else {
      k.a("safeLongitude");
      throw null;
    }
  }
}
