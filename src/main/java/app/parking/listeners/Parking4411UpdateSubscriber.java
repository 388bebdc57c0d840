/*
 * An Rx Action1 that ignores the value of each emission and only refreshes the search icon
 * visibility of the held Parking4411Activity.
 */
package app.parking.listeners;

import nl.talririx.controllers.activities.parking.Parking4411Activity;

public final class Parking4411UpdateSubscriber<T> implements rx.functions.Action1 {
  public Parking4411UpdateSubscriber(Parking4411Activity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object update) {
    Parking4411Activity.access$updateSearchIconVisibility(activity);
  }

  public final Parking4411Activity activity;
}
