/*
 * Refreshes the report area of an OverlayStandOutWindow for one report each time it is invoked
 * with a Context. If the report has a location in range of the user's last known location, or that
 * location is unknown, and the user is not dragging, it chooses the icon view by side and fills
 * title, icon and subtitle by orientation and report kind. It then shows the active container and
 * hides the inactive one. Otherwise it hides both containers and rebuilds the overlay window's
 * layout params at its last position. It sets text, images and visibility on views, so it must be
 * called on the thread that owns them.
 */
package app.overlay;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.cits.RouteProgressKt;
import app.state.AvgSpeedState;
import app.state.DriveSession;

import com.vtrafic.app.R;

import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.services.standoutwindows.OverlayStandOutWindow;

import kotlin.Unit;

/**
 * A Kotlin lambda of one Context argument. The window and report are captured at construction and
 * read on each invoke, so invoking it again renders the same report against the window's current
 * state.
 */
public final class ReportOverlayUpdater extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Context, Unit> {
    public final OverlayStandOutWindow window;
    public final BaseReport report;

    public ReportOverlayUpdater(OverlayStandOutWindow window, BaseReport report) {
        super(1);
        this.window = window;
        this.report = report;
    }

    @Override
    public Unit invoke(Context context) {
        // A null receiver is rejected by checkNotNullParameter, which throws because its value is
        // null. Apart from this check the context is not used.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        BaseReport baseReport2 = this.report;
        // A null report yields a null location, which sends control to the hiding branch at the
        // end instead of failing.
        Location location = baseReport2 != null ? baseReport2.getLocation() : null;
        // The report is only shown while it is no further than 10 km from the user, or while the user's location is unknown
        if (location != null && (this.window.lastKnownUserLocation == null || !(location.distanceTo(this.window.lastKnownUserLocation) > 10000))) {
            OverlayStandOutWindow overlayStandOutWindow = this.window;
            // While userIsDragging is set no view is touched and the method returns at once; the
            // update is skipped, not queued.
            if (!overlayStandOutWindow.userIsDragging) {
                BaseReport baseReport = this.report;
                TextView activeReportTitleTextView = this.window.getActiveReportTitleTextView();
                OverlayStandOutWindow overlayStandOutWindow2 = this.window;
                // The icon view depends on the side: reportIconContainer when viewIsOnBottomSide
                // is set, otherwise reportIconContainerAlt. Either may be null, and each later use
                // checks for that.
                ImageView imageView = overlayStandOutWindow2.reportIconContainer;
                if (!overlayStandOutWindow2.viewIsOnBottomSide) {
                    imageView = overlayStandOutWindow2.reportIconContainerAlt;
                }
                // A horizontal overlay shows the report title as text and leaves the icon alone; a
                // vertical one shows only an icon.
                if (overlayStandOutWindow2.overlayIsHorizontal) {
                    if (activeReportTitleTextView != null) {
                        activeReportTitleTextView.setText(overlayStandOutWindow2.getReportTitle(baseReport));
                    }
                } else if (baseReport.getLargeIcon() > 0) {
                    if (imageView != null) {
                        int iconRes = DriveSession.serviceRunning ? baseReport.getSmallIcon() : baseReport.getLargeIcon();
                        imageView.setImageDrawable(overlayStandOutWindow2.getDrawable(iconRes));
                    }
                } else if (imageView != null) {
                    imageView.setImageResource(R.drawable.ic_info);
                }
                // The active container is shown and the
                // inactive one is hidden.
                View activeReportContainer = this.window.getActiveReportContainer();
                if (activeReportContainer != null) {
                    activeReportContainer.setVisibility(View.VISIBLE);
                }
                View inActiveActiveReportContainer = OverlayStandOutWindow.getInactiveReportContainerFromCompanion(this.window);
                if (inActiveActiveReportContainer != null) {
                    inActiveActiveReportContainer.setVisibility(View.GONE);
                }
                // The subtitle depends on the report kind: ElneTro reports show average speed,
                // traffic jams show remaining delay, and every other report shows distance.
                if (!this.report.isElneTro()) {
                    if (!this.report.isTrafficJam()) {
                        OverlayStandOutWindow overlayStandOutWindow3 = this.window;
                        BaseReport baseReport3 = this.report;
                        Location userLocation = overlayStandOutWindow3.lastKnownUserLocation;
                        // The distance is measured from the user to the report in metres. It stays
                        // null when the user's location is unknown and is passed on as is.
                        Float distanceToReport = userLocation != null ? Float.valueOf(userLocation.distanceTo(baseReport3.getLocation())) : null;
                        // When distanceValidationMap.isDistanceMovingAway holds, the subtitle
                        // becomes the localized right_now text with a trailing newline instead of
                        // a distance. Otherwise setNormalDistanceToReport receives the report and
                        // that distance.
                        if (overlayStandOutWindow3.distanceValidationMap.isDistanceMovingAway(baseReport3, distanceToReport)) {
                            TextView activeReportSubtitleTextView = overlayStandOutWindow3.getActiveReportSubtitleTextView();
                            if (activeReportSubtitleTextView != null) {
                                activeReportSubtitleTextView.setText(overlayStandOutWindow3.getLocaleContext().getString(R.string.right_now) + "\n");
                            }
                        } else {
                            overlayStandOutWindow3.setNormalDistanceToReport(baseReport3, distanceToReport);
                        }
                    } else {
                        OverlayStandOutWindow overlayStandOutWindow4 = this.window;
                        TrafficJam trafficJam = this.report.trafficJam();
                        // Progress of the user along the jam's GPS path. A null user location is
                        // passed through, and getHasResult decides between the delay view and the
                        // plain distance view.
                        BaseTrajectReport.ProgressResult userProgressWithinGpsPath = RouteProgressKt.userProgressWithinGpsPath(trafficJam, overlayStandOutWindow4.lastKnownUserLocation, null);
                        if (userProgressWithinGpsPath.getHasResult()) {
                            if (overlayStandOutWindow4.overlayIsHorizontal) {
                                // The int cast truncates the remaining minutes rather than
                                // rounding them: 7.8 becomes "7" in the common_minutes_delay
                                // title.
                                String delayTitle = overlayStandOutWindow4.getLocaleContext().getString(R.string.common_minutes_delay, String.valueOf((int) userProgressWithinGpsPath.getRemainingProgressMinutes()));
                                TextView activeReportTitleTextView2 = overlayStandOutWindow4.getActiveReportTitleTextView();
                                if (activeReportTitleTextView2 != null) {
                                    activeReportTitleTextView2.setText(delayTitle);
                                }
                                TextView activeReportSubtitleTextView2 = overlayStandOutWindow4.getActiveReportSubtitleTextView();
                                if (activeReportSubtitleTextView2 != null) {
                                    activeReportSubtitleTextView2.setText(trafficJam.getDirectionText());
                                }
                            } else {
                                // The vertical layout stacks number and unit on two lines in the
                                // subtitle, for example "7", a newline, then the short minutes
                                // label; the title is left as it was.
                                String minutesWithUnit = String.valueOf((int) userProgressWithinGpsPath.getRemainingProgressMinutes()) + "\n" + overlayStandOutWindow4.getString(R.string.common_min_short);
                                // This is the subtitle view.
                                TextView minutesSubtitleTextView = overlayStandOutWindow4.getActiveReportSubtitleTextView();
                                if (minutesSubtitleTextView != null) {
                                    minutesSubtitleTextView.setText(minutesWithUnit);
                                }
                            }
                        } else {
                            // Without progress, a horizontal overlay falls back to the jam's
                            // report title, and both orientations pass a null distance to
                            // setNormalDistanceToReport.
                            if (overlayStandOutWindow4.overlayIsHorizontal) {
                                TextView activeReportTitleTextView4 = overlayStandOutWindow4.getActiveReportTitleTextView();
                                if (activeReportTitleTextView4 != null) {
                                    activeReportTitleTextView4.setText(overlayStandOutWindow4.getReportTitle(trafficJam));
                                }
                            }
                            overlayStandOutWindow4.setNormalDistanceToReport(trafficJam, null);
                        }
                    }
                } else {
                    OverlayStandOutWindow overlayStandOutWindow5 = this.window;
                    ElneTro elneTro = this.report.elneTro();
                    // The average speed is read from the static AvgSpeedState.checkCount. At zero
                    // or below, the subtitle's visibility, text and color are left untouched.
                    int averageSpeed = AvgSpeedState.checkCount;
                    if (averageSpeed > 0) {
                        TextView activeReportSubtitleTextView3 = overlayStandOutWindow5.getActiveReportSubtitleTextView();
                        if (activeReportSubtitleTextView3 != null) {
                            activeReportSubtitleTextView3.setVisibility(View.VISIBLE);
                        }
                        // Horizontal text uses the x_kmh_avg template; vertical text stacks the
                        // number and the common_kmu unit on two lines.
                        if (overlayStandOutWindow5.overlayIsHorizontal) {
                            String averageSpeedText = overlayStandOutWindow5.getLocaleContext().getString(R.string.x_kmh_avg, String.valueOf(averageSpeed));
                            TextView activeReportSubtitleTextView4 = overlayStandOutWindow5.getActiveReportSubtitleTextView();
                            if (activeReportSubtitleTextView4 != null) {
                                activeReportSubtitleTextView4.setText(averageSpeedText);
                            }
                        } else {
                            String averageSpeedWithUnit = String.valueOf(averageSpeed) + "\n" + overlayStandOutWindow5.getString(R.string.common_kmu);
                            TextView activeReportSubtitleTextView5 = overlayStandOutWindow5.getActiveReportSubtitleTextView();
                            if (activeReportSubtitleTextView5 != null) {
                                activeReportSubtitleTextView5.setText(averageSpeedWithUnit);
                            }
                        }
                        // Only a speed strictly above the ElneTro maximum turns the subtitle to
                        // warning_color. A speed of 110 over a limit of 100 warns, while exactly
                        // 100 clears the override back to null. invalidate forces a redraw with
                        // the new color.
                        if (averageSpeed > elneTro.getMaxSpeed()) {
                            NightmodeTextView activeReportSubtitleTextView6 = overlayStandOutWindow5.getActiveReportSubtitleTextView();
                            if (activeReportSubtitleTextView6 != null) {
                                activeReportSubtitleTextView6.overrideTextColor = androidx.core.content.ContextCompat.getColor(overlayStandOutWindow5.getApplicationContext(), R.color.warning_color);
                                activeReportSubtitleTextView6.invalidate();
                            }
                        } else {
                            NightmodeTextView activeReportSubtitleTextView8 = overlayStandOutWindow5.getActiveReportSubtitleTextView();
                            if (activeReportSubtitleTextView8 != null) {
                                activeReportSubtitleTextView8.overrideTextColor = null;
                                activeReportSubtitleTextView8.invalidate();
                            }
                        }
                    }
                    // The distance view is used only when the user's position yields no progress
                    // along the ElneTro path. When progress exists, the subtitle keeps the speed
                    // set above, or its earlier text if the speed was zero or below.
                    if (!RouteProgressKt.userProgressWithinGpsPath(elneTro, overlayStandOutWindow5.lastKnownUserLocation, null).getHasResult()) {
                        overlayStandOutWindow5.setNormalDistanceToReport(elneTro, null);
                    }
                }
            }
            return Unit.INSTANCE;
        }
        // Reached when the report is null, has no location, or lies beyond range. Visibility is
        // read through the companion accessor while the hide goes through
        // getActiveReportContainer, and a null from the former also leads to the hide attempt.
        View activeReportContainerFromCompanion = OverlayStandOutWindow.getActiveReportContainerFromCompanion(this.window);
        if (activeReportContainerFromCompanion == null || activeReportContainerFromCompanion.getVisibility() != View.GONE) {
            View activeReportContainer2 = this.window.getActiveReportContainer();
            if (activeReportContainer2 != null) {
                activeReportContainer2.setVisibility(View.GONE);
            }
        }
        // The inactive container is hidden the same way, and the call is skipped when it is
        // already GONE.
        View inActiveActiveReportContainer2 = OverlayStandOutWindow.getInactiveReportContainerFromCompanion(this.window);
        if (inActiveActiveReportContainer2 == null || inActiveActiveReportContainer2.getVisibility() != View.GONE) {
            View inActiveActiveReportContainer3 = OverlayStandOutWindow.getInactiveReportContainerFromCompanion(this.window);
            if (inActiveActiveReportContainer3 != null) {
                inActiveActiveReportContainer3.setVisibility(View.GONE);
            }
        }
        OverlayStandOutWindow overlayStandOutWindow6 = this.window;
        // When the overlay window exists, its layout params are rebuilt at the last stored X and Y
        // position. Width and height are -2, the Android WRAP_CONTENT value, so the window is
        // sized to its remaining content.
        if (overlayStandOutWindow6.getWindow(overlayStandOutWindow6.overlayViewId) != null) {
            OverlayStandOutWindow overlayStandOutWindow7 = this.window;
            wei.mark.standout.ui.Window windowView = overlayStandOutWindow7.getWindow(overlayStandOutWindow7.overlayViewId);
            if (windowView != null) {
                OverlayStandOutWindow overlayStandOutWindow8 = this.window;
                windowView.setLayoutParams(overlayStandOutWindow8.new StandOutLayoutParams(overlayStandOutWindow8.overlayViewId, -2, -2, overlayStandOutWindow8.getLastXPos(), this.window.getLastYPos()));
            }
        }
        return Unit.INSTANCE;
    }
}
