/*
 * Receives four interval labels and stores them in the fragment's multiCheckHashMap. Each label
 * maps to a runnable the fragment builds for 15, 30, 60 or 120, following the argument order. This
 * lets a label be looked up later to find its interval's runnable.
 */
package app.settings.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsParkingFragment;

public final class ParkingIntervalsAction extends Lambda<Unit> implements Function4<String,
    String,
    String,
    String,
    Unit> {
  final public SettingsParkingFragment fragment;

  public ParkingIntervalsAction(SettingsParkingFragment fragment) {
    super(4);
    this.fragment = fragment;
  }

  @Override
  public Unit invoke(String i15, String i30, String i60,
      String i120) {
    SettingsParkingFragment parkingFragment = fragment;
    // put replaces any earlier entry for the same key. If two labels are equal, the later interval
    // wins; for example, equal i15 and i30 leave only the 30 runnable.
    parkingFragment.multiCheckHashMap.put(i15, SettingsParkingFragment.access$getRunnable(fragment, 15L));
    parkingFragment.multiCheckHashMap.put(i30, SettingsParkingFragment.access$getRunnable(fragment, 30L));
    parkingFragment.multiCheckHashMap.put(i60, SettingsParkingFragment.access$getRunnable(fragment, 60L));
    parkingFragment.multiCheckHashMap.put(i120, SettingsParkingFragment.access$getRunnable(fragment, 120L));
    return Unit.INSTANCE;
  }
}
