/*
 * Takes the given loader button out of its loading state when invoked with no arguments.
 */
package app.parking.touring;

import nl.talririx.R;
import nl.talririx.views.LoaderButton;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class StartParkingButtonCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public final LoaderButton button;

  public StartParkingButtonCallback(LoaderButton button) {
    super(0);
    this.button = button;
  }

  @Override
  public Unit invoke() {
    this.button.setLoading(false);
    return Unit.INSTANCE;
  }
}
