package app.licenseplate;

import android.content.Context;
import android.content.Intent;

import app.alerts.AppVariant;
import app.alerts.PreferenceKeys;

import nl.talririx.controllers.activities.parking.ParkingActivity;
import nl.talririx.controllers.activities.parking.onboarding.ParkingOnboardingActivity;
import nl.talririx.controllers.activities.parking.register.ParkingRegisterActivity;
import nl.talririx.controllers.activities.parking.touring.Parking4411ActivityOld;
import nl.talririx.services.parking.Parking4411Api;

public final class ParkingIntents {
   public static final ParkingIntents INSTANCE = new ParkingIntents();

   private ParkingIntents() {
   }

   /**
    * The order of checks matters. A variant without parking (AppVariant.supportsParking) gets the
    * old activity with no action, which closes. Disabled parking overrides the caller's action
    * with the disabled screen. A missing OAuth token sends the user to register if they logged in
    * once before, otherwise to onboarding.
    */
   public static final Intent createParkingIntent(Context context, String action) {
      Intent intent;
      if(AppVariant.supportsParking()) {
         if(!PreferenceKeys.parkingEnabled.get(context)) {
            intent = new Intent(context, ParkingActivity.class);
            intent.setAction("OpenParkingDisabledFragment");
         } else if(Parking4411Api.INSTANCE.getOAuthToken(context) == null) {
            if(PreferenceKeys.parkingAlreadyLoggedInOnce.get(context)) {
               intent = new Intent(context, ParkingRegisterActivity.class);
               intent.setAction(action);
            } else {
               intent = new Intent(context, ParkingOnboardingActivity.class);
               intent.setAction(action);
            }
         } else {
            intent = new Intent(context, ParkingActivity.class);
            intent.setAction(action);
         }
      } else {
         intent = new Intent(context, Parking4411ActivityOld.class);
      }

      // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the intent start from a non-Activity
      // context. setFlags replaces any flags set earlier.
      intent.setFlags(268435456);
      return intent;
   }
}
