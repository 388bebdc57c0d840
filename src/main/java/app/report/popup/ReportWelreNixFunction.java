/*
 * Builds an addWelrenix query from the activity's device id, location, both bearings, country code
 * and optional type id. It encodes the whole query with ServiceStringConverter and appends it to
 * the app service URL resource, then fetches the reply through ServiceHttpClient with a
 * StringParser. A reply that parses as true plays the speed cam alert; any other reply is logged.
 */
package app.report.popup;

import android.content.Context;
import android.location.Location;

import app.util.bits.ServiceStringConverter;
import app.model.enums.UserCountries;
import app.net.parser.StringParser;
import app.trip.updates.AlertPlayer;
import app.net.ServiceHttpClient;
import app.utils.AppUtils;
import app.alerts.AppVariant;
import app.util.logging.LogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.activities.report.ReportActivity;
import nl.talririx.fmcore.models.enums.ReportType;

/**
 * Report Speed camera function
 */
public final class ReportWelreNixFunction
  extends Lambda<Unit>
  implements Function1<org.jetbrains.anko.AnkoAsyncContext<ReportActivity>, Unit>
{
  public final ReportActivity activity;
  
  public ReportWelreNixFunction(ReportActivity reportActivity)
  {
    super(1);
    activity = reportActivity;
  }
  
  @Override
  public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<ReportActivity> parama)
  {
    // Parameters are appended in a fixed order, e.g.
    // "addWelrenix&deviceid=<id>&lat=52.1&long=4.3&bearing1=90&bearing2=270&country_code=<code>".
    StringBuilder argumentsBuilder = new StringBuilder("addWelrenix&deviceid=");
    Context applicationContext = activity.getApplicationContext();
    argumentsBuilder.append(AppUtils.getDeviceId(applicationContext)).append("&lat=");
    Location location = activity.location;
    // A null location appends the text "null" for both latitude and longitude, and a null bearing
    // appends "null" the same way, because StringBuilder writes null objects as that word.
    argumentsBuilder.append(location != null ? Double.valueOf(location.getLatitude()) : null).append("&long=");
    Location location1 = activity.location;
    String arguments = argumentsBuilder.append(location1 != null ? Double.valueOf(location1.getLongitude()) : null)
      .append("&bearing1=").append(activity.bearing1)
      .append("&bearing2=").append(activity.bearing2)
      .append("&country_code=").append(UserCountries.getCountryCode(activity.countryId))
      .toString();
    Integer typeId = activity.typeId;
    // The type id is appended for every value except -1, so a null type id also adds
    // "&type_id=null".
    if (typeId == null || typeId.intValue() != -1) {
      arguments = new StringBuilder().append(arguments).append("&type_id=").append(activity.typeId).toString();
    }
    // The road club variant appends "&vendorid=6" after all other parameters, before encoding.
    String vendorArguments = AppVariant.isRoadClubVariant() ? arguments + "&vendorid=6" : arguments;
    Context applicationContext1 = activity.getApplicationContext();
    String binaryArguments = ServiceStringConverter.toBinary(vendorArguments);
    String url = applicationContext1.getString(com.vtrafic.app.R.string.url_app_service) + binaryArguments;
    Context applicationContext2 = activity.getApplicationContext();
    String response = (String)((ServiceHttpClient)ServiceHttpClient.Companion.getInstance(applicationContext2)).getData(url, new StringParser());
    // Success needs a non-null reply equal to "true" ignoring case, since Boolean.parseBoolean
    // accepts any casing. A null reply is logged as "(null)".
    if (response != null && Boolean.parseBoolean(response))
    {
      AlertPlayer.instance.playAlert(activity, ReportType.SPEED_CAM);
    }
    else
    {
      LogHelper.logger.error("[REPORT] Reporting welrenix failed (" + response + ")");
    }
    return Unit.INSTANCE;
  }
}
