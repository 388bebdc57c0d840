/*
 * Adds one prepared polygon to the select-location fragment's map, running with a Context
 * receiver. If the fragment's googleMap is null when this runs, the polygon is dropped.
 */
package app.parking.touring;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PolygonOptions;

import nl.talririx.controllers.fragments.parking.touring.Parking4411SelectParkingLocationFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PolygonAddCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Context, Unit> {
  public final Parking4411SelectParkingLocationFragment fragment;
  public final PolygonOptions polygonOptions;

  public PolygonAddCallback(Parking4411SelectParkingLocationFragment parking4411SelectParkingLocationFragment, PolygonOptions polygonOptions) {
    super(1);
    this.fragment = parking4411SelectParkingLocationFragment;
    this.polygonOptions = polygonOptions;
  }

  @Override
  public Unit invoke(Context context) {
    // The context is only null-checked and is not otherwise used.
    if (context == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
      throw null;
    }
    // The map is read when the callback runs, not when it is built.
    GoogleMap googleMap = this.fragment.googleMap;
    if (googleMap != null) {
      googleMap.addPolygon(this.polygonOptions);
    }
    return Unit.INSTANCE;
  }
}
