package app.parking.listeners;

import m1.l.a.m;

import nl.talririx.controllers.activities.parking.Parking4411Activity;

import s0.v.c.k;

public final class Parking4411BackStackListener implements m.e {
  public Parking4411BackStackListener(Parking4411Activity activity) {
    this.activity = activity;
  }

  /**
   * On every call, this reapplies the navigation drawable from the support fragment manager, then
   * updates search icon visibility.
   */
  @Override
  public final void a() {
    m fragmentManager = activity.getSupportFragmentManager();
    k.a(fragmentManager, "supportFragmentManager");
    Parking4411Activity.applyCorrectNavigationDrawableOf(activity, fragmentManager);
    Parking4411Activity.updateSearchIconVisibility(activity);
  }

  public final Parking4411Activity activity;
}
