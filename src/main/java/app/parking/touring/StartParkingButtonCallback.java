package app.parking.touring;

import nl.talririx.R;
import nl.talririx.views.LoaderButton;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Turns off the start-parking button's loading state when the awaited action completes.
 */
public final class StartParkingButtonCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final ParkingStartHolder owner;

  public StartParkingButtonCallback(ParkingStartHolder parkingStartHolder) {
    super(0);
    this.owner = parkingStartHolder;
  }

  @Override
  public Unit invoke() {
    ((LoaderButton) this.owner.parent.root.findCachedView(R.id.startParkingButton)).setLoading(false);
    return Unit.INSTANCE;
  }
}
