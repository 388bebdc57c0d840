/*
 * When the sheet's slide animation ends, even by being cancelled, this marks the fragment as no
 * longer slid down. It then updates the map padding, the camera and the zoom-in tooltip, in that
 * order.
 */
package app.parking.map;

import android.view.View;

import nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment;

public final class SheetSlideListener implements androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener {
  public final ParkingLocationMapFragment fragment;

  public SheetSlideListener(ParkingLocationMapFragment parkingLocationMapFragment, View view) {
    this.fragment = parkingLocationMapFragment;
  }

  @Override
  public final void onAnimationEnd(androidx.dynamicanimation.animation.DynamicAnimation animation, boolean canceled, float value, float velocity) {
    this.fragment.isSlidDown = false;
    // Padding is recomputed before adjustCamera, so the camera is fitted using the new padding.
    this.fragment.updateMapPadding();
    this.fragment.adjustCamera();
    this.fragment.showZoomInTooltip();
  }
}
