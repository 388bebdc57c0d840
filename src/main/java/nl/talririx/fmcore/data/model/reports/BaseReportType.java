/*
 * Lists the kinds of report and ties each to a string resource id for its label, which
 * getTypeString resolves through an Android Context. Each constant is one shared instance, so the
 * public stringRes field and its setter change the label for every user of that constant in the
 * process.
 */
package nl.talririx.fmcore.data.model.reports;

import android.content.Context;

import nl.talririx.fmcore.R;

public enum BaseReportType {
  SPEED_TRAP(R.string.common_speed_trap),
  SPEED_BUNKER(R.string.common_speed_bunker),
  TRAFFIC_JAM(R.string.common_traffic_jam),
  AVG_SPEED_CHECK(R.string.common_trajectcontrole),
  SPEED_CAM(R.string.common_speed_cam),
  POLICEHOTSPOT(R.string.common_hotspot),
  LBA(-1),
  BASEREPORT(-1),
  INCIDENT(R.string.common_incident),
  CITS_BRIDE_CLOSED(R.string.cits_bridge_open),
  CITS_SPEED_ADVICE(R.string.cits_advice_speed),
  CITS_WEATHER(R.string.cits_ice_on_the_road),
  CITS_LANE_CLOSED(R.string.report_incident_lane_closed),
  CITS_PARKING(-1),
  FM_OFFICE(-1),
  PARKED_LOCATION(-1),
  ENVIRONMENTAL_ZONE(-1);

  // -1 marks a type without a label
  public int stringRes;

  BaseReportType(int stringRes) {
    this.stringRes = stringRes;
  }

  public final int getResourse() {
    return this.stringRes;
  }

  public final int getStringRes$fmcore_release() {
    return this.stringRes;
  }

  public final void setStringRes$fmcore_release(int stringRes) {
    this.stringRes = stringRes;
  }

  // Empty when the type has no label or no context is given
  public final String getTypeString(Context context) {
    int stringRes = this.stringRes;
    String typeString;
    // The -1 check comes first so context.getString is never called with -1, which is not a
    // resource id.
    if (stringRes != -1 && context != null) {
      typeString = context.getString(stringRes);
    } else {
      typeString = "";
    }
    return typeString;
  }
}
