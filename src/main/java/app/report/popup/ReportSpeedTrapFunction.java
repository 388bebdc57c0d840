/*
 * Kotlin one-argument function run with an Anko async context for the report screen, taking one of
 * two paths. When a speed trap value is set, it sends a speed trap report through
 * ServiceHttpClient, plays the speed trap alert when the call returns 1, and logs any other result
 * or exception. Otherwise it fills in a missing road name from road info or the geocoder. For
 * Belgium with a single bearing, it then picks the road endpoint the driver is heading toward, by
 * comparing distances from the current position and from a point a short step back along the
 * bearing. Only this second path ends by calling onLocationInfoReady.
 */
package app.report.popup;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.base.data.roads.search.DatabaseRoadFinder;
import app.core.base.data.roads.search.RoadFinder;
import app.trip.updates.AlertPlayer;
import app.roadinfo2.RoadInfoManager;
import app.core.base.model.road.match.RoadMatch;
import app.net.ServiceHttpClient;
import app.utils.AppUtils;
import app.util.logging.LogHelper;
import app.model.enums.UserCountries;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.activities.report.ReportActivity;
import nl.talririx.fmcore.models.data.location.RoadInfoResult;
import nl.talririx.fmcore.models.enums.ReportType;
import nl.talririx.fmcore.service.roadinfo.model.RoadBE;

/**
 * Reports a speed trap, or resolves the road and driving direction for a new report
 */
public final class ReportSpeedTrapFunction
  extends Lambda<Unit>
  implements Function1<org.jetbrains.anko.AnkoAsyncContext<ReportActivity>, Unit>
{
  public final ReportActivity activity;
  
  public ReportSpeedTrapFunction(ReportActivity reportActivity)
  {
    super(1);
    activity = reportActivity;
  }
  
  @Override
  public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<ReportActivity> asyncContext)
  {
    ReportActivity reportActivity = activity;
    // The report path needs only the speed trap value; road name and direction lookups below run
    // only when no speed trap is set.
    if (reportActivity.speedTrap != null)
    {
      try
      {
        // A missing direction is stored back as 0 on the activity before the request is built, so
        // the request never carries a null direction.
        if (reportActivity.speedTrapDirection == null) {
          reportActivity.speedTrapDirection = 0;
        }
        Context applicationContext = activity.getApplicationContext();
        int result = ServiceHttpClient.Companion.getInstance(applicationContext)
          .callAppService(ReportActivity.buildSpeedTrapRequest(activity, activity.roadName, String.valueOf(activity.speedTrap), activity.speedTrapDirection));
        // A result of exactly 1 counts as success; every other code is logged with its value and
        // plays no alert.
        if (result != 1)
        {
          LogHelper.logger.error("[REPORT] Reporting speedtrap failed (" + result + ")");
        }
        else
        {
          AlertPlayer.instance.playAlert(activity, ReportType.SPEED_TRAP);
        }
      }
      catch (Exception exception)
      {
        // Any exception from building or sending the request is caught here, so this path always
        // returns Unit instead of failing the async task.
        LogHelper.logger.error(new StringBuilder("[REPORT] Reporting speedtrap failed (").append(exception.getMessage())
          .append(')').toString());
      }
    }
    else
    {
      // The road name is looked up only when it is null or empty, so a name already on the
      // activity is kept.
      if (TextUtils.isEmpty(reportActivity.roadName))
      {
        ReportActivity roadActivity = activity;
        Integer countryId = roadActivity.countryId;
        // This lookup requires countryId and location to be set; if either is null, a
        // NullPointerException leaves invoke and onLocationInfoReady is not reached.
        if (countryId == null) {
          throw new NullPointerException();
        }
        int country = countryId;
        Location location = activity.location;
        if (location == null) {
          throw new NullPointerException();
        }
        RoadInfoResult roadInfo;
        String road;
        // Belgium and the Netherlands first ask RoadInfoManager, with the same location passed for
        // both location arguments. If that lookup gives no road, or for any other country, the
        // name comes from the platform Geocoder at the location's coordinates.
        if ((country == UserCountries.BELGIUM || country == UserCountries.NETHERLANDS) && (roadInfo = RoadInfoManager.INSTANCE.getRoadInfo(roadActivity, location, location)).getRoad() != null) {
          road = roadInfo.getRoad();
        } else {
          road = app.utils.AppUtils.getRoadName(new Geocoder(roadActivity), location.getLatitude(), location.getLongitude());
        }
        roadActivity.roadName = road;
      }
      ReportActivity directionActivity = activity;
      // A nearest road already set on the activity is never recomputed, because the result stored
      // at the end of this block makes this check fail on later runs.
      if (directionActivity.nearestRoad == null)
      {
        Integer countryId = directionActivity.countryId;
        // Direction matching runs only for Belgium, and only when bearing1 is set and bearing2 is
        // null, so exactly one driving direction is known.
        if (countryId != null && countryId.intValue() == UserCountries.BELGIUM)
        {
          ReportActivity bearingActivity = activity;
          Integer bearing = bearingActivity.bearing1;
          if (bearing != null && bearingActivity.bearing2 == null)
          {
            String roadName = bearingActivity.roadName;
            Location currentLocation = bearingActivity.location;
            float bearingDegrees = bearing.intValue();
            String nearest;
            // Without a location or a road name there is nothing to search, so nearestRoad becomes
            // an empty string.
            if (currentLocation != null && !TextUtils.isEmpty(roadName))
            {
              // Search for the full road name and for each road number part of it
              ArrayList searchTerms = new ArrayList<>();
              // Brackets are dropped and slashes become dashes before splitting, e.g. "R0/E19"
              // becomes "R0-E19" and splits into "R0" and "E19"; a name with no dash falls back to
              // splitting on whitespace.
              String cleanedName = roadName.trim().replace("(", "").replace(")", "").replace("/", "-");
              String[] parts = cleanedName.split("\\-");
              if (parts.length <= 1) {
                parts = cleanedName.split("\\s+");
              }
              // Parts are added only when the name split into more than one part, and each part
              // only when AppUtils.isValidPlate accepts it, so a one-word name is searched only as
              // a whole.
              if (parts.length > 1)
              {
                int length = parts.length;
                for (int index = 0; index < length; index++)
                {
                  String part = parts[index].trim();
                  if (AppUtils.isValidPlate(part)) {
                    searchTerms.add(part);
                  }
                }
              }
              // Inserting the full name at index 0 makes it the first term searched, so its
              // matches come first in the pooled list and win ties on distance later.
              searchTerms.add(0, roadName);
              RoadFinder roadFinder = new DatabaseRoadFinder(bearingActivity);
              LatLng position = AppUtils.toLatLng(currentLocation);
              // Origin of a step of about 100 m along the bearing that ends at the current position
              double headingRadians = Math.toRadians(bearingDegrees);
              // The constant is the step's angular distance in radians; its cosine and sine, with
              // the bearing, feed an inverse of the spherical destination formula that solves for
              // the starting latitude.
              double cosDistance = Math.cos(1.569610088449098e-05);
              double sinDistance = Math.sin(1.569610088449098e-05);
              double northComponent = Math.cos(headingRadians) * sinDistance;
              double sinDistance1 = Math.sin(1.569610088449098e-05);
              double eastComponent = Math.sin(headingRadians) * sinDistance1;
              double sinLatitude = Math.sin(Math.toRadians(position.latitude));
              double cosDistanceSquared = cosDistance * cosDistance;
              double northSquared = northComponent * northComponent;
              double discriminant = cosDistanceSquared * cosDistanceSquared + northSquared * cosDistanceSquared
                - cosDistanceSquared * sinLatitude * sinLatitude;
              LatLng origin;
              // A negative discriminant means no starting point fits this bearing and distance, so
              // origin is null.
              if (!(discriminant < 0.0))
              {
                double northSinLatitude = northComponent * sinLatitude;
                double numerator = Math.sqrt(discriminant) + northSinLatitude;
                double denominator = cosDistanceSquared + northSquared;
                double x = numerator / denominator;
                double y = (sinLatitude - northComponent * x) / cosDistance;
                double latitudeRadians = Math.atan2(y, x);
                // When the first root's latitude lies outside plus or minus pi over two, the other
                // root, using minus the square root, is tried instead.
                if (latitudeRadians < -1.5707963267948966 || latitudeRadians > 1.5707963267948966) {
                  latitudeRadians = Math.atan2(y, (northSinLatitude - Math.sqrt(discriminant)) / denominator);
                }
                if (!(latitudeRadians < -1.5707963267948966) && !(latitudeRadians > 1.5707963267948966))
                {
                  // The origin's longitude is the current longitude minus the east-west angle
                  // covered by the step at the solved latitude.
                  double longitudeRadians = Math.toRadians(position.longitude)
                    - Math.atan2(eastComponent, Math.cos(latitudeRadians) * cosDistance - Math.sin(latitudeRadians) * northComponent);
                  origin = new LatLng(Math.toDegrees(latitudeRadians), Math.toDegrees(longitudeRadians));
                }
                else
                {
                  origin = null;
                }
              }
              else
              {
                origin = null;
              }
              Location originLocation = AppUtils.toLocation(origin);
              ArrayList matches = new ArrayList<>();
              for (String term : (ArrayList<String>)searchTerms)
              {
                ArrayList roads = roadFinder.findRoads(term);
                // Terms that find no roads, whether null or empty, add nothing.
                if (roads != null && roads.size() != 0)
                {
                  for (RoadBE roadBE : (ArrayList<RoadBE>)roads)
                  {
                    LatLng startPoint = roadBE.fromLatLng;
                    RoadMatch match;
                    // Roads without a start point never produce a match.
                    if (startPoint != null)
                    {
                      float originToStart = originLocation.distanceTo(AppUtils.toLocation(startPoint));
                      float currentToStart = currentLocation.distanceTo(AppUtils.toLocation(roadBE.fromLatLng));
                      // If the start is about as far from the origin as from the current position
                      // (under 10 m apart), movement along the road can't be judged, so the road
                      // is skipped. Example: origin to start 500 m and current to start 420 m
                      // differ by 80 m, so the driver is taken to be moving toward the start.
                      if (!((currentToStart > originToStart ? currentToStart - originToStart
                        : originToStart - currentToStart) < 10.0F))
                      {
                        int approachingStart;
                        if (currentToStart < originToStart) {
                          approachingStart = 1;
                        } else {
                          approachingStart = 0;
                        }
                        float originToEnd = originLocation.distanceTo(AppUtils.toLocation(roadBE.toLatLng));
                        float currentToEnd = currentLocation.distanceTo(AppUtils.toLocation(roadBE.toLatLng));
                        // The same 10 m test applies to the end point. Example: origin to end 1500
                        // m and current to end 1580 m means the driver is moving away from the
                        // end.
                        if (!((currentToEnd > originToEnd ? currentToEnd - originToEnd
                          : originToEnd - currentToEnd) < 10.0F))
                        {
                          int approachingEnd;
                          if (currentToEnd < originToEnd) {
                            approachingEnd = 1;
                          } else {
                            approachingEnd = 0;
                          }
                          // Moving toward both ends makes the match two-way, so the nearer
                          // endpoint is used, and on equal distances the end wins. Moving toward
                          // exactly one end gives a one-way match for that end; moving toward
                          // neither gives no match.
                          if (approachingStart != 0 && approachingEnd != 0)
                          {
                            if (currentToStart < currentToEnd) {
                              match = new RoadMatch(roadBE.fromName, currentToStart, roadBE.name, false);
                            } else {
                              match = new RoadMatch(roadBE.toName, currentToEnd, roadBE.name, false);
                            }
                          }
                          else if (approachingStart != 0)
                          {
                            match = new RoadMatch(roadBE.fromName, currentToStart, roadBE.name, true);
                          }
                          else if (approachingEnd != 0)
                          {
                            match = new RoadMatch(roadBE.toName, currentToEnd, roadBE.name, true);
                          }
                          else
                          {
                            match = null;
                          }
                        }
                        else
                        {
                          match = null;
                        }
                      }
                      else
                      {
                        match = null;
                      }
                    }
                    else
                    {
                      match = null;
                    }
                    if (match != null) {
                      matches.add(match);
                    }
                  }
                }
              }
              // Matches in a single direction are preferred over the others
              int hasSingleDirection = 1;
              // The loop leaves the flag at 1 as soon as any match is one-way, and clears it when
              // the list runs out, which includes an empty list.
              Iterator iterator = matches.iterator();
              do
              {
                if (!iterator.hasNext())
                {
                  hasSingleDirection = 0;
                  break;
                }
              } while (!((RoadMatch)iterator.next()).singleDirection);
              // Starting at Float.MAX_VALUE lets the first eligible match always win. The strict
              // comparison keeps the earlier match on equal distances, and with no eligible match
              // nearestRoad stays an empty string.
              float shortestDistance = Float.MAX_VALUE;
              nearest = "";
              for (RoadMatch match : (ArrayList<RoadMatch>)matches)
              {
                if (hasSingleDirection != 0 && !match.singleDirection) {
                  continue;
                }
                float distance = match.distance;
                if (distance < shortestDistance)
                {
                  nearest = match.direction;
                  shortestDistance = distance;
                }
              }
            }
            else
            {
              nearest = "";
            }
            bearingActivity.nearestRoad = nearest;
          }
        }
      }
      // Called on every run of this path, even when no road or direction was resolved.
      activity.onLocationInfoReady();
    }
    return Unit.INSTANCE;
  }
}
