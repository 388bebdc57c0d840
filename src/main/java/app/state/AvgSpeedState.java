/*
 * Static, process-wide holder for an active flag, an ElneTro and a counter.
 */
package app.state;

import nl.talririx.fmcore.data.model.reports.ElneTro;

public final class AvgSpeedState {
   public static boolean active;
   public static ElneTro elneTro;
   public static int checkCount;
}
