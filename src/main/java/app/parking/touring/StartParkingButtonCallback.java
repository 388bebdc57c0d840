package app.parking.touring;

import nl.talririx.R;
import nl.talririx.views.LoaderButton;

import s0.o;
import s0.v.c.l;

/**
 * Turns off the start-parking button's loading state when the awaited action completes.
 */
public final class StartParkingButtonCallback extends l implements s0.v.b.a<o> {
  public final ParkingStartHolder owner;

  public StartParkingButtonCallback(ParkingStartHolder parkingStartHolder) {
    super(0);
    this.owner = parkingStartHolder;
  }

  @Override
  public o invoke() {
    ((LoaderButton) this.owner.parent.root.findCachedView(R.id.startParkingButton)).setLoading(false);
    return o.a;
  }
}
