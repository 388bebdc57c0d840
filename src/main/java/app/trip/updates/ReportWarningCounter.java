/*
 * Counts one warning on a trip's warning data, under the category that matches the runtime type of
 * the report given at construction. Traffic jams also raise a stored preference counter, and
 * incidents are handed to the trip's incident counts.
 */
package app.trip.updates;

import android.content.Context;

import app.alert.PreferenceKeys;
import app.phoneid.prefs.PrefValue;

import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.PoliceHotspot;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmcore.models.data.tripdata.TripWarningData;

public final class ReportWarningCounter extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<TripWarningData, kotlin.Unit> {
  public final Context context;
  /**
   * Only its runtime type is checked, except for an Incident, which is passed on as is.
   */
  public final BaseReport report;

  public ReportWarningCounter(BaseReport report, Context context) {
    super(1);
    this.report = report;
    this.context = context;
  }

  @Override
  public final kotlin.Unit invoke(TripWarningData tripWarningData) {
    if (tripWarningData == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripWarningData");
      throw null;
    } else {
      // The types are tested in this order and only the first match counts. A report of none of
      // these types leaves everything unchanged.
      if (this.report instanceof ElneTro) {
        tripWarningData.setSectionControls(tripWarningData.getSectionControls() + 1);
      } else if (this.report instanceof TrafficJam) {
        tripWarningData.setTrafficJams(tripWarningData.getTrafficJams() + 1);
        PrefValue timesInTraffic = PreferenceKeys.userTimesInTraffic;
        Context context = this.context;

        // Besides the trip count, a traffic jam also adds one to the persisted userTimesInTraffic
        // preference, read and written through the stored context.
        timesInTraffic.putInt(context, PreferenceKeys.userTimesInTraffic.getInt(context) + 1);
      } else if (this.report instanceof SpeedTrap) {
        tripWarningData.setSpeedtraps(tripWarningData.getSpeedtraps() + 1);
      } else if (this.report instanceof WelreNix) {
        tripWarningData.setSpeedcams(tripWarningData.getSpeedcams() + 1);
      } else if (this.report instanceof PoliceHotspot) {
        tripWarningData.setHotspots(tripWarningData.getHotspots() + 1);
      } else if (this.report instanceof Incident) {
        // Incident counting is delegated to incrementIncident on the trip's incidents object, with
        // the report cast to Incident.
        tripWarningData.getIncidents().incrementIncident((Incident)this.report);
      }

    }
    return kotlin.Unit.INSTANCE;
  }
}
