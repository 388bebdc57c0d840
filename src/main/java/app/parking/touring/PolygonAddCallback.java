package app.parking.touring;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PolygonOptions;

import nl.talririx.controllers.fragments.parking.touring.Parking4411SelectParkingLocationFragment;

import s0.o;
import s0.v.c.l;

/**
 * Adds the prepared polygon to the fragment's map. If the map is null at call time, the polygon is
 * dropped, not queued.
 */
public final class PolygonAddCallback extends l implements s0.v.b.l<Context, o> {
  public final Parking4411SelectParkingLocationFragment fragment;
  public final PolygonOptions polygonOptions;

  public PolygonAddCallback(Parking4411SelectParkingLocationFragment parking4411SelectParkingLocationFragment, PolygonOptions polygonOptions) {
    super(1);
    this.fragment = parking4411SelectParkingLocationFragment;
    this.polygonOptions = polygonOptions;
  }

  @Override
  public o invoke(Context context) {
    if (context == null) {
      s0.v.c.k.a("$receiver");
      throw null;
    }
    GoogleMap googleMap = this.fragment.googleMap;
    if (googleMap != null) {
      googleMap.addPolygon(this.polygonOptions);
    }
    return o.a;
  }
}
