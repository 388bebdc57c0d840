package nl.talririx.models.data.configuration;

import java.util.Arrays;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.models.enums.CompactReportScreens;

/**
 * Which parts a compact report row shows. The dashboard (reports ahead) shows the distance, the
 * road and the progress along a stretch; the traffic lists show the distance and the road too, with
 * two lines of body text. The favorite roads' list groups its rows under road headers, so its rows
 * show no road.
 */
public final class CompactReportConfiguration {

    public static final Companion Companion = new Companion();

    private final boolean hasTitle;
    private final boolean hasIcon;
    private final boolean hasDistanceInTitle;
    private final boolean hasHmpInTitle;
    private final boolean hasRoadInTitle;
    private final boolean hasActiveProgress;
    private final boolean hasProgressText;
    private final boolean hasBody;
    private final boolean hasHmpInBody;
    private final boolean hasTwoLines;
    private final boolean hasReason;

    public CompactReportConfiguration(boolean hasTitle, boolean hasIcon, boolean hasDistanceInTitle,
                                      boolean hasHmpInTitle, boolean hasRoadInTitle, boolean hasActiveProgress,
                                      boolean hasProgressText, boolean hasBody, boolean hasHmpInBody,
                                      boolean hasTwoLines, boolean hasReason) {
        this.hasTitle = hasTitle;
        this.hasIcon = hasIcon;
        this.hasDistanceInTitle = hasDistanceInTitle;
        this.hasHmpInTitle = hasHmpInTitle;
        this.hasRoadInTitle = hasRoadInTitle;
        this.hasActiveProgress = hasActiveProgress;
        this.hasProgressText = hasProgressText;
        this.hasBody = hasBody;
        this.hasHmpInBody = hasHmpInBody;
        this.hasTwoLines = hasTwoLines;
        this.hasReason = hasReason;
    }

    /** A list without road headers (the dashboard, BaseReportFragment.fillReportList's lists): distance and road in each row. */
    public static CompactReportConfiguration createFromReport(BaseReport report, CompactReportScreens screen) {
        return createFromReport(report, screen, true, true);
    }

    /** Off the dashboard the road stands in the list's road headers (the favorite roads' list), not in the rows. */
    public static CompactReportConfiguration createFromReport(BaseReport report, CompactReportScreens screen,
                                                              boolean hasDistanceInTitle) {
        return createFromReport(report, screen, hasDistanceInTitle, screen == CompactReportScreens.DASHBOARD);
    }

    /**
     * A stretch (a jam, or an incident along a path) gets a progress bar on the dashboard, and a
     * jam also its delay as text. A hectometre post goes in the title.
     */
    public static CompactReportConfiguration createFromReport(BaseReport report, CompactReportScreens screen,
                                                              boolean hasDistanceInTitle, boolean hasRoadInTitle) {
        boolean dashboard = screen == CompactReportScreens.DASHBOARD;
        boolean stretch = report.isBaseTrajectReport()
                || (report instanceof Incident && ((Incident) report).getGpsPath() != null);
        boolean hasReason = report.isIncident() || report.isTrafficJam();
        return new CompactReportConfiguration(true, true, hasDistanceInTitle, report.isSpeedTrapHmp(),
                hasRoadInTitle, dashboard && stretch, dashboard && report.isTrafficJam(), true, false,
                !dashboard, hasReason);
    }

    public boolean getHasTitle() { return hasTitle; }
    public boolean getHasIcon() { return hasIcon; }
    public boolean getHasDistanceInTitle() { return hasDistanceInTitle; }
    public boolean getHasHmpInTitle() { return hasHmpInTitle; }
    public boolean getHasRoadInTitle() { return hasRoadInTitle; }
    public boolean getHasActiveProgress() { return hasActiveProgress; }
    public boolean getHasProgressText() { return hasProgressText; }
    public boolean getHasBody() { return hasBody; }
    public boolean getHasHmpInBody() { return hasHmpInBody; }
    public boolean getHasTwoLines() { return hasTwoLines; }
    public boolean getHasReason() { return hasReason; }

    private boolean[] values() {
        return new boolean[]{hasTitle, hasIcon, hasDistanceInTitle, hasHmpInTitle, hasRoadInTitle,
                hasActiveProgress, hasProgressText, hasBody, hasHmpInBody, hasTwoLines, hasReason};
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompactReportConfiguration
                && Arrays.equals(values(), ((CompactReportConfiguration) other).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    public static final class Companion {
        public CompactReportConfiguration createFromReport(BaseReport report, CompactReportScreens screen,
                                                           boolean hasDistanceInTitle) {
            return CompactReportConfiguration.createFromReport(report, screen, hasDistanceInTitle);
        }
    }
}
