/*
 * Turns a parking token result into a browser launch. It builds the parking site URL with the
 * country, the token when one is present, and a redirect to the customer's payment-method page. It
 * opens that URL with a VIEW intent and then runs the completion callback. Whatever receives this
 * object calls it as a one-argument Kotlin function with the token result.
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
import nl.talririx.services.parking.Parking4411Api;
import nl.talririx.services.parking.model.common.Parking4411Token;

public final class ParkingPaymentCallback extends Lambda<Unit> implements Function1<Parking4411Result<? extends Parking4411Token>, Unit> {
   public final Context context;
   public final Function0 onComplete;
   public final boolean isCreditCard;

   public ParkingPaymentCallback(Context context, boolean isCreditCard, Function0 onComplete) {
      // Passes arity 1 to Kotlin's Lambda base, which matches the single token-result parameter.
      super(1);
      this.context = context;
      this.isCreditCard = isCreditCard;
      this.onComplete = onComplete;
   }

   @Override
   public Unit invoke(Parking4411Result<? extends Parking4411Token> tokenResult) {
      String countryCode = UserCountries.getCountryCode(Integer.valueOf(0));
      String customerNumber = Parking4411Api.INSTANCE.getCustomerNumber(this.context);
      StringBuilder urlBuilder = new StringBuilder();
      String url = AppConfig.getUrlProvider().getParking4411Url(this.context);

      urlBuilder.append(url);
      String fragment;
      if(this.isCreditCard) {
         fragment = "#credit-card";
      } else {
         fragment = "";
      }

      urlBuilder = urlBuilder.append(fragment);
      url = urlBuilder.toString();
      Uri.Builder builder = Uri.parse(url).buildUpon();
      builder.appendQueryParameter("country", countryCode);
      Parking4411Token content = (Parking4411Token)tokenResult.getContent();
      // Missing content or a null token only drops api_v2_token, and the URL is still opened.
      if(content != null) {
         String token = content.getToken();
         if(token != null) {
            builder.appendQueryParameter("api_v2_token", token);
         }
      }

      // With country code XX and customer number 123, the redirect value is
      // /XX/123/payment-method, which the builder percent-encodes.
      builder.appendQueryParameter("redirect", "/" + countryCode + "/" + customerNumber + "/payment-method");
      Uri uri = builder.build();
      this.context.startActivity(new Intent("android.intent.action.VIEW", uri));
      // This runs only after startActivity returns. If no activity handles the intent,
      // startActivity throws and onComplete is skipped.
      this.onComplete.invoke();
      return Unit.INSTANCE;
   }
}
