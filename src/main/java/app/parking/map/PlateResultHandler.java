/*
 * Turns a result's list of licence plates into a plate state on the map fragment. When one plate
 * is chosen, it also saves that plate as the recent-plate preference. An empty list gives
 * NONE_AVAILABLE and a single plate is selected. With several plates, the first one in
 * LastUsedComparator order that has a lastUsed value is selected, and MULTIPLE_AVAILABLE is set
 * when none has one. onComplete runs after whichever branch applies.
 */
package app.parking.map;

import core.app.common.extensions.helpers.AppHelpers;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import app.alerts.AppPreferences;
import app.utils.LoggerProvider;
import nl.talririx.controllers.fragments.parking.general.ParkingLocationMapFragment;
import nl.talririx.models.data.parking.Parking4411Result;
import nl.talririx.models.data.preferences.AppPreference;
import nl.talririx.models.enums.LicensePlateState;
import nl.talririx.services.parking.model.common.Parking4411LicensePlate;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PlateResultHandler extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Parking4411Result<? extends List<? extends Parking4411LicensePlate>>, Unit> {
  public final ParkingLocationMapFragment fragment;
  public final Context context;
  public final kotlin.jvm.functions.Function0 onComplete;

  public PlateResultHandler(ParkingLocationMapFragment parkingLocationMapFragment, Context context, kotlin.jvm.functions.Function0 onComplete) {
    super(1);
    this.fragment = parkingLocationMapFragment;
    this.context = context;
    this.onComplete = onComplete;
  }

  @Override
  public Unit invoke(Parking4411Result<? extends List<? extends Parking4411LicensePlate>> result) {
    // A null result throws instead of being treated as an empty list.
    if (result == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    if (((List) result.getContent()).isEmpty()) {
      this.fragment.setLicensePlateState(LicensePlateState.NONE_AVAILABLE);
    } else if (((List) result.getContent()).size() == 1) {
      this.fragment.setLicensePlateState(LicensePlateState.SELECTED);
      Context context = this.context;
      String number = ((Parking4411LicensePlate) kotlin.collections.CollectionsKt.first((List) result.getContent())).getNumber();
      if (context == null) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
        throw null;
      }
      AppPreference<String> appPreference = AppPreferences.recentLicensePlate;
      String encryptedNumber = null;
      if (number != null) {
        // Every character other than ASCII letters, digits and spaces is removed before
        // encryption, for example "AB-12 CD" becomes "AB12 CD".
        String cleanedNumber = new kotlin.text.Regex("[^A-Za-z0-9 ]").replace(number, "");
        if (cleanedNumber != null) {
          encryptedNumber = AppHelpers.encryptString(cleanedNumber);
        }
      }
      // A null plate number leaves encryptedNumber null, and that null is what gets stored.
      AppPreferences.setString(context, appPreference, encryptedNumber);
    } else {
      // First plate in sorted order that has been used before, or null.
      Object lastUsedPlate = null;
      // The first plate whose lastUsed is non-null wins. For a sorted order of [A without
      // lastUsed, B with it, C with it], B is selected.
      Iterator it = kotlin.collections.CollectionsKt.sortedWith((Iterable) result.getContent(), new LastUsedComparator()).iterator();
      while (true) {
        if (it.hasNext()) {
          Object next = it.next();
          if (((Parking4411LicensePlate) next).getLastUsed() != null) {
            lastUsedPlate = next;
            break;
          }
        } else {
          break;
        }
      }
      Parking4411LicensePlate parking4411LicensePlate = (Parking4411LicensePlate) lastUsedPlate;
      if (parking4411LicensePlate != null) {
        this.fragment.setLicensePlateState(LicensePlateState.SELECTED);
        Context context2 = this.context;
        String number = parking4411LicensePlate.getNumber();
        if (context2 == null) {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
          throw null;
        }
        AppPreference<String> appPreference = AppPreferences.recentLicensePlate;
        String encryptedNumber = null;
        if (number != null) {
          // The cleaning and encryption are the same as in the single-plate branch.
          String cleanedNumber = new kotlin.text.Regex("[^A-Za-z0-9 ]").replace(number, "");
          if (cleanedNumber != null) {
            encryptedNumber = AppHelpers.encryptString(cleanedNumber);
          }
        }
        AppPreferences.setString(context2, appPreference, encryptedNumber);
      } else {
        this.fragment.setLicensePlateState(LicensePlateState.MULTIPLE_AVAILABLE);
      }
    }
    // onComplete runs for every non-null result, after the plate state has been set.
    this.onComplete.invoke();
    return Unit.INSTANCE;
  }
}
