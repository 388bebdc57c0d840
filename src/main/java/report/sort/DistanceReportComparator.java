/*
 * Sorts reports by straight-line distance from an origin, nearest first, placing reports without a
 * location after all located ones.
 */
package report.sort;

import android.location.Location;

import java.util.Comparator;

import nl.talririx.fmcore.data.model.reports.BaseReport;

public class DistanceReportComparator
    extends Object
    implements Comparator<BaseReport> {
  
  public Location origin;
  
  public DistanceReportComparator(Location origin) {
    this.origin = origin;
  }
  
  @Override
  public int compare(BaseReport report1, BaseReport report2) {
    if(report1.getLocation() == null && report2.getLocation() != null) {
      return 1;
    } else if(report1.getLocation() != null && report2.getLocation() == null) {
      return -1;
    } else {
      if(report1.getLocation() == null && report2.getLocation() == null) {
        return 0;    // Both null? Return 0.
      } else {
        // With no origin, located reports all compare equal, so only the null-location rule orders
        // them.
        if(origin == null) {
          return 0;
        }
        
        float distance1 = origin.distanceTo(report1.getLocation());
        float distance2 = origin.distanceTo(report2.getLocation());
        
        // Explicit comparison rather than subtraction of the floats; e.g. 120 m against 80 m gives
        // 1.
        return distance1 < distance2 ? -1 : (distance2 < distance1 ? 1 : 0);
      }
    }
  }
}
