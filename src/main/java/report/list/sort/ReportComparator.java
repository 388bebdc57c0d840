/*
 * Orders report list items for display by comparing their reports. Generic travel-time reports are
 * ranked by how far their start point lies from LocationHistory.lastLocation, then by destination
 * name. All other pairs are ranked by road through RoadNameComparator, then by hectometer when
 * both are speed-trap reports.
 */
package report.list.sort;

import android.location.Location;

import app.state.LocationHistory;
import text.sort.RoadNameComparator;
import app.ui.list.ListItem;

import java.util.Comparator;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.models.listitems.reports.BaseReportListItem;
import nl.talririx.models.listitems.reports.CompactReportListItem;

public class ReportComparator
    extends Object
    implements Comparator<ListItem> {
  
  public RoadNameComparator roadComparator = new RoadNameComparator();
  
  @Override
  public int compare(ListItem listItem, ListItem otherListItem) {
    BaseReport report1 = null;
    BaseReport report2 = null;
    int diff = 0;
    
    if (listItem instanceof CompactReportListItem && otherListItem instanceof CompactReportListItem) {
      report1 = ((CompactReportListItem) listItem).getReport();
      report2 = ((CompactReportListItem) otherListItem).getReport();
    } else if (listItem instanceof BaseReportListItem && otherListItem instanceof BaseReportListItem) {
      report1 = ((BaseReportListItem) listItem).getReport();
      report2 = ((BaseReportListItem) otherListItem).getReport();
    }
    
    // A pair matching neither item branch, or a null report on either side, compares as equal.
    if (report1 == null || report2 == null) {
      return 0;
    }
    
    // Only a pair of travel-time reports takes this path; a travel-time report against any other
    // report falls through to the road comparison.
    if(report1.isGenericTravelTime() && report2.isGenericTravelTime()) {
      Location currentLocation = LocationHistory.lastLocation;
      
      Location travel1FromLocation = report1.genericTravelTime().getFromLocation();
      Location travel2FromLocation = report2.genericTravelTime().getFromLocation();
      
      // Distance is used only when all three locations are known, nearer start first, e.g. 200 m
      // before 1500 m; otherwise, or on an equal distance, the destination name decides.
      if(currentLocation != null && travel1FromLocation != null && travel2FromLocation != null) {
        diff = Float.compare(travel1FromLocation.distanceTo(currentLocation), travel2FromLocation.distanceTo(currentLocation));
  
        if (diff != 0) {
          return diff;
        }
      }

      String nearestTravelName1 = report1.genericTravelTime().getToName();
      String nearestTravelName2 = report2.genericTravelTime().getToName();
  
      // Plain case-sensitive String order; both destination names are expected to be non-null
      // here.
      return nearestTravelName1.compareTo(nearestTravelName2);
    }
  
    String road1 = report1.getRoad();
    String road2 = report2.getRoad();
  
    diff = roadComparator.compare(road1, road2);
  
    // Hectometer only breaks ties between speed-trap reports whose roads RoadNameComparator ranks
    // equal; if either hectometer is null the result stays 0.
    if (diff == 0 && report1.isSpeedTrapHmp() && report2.isSpeedTrapHmp()) {
      if(report1.speedTrapHmp().getHectometer() != null && report2.speedTrapHmp().getHectometer() != null) {
        diff = report1.speedTrapHmp().getHectometer().compareTo(report2.speedTrapHmp().getHectometer());
      }
    }
    
    return diff;
  }
}
