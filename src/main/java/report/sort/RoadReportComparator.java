/*
 * Orders reports by road name alone through RoadNameComparator, so reports with empty or missing
 * roads sort last; no other field breaks ties.
 */
package report.sort;

import text.sort.RoadNameComparator;

import java.util.Comparator;

import nl.talririx.fmcore.data.model.reports.BaseReport;

public class RoadReportComparator
    extends Object
    implements Comparator<BaseReport> {
  
  public RoadNameComparator roadComparator = new RoadNameComparator();
  
  @Override
  public int compare(BaseReport report1, BaseReport report2) {
    String road1 = report1.getRoad();
    String road2 = report2.getRoad();
    
    return roadComparator.compare(road1, road2);
  }
}
