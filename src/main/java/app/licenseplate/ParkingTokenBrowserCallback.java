/*
 * Opens the parking site in a browser with the user's country and, when available, the API token
 * as query parameters, then runs the completion callback. Unlike ParkingPaymentCallback, it adds
 * no fragment and no redirect.
 */
package app.licenseplate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.config.AppConfig;
import app.model.enums.UserCountries;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.models.data.parking.Parking4411Result;
import nl.talririx.services.parking.model.common.Parking4411Token;

public final class ParkingTokenBrowserCallback extends Lambda<Unit> implements Function1<Parking4411Result<? extends Parking4411Token>, Unit> {
   public final Context context;
   public final Function0 onComplete;

   public ParkingTokenBrowserCallback(Context context, Function0 onComplete) {
      super(1);
      this.context = context;
      this.onComplete = onComplete;
   }

   @Override
   public Unit invoke(Parking4411Result<? extends Parking4411Token> tokenResult) {
      Uri.Builder builder = Uri.parse(AppConfig.getUrlProvider().getParking4411Url(this.context)).buildUpon();
      builder.appendQueryParameter("country", UserCountries.getCountryCode(Integer.valueOf(0)));
      Parking4411Token content = (Parking4411Token)tokenResult.getContent();
      // With no content or a null token, the page still opens, just without api_v2_token.
      if(content != null) {
         String token = content.getToken();
         if(token != null) {
            builder.appendQueryParameter("api_v2_token", token);
         }
      }

      Uri uri = builder.build();
      this.context.startActivity(new Intent("android.intent.action.VIEW", uri));
      // onComplete runs only after the browser intent has started, and it is skipped if
      // startActivity throws.
      this.onComplete.invoke();
      return Unit.INSTANCE;
   }
}
