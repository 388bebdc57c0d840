package app.parking.map;

import android.view.View;

import nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment;

public final class SheetSlideListener implements m1.k.a.b.j {
  public final ParkingLocationMapFragment fragment;

  public SheetSlideListener(ParkingLocationMapFragment parkingLocationMapFragment, View view) {
    this.fragment = parkingLocationMapFragment;
  }

  @Override
  public final void a(m1.k.a.b<m1.k.a.b<?>> bVar, boolean z, float f, float f2) {
    this.fragment.sheetAnimating = false;
    // Padding is updated before centering, so the map centres within the new padding.
    ParkingLocationMapFragment.updateMapPadding(this.fragment);
    this.fragment.centerMap();
    this.fragment.updateViews();
  }
}
