/*
 * Fills a two-part details card from one map report and slides or fades it on and off the map.
 * showReport resets every optional view and fills the title, subtitle and per-kind views for speed
 * traps, WelreNix, traffic jams, ElneTro, police hotspots and incidents. It then animates the top
 * main panel in and shows or hides the bottom extra panel. The report and skipCameraAnimation
 * fields are shared state: the manage and delete listeners read report when clicked, and
 * moveCameraToReport reads both to centre the map between the two panels. hideReport reverses the
 * animations and clears report.
 */
package app.report.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.vtrafic.app.R;

import app.alert.DistanceFormatter;
import app.utils.AppUtils;
import app.report.rating.ReportSource;
import h.a.e.welrenix.WelreNixUploader;
import app.map.markers.MapController;
import app.dialogs.speedtrap.SpeedTrapDialog;

import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.PoliceHotspot;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.views.road.RoadInfoView;

/**
 * The view fields and onComplete must be assigned before showReport runs; showReport and the
 * animator listeners use them without null checks.
 */
public class ReportDetailsPanel {
   public Context context;
   /**
    * Animators are kept in fields so a new show or hide can check whether the previous one of the
    * same kind is still running.
    */
   public ObjectAnimator extraHideAnimator;
   public LinearLayout extraPanel;
   public ObjectAnimator extraShowAnimator;
   public TextView causeView;
   public MapController mapController;
   public ObjectAnimator mainHideAnimator;
   public LinearLayout mainPanel;
   public ObjectAnimator mainShowAnimator;
   /**
    * Runs once the main panel has finished appearing, or at once when it was already visible.
    */
   public Runnable onComplete;
   /**
    * The report currently on screen; null after hideReport, which makes the manage and delete
    * listeners do nothing.
    */
   public BaseReport report;
   public WelreNixUploader reportPresenter;
   public View splitSpeedView;
   public RoadInfoView roadInfoView;
   public View singleSpeedView;

   /**
    * One-shot flag: set from showReport and reset by moveCameraToReport after a single instant
    * move.
    */
   public boolean skipCameraAnimation = false;
   public TextView dayMaxSpeedView;
   public TextView nightMaxSpeedView;
   public TextView maxSpeedView;
   public TextView updatesLabelView;
   public TextView trafficSignView;
   public TextView sourceView;
   public TextView periodView;
   public View defaultInfoView;
   public TextView updatesCountView;
   public TextView manageButton;
   public TextView deleteButton;
   public TextView startTimeView;
   public TextView periodLabelView;
   public TextView sourceLabelView;
   public TextView subtitleView;
   public TextView titleView;
   public RoadInfoView hectometerView;
   public View welreNixActionsView;
   public Button correctionButton;
   /**
    * True selects alpha fades between 0 and 1; false selects vertical slides by each panel's
    * measured height.
    */
   public boolean fadeAnimation;

   public ReportDetailsPanel() {
      this.fadeAnimation = false;
   }

   /**
    * Returns without effect when there is no map controller or no report.
    */
   public void moveCameraToReport() {
      MapController controller = this.mapController;
      if (controller != null) {
         BaseReport currentReport = this.report;
         if (currentReport != null) {
            LatLng target;
            // Trajectory reports are centred on their start point rather than on the report
            // location.
            if (currentReport.isBaseTrajectReport()) {
               target = AppUtils.toLatLng(currentReport.baseTrajectReport().getStartLocation());
            } else {
               target = AppUtils.toLatLng(currentReport.getLocation());
            }

            // Top padding equals the main panel height and bottom padding the extra panel height,
            // so the target is centred in the map area left between them; the panels must already
            // be measured for these to be non-zero.
            controller.putPadding("DetailsManager", 0, this.mainPanel.getMeasuredHeight(), 0, this.extraPanel.getMeasuredHeight());
            // Zoom never drops below 10 but is kept if already closer: a current zoom of 7 becomes
            // 10, while 14 stays 14.
            float zoom = Math.max(controller.getCameraPosition().zoom, 10.0F);
            if (!this.skipCameraAnimation) {
               CameraUpdate update = CameraUpdateFactory.newLatLngZoom(target, zoom);
               GoogleMap map = controller.googleMap;
               if (map != null) {
                  map.animateCamera(update);
               } else {
                  // map not ready yet: keep the update for later
                  controller.pendingCameraUpdate = update;
               }
            } else {
               // An instant move is used once; clearing the flag makes the next call animate
               // again.
               controller.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom));
               this.skipCameraAnimation = false;
            }
         }
      }
   }

   /**
    * Every optional view is first put back to its default visibility and gravity because the same
    * views are reused from report to report; without this a hectometer shield or speed block from
    * the previous report would stay on screen.
    */
   public void showReport(BaseReport report, boolean skipAnimation) {
      this.correctionButton.setVisibility(View.GONE);
      this.causeView.setVisibility(View.GONE);
      this.hectometerView.setVisibility(View.GONE);
      this.roadInfoView.setVisibility(View.VISIBLE);
      this.trafficSignView.setVisibility(View.GONE);
      this.splitSpeedView.setVisibility(View.GONE);
      this.singleSpeedView.setVisibility(View.GONE);
      this.defaultInfoView.setVisibility(View.VISIBLE);
      this.welreNixActionsView.setVisibility(View.GONE);
      this.startTimeView.setVisibility(View.VISIBLE);
      this.periodView.setVisibility(View.GONE);
      this.titleView.setGravity(Gravity.NO_GRAVITY);
      this.subtitleView.setGravity(Gravity.NO_GRAVITY);
      // Stored before filling, so the click listeners set below act on this report.
      this.report = report;
      this.skipCameraAnimation = skipAnimation;
      RoadInfoView roadView = this.roadInfoView;
      roadView.outlined = false;
      this.hectometerView.outlined = false;
      Integer country = report.getCountry();
      // Reports without a country fall back to country code 37 for the road shield.
      if (country == null) {
         roadView.countryCode = 37;
      } else {
         roadView.countryCode = country;
      }

      this.roadInfoView.setRoadName(report.getRoad());
      // Set to 1 only for speed traps and WelreNix reports; it decides whether the extra panel is
      // shown or hidden at the end.
      byte hasExtraInfo;
      if (report.isSpeedTrap()) {
         SpeedTrap speedTrap = report.speedTrap();
         this.titleView.setText(this.context.getString(R.string.common_speed_trap));
         // Direction text is preferred; the city is used only for traps that are not
         // hectometer-post traps.
         if (!TextUtils.isEmpty(speedTrap.getDirectionText())) {
            this.subtitleView.setText(speedTrap.getDirectionText());
         } else if (!speedTrap.isSpeedTrapHmp()) {
            this.subtitleView.setText(speedTrap.getCity());
         }

         if (speedTrap.isSpeedTrapHmp()) {
            this.hectometerView.setVisibility(View.VISIBLE);
            this.hectometerView.setHectometerValue(speedTrap.speedTrapHmp().getHectometer());
         }

         // An empty end time marks a trap still in place, the only case that offers a correction;
         // the dialog gets this trap with suppressCancelReport set.
         if (TextUtils.isEmpty(speedTrap.getEndTime())) {
            String correctionText = this.context.getString(R.string.action_give_correction);
            final SpeedTrap trap = speedTrap;
            View.OnClickListener correctionListener = new View.OnClickListener() {
               public void onClick(View view) {
                  SpeedTrapDialog dialog = new SpeedTrapDialog(ReportDetailsPanel.this.context, ReportSource.DEFAULT);
                  dialog.speedTrap = trap;
                  dialog.suppressCancelReport = true;
                  dialog.show();
               }
            };
            this.correctionButton.setVisibility(View.VISIBLE);
            this.correctionButton.setText(correctionText);
            this.correctionButton.setOnClickListener(correctionListener);
         }

         // Ended traps get their own pin on the map at the trap location, anchored near the bottom
         // centre of the icon.
         if (!TextUtils.isEmpty(speedTrap.getEndTime())) {
            this.mapController
               .addMarker(
                  new MarkerOptions()
                     .icon(BitmapDescriptorFactory.fromResource(speedTrap.getPinImage()))
                     .position(AppUtils.toLatLng(speedTrap.getLocation()))
                     .title(this.context.getString(R.string.common_speed_trap))
                     .anchor(0.5F, 0.9F)
                     .visible(true)
               );
         }

         // Ongoing traps show a since label with the start time; ended ones hide the start time
         // and show startTime, " - " and endTime in the period view instead.
         if (TextUtils.isEmpty(speedTrap.getEndTime())) {
            this.periodLabelView.setText(this.context.getString(R.string.common_since));
            this.startTimeView.setText(speedTrap.getStartTime());
         } else {
            this.periodLabelView.setText(this.context.getString(R.string.flitshistorie_flitser_period));
            this.startTimeView.setVisibility(View.GONE);
            this.periodView.setVisibility(View.VISIBLE);
            TextView period = this.periodView;
            StringBuilder periodText = new StringBuilder();
            periodText.append(speedTrap.getStartTime());
            periodText.append(" - ");
            periodText.append(speedTrap.getEndTime());
            period.setText(periodText.toString());
         }

         this.sourceLabelView.setText(this.context.getString(R.string.common_source));
         this.sourceView.setText(speedTrap.getSource(this.context));
         this.updatesLabelView.setText(this.context.getString(R.string.common_updates));
         // A null user count leaves the updates field empty rather than showing null.
         this.updatesCountView.setText(speedTrap.getUserCount() != null ? String.valueOf(speedTrap.getUserCount()) : "");
         hasExtraInfo = 1;
      } else if (report.isWelreNix()) {
         WelreNix welreNix = report.welreNix();
         // WelreNix reports replace the road shield and the default info block with a centred
         // title, the traffic sign text and the manage and delete actions.
         this.roadInfoView.setVisibility(View.GONE);
         this.titleView.setText(welreNix.getRoad());
         this.titleView.setGravity(Gravity.CENTER_HORIZONTAL);
         this.subtitleView.setText(welreNix.getCity());
         this.subtitleView.setGravity(Gravity.CENTER_HORIZONTAL);
         this.trafficSignView.setVisibility(View.VISIBLE);
         this.trafficSignView.setText(welreNix.getTrafficSignText());
         this.defaultInfoView.setVisibility(View.GONE);
         this.welreNixActionsView.setVisibility(View.VISIBLE);
         // Both listeners read panel.report when clicked, not the report passed in here.
         this.manageButton.setOnClickListener(new WelreNixManageClickListener(this));
         this.deleteButton.setOnClickListener(new WelreNixDeleteClickListener(this));
         hasExtraInfo = 1;
      } else if (report.isTrafficJam()) {
         TrafficJam trafficJam = report.trafficJam();
         String delayText;
         // A delay of 12 minutes fills the minutes-delay format with "12"; a delay of 0 shows the
         // generic traffic report text instead. The subtitle then appends a space and the city.
         if (trafficJam.getMinutesDelay() != 0) {
            delayText = String.format(this.context.getString(R.string.common_minutes_delay), new Object[]{String.valueOf(trafficJam.getMinutesDelay())});
         } else {
            delayText = this.context.getString(R.string.common_traffic_report);
         }

         this.titleView.setText(trafficJam.getDirectionText());
         this.subtitleView.setText(delayText + " " + trafficJam.getCity());
         this.causeView.setVisibility(View.VISIBLE);
         this.causeView.setText(trafficJam.getCause(this.context));
         hasExtraInfo = 0;
      } else if (report.isElneTro()) {
         ElneTro speedCheck = report.elneTro();
         this.titleView.setText(this.context.getString(R.string.common_trajectcontrole));
         this.subtitleView.setText(speedCheck.getDirectionText());
         // Speeds are shown only when both the raw day and night limits exist, but the modified
         // values are what is displayed; equal values use the single speed block, different ones
         // the day and night pair.
         if (speedCheck.getMaxSpeedDay() != null && speedCheck.getMaxSpeedNight() != null) {
            int daySpeed = speedCheck.getModifiedMaxSpeedDay();
            int nightSpeed = speedCheck.getModifiedMaxSpeedNight();
            if (daySpeed == nightSpeed) {
               this.singleSpeedView.setVisibility(View.VISIBLE);
               this.maxSpeedView.setText(String.valueOf(daySpeed));
            } else {
               this.splitSpeedView.setVisibility(View.VISIBLE);
               this.dayMaxSpeedView.setText(String.valueOf(daySpeed));
               this.nightMaxSpeedView.setText(String.valueOf(nightSpeed));
            }
         }

         if (speedCheck.getLengthInMeters() != null) {
            this.causeView.setVisibility(View.VISIBLE);
            TextView lengthView = this.causeView;
            StringBuilder lengthText = new StringBuilder();
            lengthText.append(this.context.getString(R.string.common_length));
            lengthText.append(": ");
            // The length value is multiplied by 1000 before formatting, so 2.5 is passed as
            // 2500.0.
            lengthText.append(DistanceFormatter.formatDistance(this.context, speedCheck.getLengthInMeters().floatValue() * 1000.0F));
            lengthView.setText(lengthText.toString());
         }

         hasExtraInfo = 0;
      } else if (report.isPoliceHotspot()) {
         PoliceHotspot hotspot = report.policeHotspot();
         this.titleView.setText(this.context.getString(R.string.common_hotspot));
         this.subtitleView.setText(hotspot.getDirectionText());
         // Hotspots draw both road shields outlined and show the city in the cause line, with a
         // hectometer value.
         this.hectometerView.outlined = true;
         RoadInfoView hotspotRoadView = this.roadInfoView;
         hotspotRoadView.outlined = true;
         hotspotRoadView.setRoadName(hotspot.getRoad());
         this.causeView.setVisibility(View.VISIBLE);
         this.causeView.setText(hotspot.getCity());
         this.hectometerView.setVisibility(View.VISIBLE);
         this.hectometerView.setHectometerValue(hotspot.getHmp());
         hasExtraInfo = 0;
      } else if (report.isIncident()) {
         Incident incident = report.incident();
         // Incidents show the road inside the title instead of in a shield.
         this.roadInfoView.setVisibility(View.GONE);
         String title;
         // The label depends on the enum ordinal, so reordering the incident type enum changes
         // which label is shown; ordinals 1 to 7 and 11 have their own label.
         switch(incident.getIncidentType().ordinal()) {
            case 1:
               StringBuilder roadWorks = new StringBuilder();
               roadWorks.append(this.context.getString(R.string.report_incident_road_works));
               roadWorks.append(" ");
               roadWorks.append(incident.getRoad());
               title = roadWorks.toString();
               break;
            case 2:
               StringBuilder accident = new StringBuilder();
               accident.append(this.context.getString(R.string.report_incident_accident));
               accident.append(" ");
               accident.append(incident.getRoad());
               title = accident.toString();
               break;
            case 3:
               StringBuilder traffic = new StringBuilder();
               traffic.append(this.context.getString(R.string.report_traffic));
               traffic.append(" ");
               traffic.append(incident.getRoad());
               title = traffic.toString();
               break;
            case 4:
               StringBuilder stationary = new StringBuilder();
               stationary.append(this.context.getString(R.string.report_stationary));
               stationary.append(" ");
               stationary.append(incident.getRoad());
               title = stationary.toString();
               break;
            case 5:
               StringBuilder obstacle = new StringBuilder();
               obstacle.append(this.context.getString(R.string.report_obstacle));
               obstacle.append(" ");
               obstacle.append(incident.getRoad());
               title = obstacle.toString();
               break;
            case 6:
               StringBuilder slipperyRoad = new StringBuilder();
               slipperyRoad.append(this.context.getString(R.string.report_slippery_road));
               slipperyRoad.append(" ");
               slipperyRoad.append(incident.getRoad());
               title = slipperyRoad.toString();
               break;
            case 7:
               StringBuilder bumpyRoad = new StringBuilder();
               bumpyRoad.append(this.context.getString(R.string.report_bumpy_road));
               bumpyRoad.append(" ");
               bumpyRoad.append(incident.getRoad());
               title = bumpyRoad.toString();
               break;
            case 11:
               StringBuilder bridgeOpen = new StringBuilder();
               bridgeOpen.append(this.context.getString(R.string.cits_bridge_open));
               bridgeOpen.append(" ");
               bridgeOpen.append(incident.getRoad());
               title = bridgeOpen.toString();
               break;
            // Any other ordinal, such as 0 or 8, gets the generic incident label; every title is
            // the label, a space and the road.
            default:
               StringBuilder otherIncident = new StringBuilder();
               otherIncident.append(this.context.getString(R.string.report_incident));
               otherIncident.append(" ");
               otherIncident.append(incident.getRoad());
               title = otherIncident.toString();
         }

         this.titleView.setText(title);
         this.subtitleView.setText(incident.getDirectionText());
         this.causeView.setVisibility(View.VISIBLE);
         this.causeView.setText(incident.getCause(this.context, false));
         hasExtraInfo = 0;
      } else {
         // Unrecognised report kinds still animate the main panel but keep the extra panel hidden.
         hasExtraInfo = 0;
      }

      // 0 is View.VISIBLE. Only a panel that is not visible is animated in; an already visible one
      // is refilled in place, and onComplete runs at once because no animator will call it.
      if (this.mainPanel.getVisibility() != 0) {
         if (this.fadeAnimation) {
            this.mainShowAnimator = ObjectAnimator.ofFloat(this.mainPanel, View.ALPHA, new float[]{0.0F, 1.0F});
         } else {
            LinearLayout main = this.mainPanel;
            // The panel is moved off-screen before the animator starts so it does not flash at its
            // final position; a height of 240 slides from -240 to 0 over 300 ms.
            main.setTranslationY((float)(main.getMeasuredHeight() * -1));
            main = this.mainPanel;
            this.mainShowAnimator = ObjectAnimator.ofFloat(main, "translationY", new float[]{(float)(this.mainPanel.getMeasuredHeight() * -1), 0.0F});
         }

         this.mainShowAnimator.setDuration(300L);
         this.mainShowAnimator.addListener(new ReportDetailsPanel.ShowViewListener(this.mainPanel));
         this.mainShowAnimator.start();
      } else {
         this.onComplete.run();
      }

      if (hasExtraInfo != 0) {
         if (this.extraPanel.getVisibility() != 0) {
            ObjectAnimator showAnimator = this.extraShowAnimator;
            // A show already in progress is left to finish instead of being restarted.
            if (showAnimator == null || !showAnimator.isRunning()) {
               if (this.fadeAnimation) {
                  this.extraShowAnimator = ObjectAnimator.ofFloat(this.extraPanel, View.ALPHA, new float[]{0.0F, 1.0F});
               } else {
                  LinearLayout extra = this.extraPanel;
                  // The extra panel enters from below, moving from +height up to 0.
                  extra.setTranslationY((float)extra.getMeasuredHeight());
                  extra = this.extraPanel;
                  this.extraShowAnimator = ObjectAnimator.ofFloat(extra, "translationY", new float[]{(float)this.extraPanel.getMeasuredHeight(), 0.0F});
               }

               this.extraShowAnimator.setDuration(300L);
               this.extraShowAnimator.addListener(new ReportDetailsPanel.ShowViewListener(this.extraPanel));
               this.extraShowAnimator.start();
            }
         }
      } else {
         // Report kinds without extra info hide the bottom panel even if the previous report
         // showed it.
         this.hideExtraPanel();
      }

   }

   /**
    * Slides or fades the bottom panel out only when it is visible and no hide is already running;
    * HideViewListener sets it to GONE afterwards.
    */
   public final void hideExtraPanel() {
      if (this.extraPanel.getVisibility() == 0) {
         ObjectAnimator hideAnimator = this.extraHideAnimator;
         if (hideAnimator == null || !hideAnimator.isRunning()) {
            if (this.fadeAnimation) {
               this.extraHideAnimator = ObjectAnimator.ofFloat(this.extraPanel, View.ALPHA, new float[]{1.0F, 0.0F});
            } else {
               // Translation is reset to 0 first so the slide always starts from the resting
               // position and ends at +height.
               this.extraPanel.setTranslationY(0.0F);
               LinearLayout extra = this.extraPanel;
               this.extraHideAnimator = ObjectAnimator.ofFloat(extra, "translationY", new float[]{0.0F, (float)extra.getMeasuredHeight()});
            }

            this.extraHideAnimator.setDuration(300L);
            this.extraHideAnimator.addListener(new ReportDetailsPanel.HideViewListener(this.extraPanel));
            this.extraHideAnimator.start();
         }
      }

   }

   /**
    * The main panel leaves upwards to -height, and the extra panel is hidden in the same call.
    */
   public void hideReport() {
      if (this.mainPanel.getVisibility() == 0) {
         ObjectAnimator hideAnimator = this.mainHideAnimator;
         if (hideAnimator == null || !hideAnimator.isRunning()) {
            if (this.fadeAnimation) {
               this.mainHideAnimator = ObjectAnimator.ofFloat(this.mainPanel, View.ALPHA, new float[]{1.0F, 0.0F});
            } else {
               this.mainPanel.setTranslationY(0.0F);
               LinearLayout main = this.mainPanel;
               this.mainHideAnimator = ObjectAnimator.ofFloat(main, "translationY", new float[]{0.0F, (float)(main.getMeasuredHeight() * -1)});
            }

            this.mainHideAnimator.setDuration(300L);
            this.mainHideAnimator.addListener(new ReportDetailsPanel.HideViewListener(this.mainPanel));
            this.mainHideAnimator.start();
         }
      }

      this.hideExtraPanel();
      // Clearing the report makes later manage or delete clicks and camera moves do nothing.
      this.report = null;
   }

   /**
    * Sets the view to GONE once its hide animation stops, so the panel takes no touches or layout
    * space.
    */
   public class HideViewListener extends AnimatorListenerAdapter {
      public View view;

      public HideViewListener(View view) {
         this.view = view;
      }

      /**
       * A cancelled hide still ends hidden, so the panel is not left visible halfway off screen.
       */
      public void onAnimationCancel(Animator animator) {
         this.view.setVisibility(View.GONE);
      }

      public void onAnimationEnd(Animator animator) {
         this.view.setVisibility(View.GONE);
      }
   }

   /**
    * Makes the view visible as soon as its show animation starts and runs the panel's onComplete
    * when it ends.
    */
   public class ShowViewListener extends AnimatorListenerAdapter {
      public View view;

      public ShowViewListener(View view) {
         this.view = view;
      }

      /**
       * ValueAnimator also calls onAnimationEnd after a cancel, so onComplete runs for cancelled
       * shows too.
       */
      public void onAnimationEnd(Animator animator) {
         ReportDetailsPanel.this.onComplete.run();
      }

      /**
       * Visibility is switched on at the start; otherwise a GONE panel would animate unseen.
       */
      public void onAnimationStart(Animator animator) {
         this.view.setVisibility(View.VISIBLE);
      }
   }
}
