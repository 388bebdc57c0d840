/*
 * Builds an immutable list item around one report and its configuration, computing three values
 * once in the constructor. A chain of instanceof tests picks a view type code from the report's
 * concrete type. The id mixes the report's and the configuration's own hashes. The content hash
 * folds type-specific fields together with fields shared by every report. The getters only return
 * these stored values, so a report whose fields change after construction keeps its old content
 * hash.
 */
package nl.talririx.models.listitems.reports;

import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmcore.models.data.cits.CitsBridgeClosed;
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed;
import nl.talririx.interfaces.baselistitem.BaseListItem;
import nl.talririx.models.data.configuration.CompactReportConfiguration;

public final class CompactReportListItem implements BaseListItem {

    public final BaseReport report;

    public final CompactReportConfiguration config;

    /**
     * Built from the report's field values rather than from the report object's own hash, so two
     * reports with equal fields give equal values.
     */
    public final int contentHash;

    /**
     * Taken from report.hashCode() and config.hashCode(), so it does not follow changes to
     * individual report fields.
     */
    public final int itemId;

    public final int itemViewType;

    public final boolean alwaysShowDistance;

    public final boolean hasFlippedTitleView;

    public CompactReportListItem(CompactReportConfiguration config, BaseReport report) {
        // Both display flags default to false.
        this(config, report, false, false);
    }

    /** The callers' form with a defaults mask and marker: bit 4 unset keeps alwaysShowDistance, bit 8 hasFlippedTitleView. */
    public CompactReportListItem(CompactReportConfiguration config, BaseReport report, boolean alwaysShowDistance, boolean hasFlippedTitleView, int mask, Object marker) {
        // For example, mask 12 forces both flags to false whatever was passed, while mask 0 passes
        // both through unchanged.
        this(config, report, (mask & 4) == 0 && alwaysShowDistance, (mask & 8) == 0 && hasFlippedTitleView);
    }

    public CompactReportListItem(CompactReportConfiguration config, BaseReport report, boolean alwaysShowDistance, boolean hasFlippedTitleView) {
        this.config = config;
        this.report = report;
        this.alwaysShowDistance = alwaysShowDistance;
        this.hasFlippedTitleView = hasFlippedTitleView;
        // The first matching test wins, so the order of checks decides the code for a report that
        // matches more than one type. A TrafficJam gets 59, and any report of none of the listed
        // types gets 51. A null report also falls through to 51 here but then fails at the id
        // line.
        this.itemViewType = report instanceof TrafficJam ?
                59 :
                report instanceof ElneTro ?
                        53 :
                        report instanceof CitsBridgeClosed ?
                                54 :
                                report instanceof CitsLaneClosed ?
                                        55 :
                                        report instanceof Incident ?
                                                56 :
                                                report instanceof WelreNix ?
                                                        57 :
                                                        report instanceof SpeedTrap ?
                                                                58 :
                                                                51;

        // Throws NullPointerException if report or config is null. Because the two hashes are
        // combined with XOR, equal report and config hashes give an id of 0.
        this.itemId = this.report.hashCode() ^ this.config.hashCode();

        // Must run after report is assigned, because the hash methods read the report field as
        // well as their parameter.
        this.contentHash = generateContentHashForReport(this.report);
    }

    // Combines the type-specific fields of the report with the fields shared by all reports.
    private int generateContentHashForReport(BaseReport base) {
        // Terms within each part are combined with XOR, so their order does not matter. A null field adds 0, the
        // same as a field whose hash is 0. A report of none of the listed types hashes only the
        // shared fields.
        int baseHash = 0;
        if (base instanceof TrafficJam) {
            TrafficJam actual = (TrafficJam) base;
            // Alert codes are dereferenced without a null check, so a TrafficJam must carry a
            // non-null value there. Country, the icons and the pin image are ints XORed in
            // directly; they appear again in defaultReportHash, but the multiplier of 31 in the
            // return keeps the two parts from cancelling.
            baseHash = (actual.getActualTime() != null ? actual.getActualTime().hashCode() : 0) ^
                    actual.getAlertCodes().hashCode() ^
                    (actual.getCity() != null ? actual.getCity().hashCode() : 0) ^
                    actual.getMinutesDelay() ^
                    report.getCountry() ^
                    report.getLargeIcon() ^
                    report.getPinImage() ^
                    report.getSmallIcon() ^
                    (actual.getOptimalTime() != null ? actual.getOptimalTime().hashCode() : 0) ^
                    (actual.getWeightIndicator() != null ? actual.getWeightIndicator().hashCode() : 0) ^
                    (actual.getFreeText() != null ? actual.getFreeText().hashCode() : 0) ^
                    (actual.getLengthInKm() != null ? actual.getLengthInKm().hashCode() : 0) ^
                    (actual.getStatus() != null ? actual.getStatus().hashCode() : 0);
        }
        else if (base instanceof ElneTro) {
            ElneTro actual = (ElneTro) base;
            baseHash = actual.getMaxSpeed() ^
                    (actual.getMaxSpeedDay() != null ? actual.getMaxSpeedDay().hashCode() : 0) ^
                    (actual.getMaxSpeedNight() != null ? actual.getMaxSpeedNight().hashCode() : 0) ^
                    (actual.getActiveSegment() != null ? actual.getActiveSegment().hashCode() : 0) ^
                    Boolean.hashCode(actual.getAverageSpeedIsRelevant()) ^
                    (actual.getDirectionText() != null ? actual.getDirectionText().hashCode() : 0) ^
                    (actual.getLengthInMeters() != null ? actual.getLengthInMeters().hashCode() : 0) ^
                    (actual.getRoadType() != null ? actual.getRoadType().hashCode() : 0) ^
                    actual.description().hashCode() ^
                    (report.getRoad() != null ? report.getRoad().hashCode() : 0);
        }
        else if (base instanceof CitsBridgeClosed) {
            CitsBridgeClosed actual = (CitsBridgeClosed) base;
            // Start and end must be non-null, while road may be null and then adds 0.
            baseHash = actual.getStart().hashCode() ^
                    actual.getEnd().hashCode() ^
                    (report.getRoad() != null ? report.getRoad().hashCode() : 0);
        }
        else if (base instanceof CitsLaneClosed) {
            CitsLaneClosed actual = (CitsLaneClosed) base;
            // Hashes the text of the type's name, so the value depends only on that name string.
            baseHash = actual.getLaneClosedType().name().hashCode() ^
                    actual.getNumberOfLanesClosed() ^
                    Float.floatToIntBits(actual.getMaxDistance()) ^
                    Boolean.hashCode(actual.getShouldDeactivateWhenInside());
        }
        else if (base instanceof Incident) {
            Incident actual = (Incident) base;
            // The incident type must be non-null, and its integer code is XORed in directly.
            baseHash = actual.getUpdateCount() ^
                    actual.getAlertCodes().hashCode() ^
                    (actual.getBearing1() != null ? actual.getBearing1().hashCode() : 0) ^
                    (actual.getBearing2() != null ? actual.getBearing2().hashCode() : 0) ^
                    (actual.getCity() != null ? actual.getCity().hashCode() : 0) ^
                    (actual.getDirectionText() != null ? actual.getDirectionText().hashCode() : 0) ^
                    (actual.getFreeText() != null ? actual.getFreeText().hashCode() : 0) ^
                    actual.getIncidentType().getIncidentCode() ^
                    Boolean.hashCode(actual.isRateable()) ^
                    Boolean.hashCode(actual.getShouldSignal());
        }
        else if (base instanceof WelreNix) {
            WelreNix actual = (WelreNix) base;
            // The type and the traffic sign text must be non-null; the bearings and city may be
            // null.
            baseHash = actual.getWelreNixType().hashCode() ^
                    actual.getMaxSpeed() ^
                    (actual.getBearing1() != null ? actual.getBearing1().hashCode() : 0) ^
                    (actual.getBearing2() != null ? actual.getBearing2().hashCode() : 0) ^
                    (actual.getCity() != null ? actual.getCity().hashCode() : 0) ^
                    actual.getTrafficSignText().hashCode();
        }
        else if (base instanceof SpeedTrap) {
            SpeedTrap actual = (SpeedTrap) base;
            baseHash = (actual.getUserCount() != null ? actual.getUserCount().hashCode() : 0) ^
                    (actual.getBearing1() != null ? actual.getBearing1().hashCode() : 0) ^
                    (actual.getBearing2() != null ? actual.getBearing2().hashCode() : 0) ^
                    (actual.getCity() != null ? actual.getCity().hashCode() : 0) ^
                    (actual.getDirectionText() != null ? actual.getDirectionText().hashCode() : 0) ^
                    (actual.getEndTime() != null ? actual.getEndTime().hashCode() : 0) ^
                    (actual.getLastUpdateTime() != null ? actual.getLastUpdateTime().hashCode() : 0) ^
                    (actual.getStartTime() != null ? actual.getStartTime().hashCode() : 0) ^
                    (actual.getType() != null ? actual.getType().hashCode() : 0);
        }

        // The type-specific part is weighted by 31 before the shared part is added, and any int
        // overflow wraps silently. For example, baseHash 1 and a shared hash of 2 give 33, and an
        // unlisted type with baseHash 0 returns the shared hash alone.
        return 31 * baseHash +
                defaultReportHash();
    }

    /**
     * Covers the fields every report has. The int fields are XORed in as they are, and each object
     * field adds its hash or 0 when null.
     */
    private int defaultReportHash() {
        return report.getCountry() ^
                report.getLargeIcon() ^
                report.getPinImage() ^
                report.getSmallIcon() ^
                (report.getRoad() != null ? report.getRoad().hashCode() : 0) ^
                (report.getGeoHash() != null ? report.getGeoHash().hashCode() : 0) ^
                (report.getId() != null ? report.getId().hashCode() : 0) ^
                (report.getLocation() != null ? report.getLocation().hashCode() : 0) ^
                (report.getSmallRoad() != null ? report.getSmallRoad().hashCode() : 0);
    }

    public final CompactReportConfiguration getConfig() {
        return this.config;
    }

    public final BaseReport getReport() {
        return this.report;
    }

    /**
     * Determines if the distance should always be shown.
     *
     * @return {@code true} if the distance should always be shown.
     */
    public final boolean getAlwaysShowDistance() {
        return this.alwaysShowDistance;
    }

    public final boolean getHasFlippedTitleView() { return this.hasFlippedTitleView; }

    @Override
    public int getItemViewType() {
        // Fixed at construction by the instanceof chain.
        return this.itemViewType;
    }

    @Override
    public int getItemId() {
        // Two items built from the same report and configuration objects get the same id.
        return itemId;
    }

    @Override
    public int getContentHash() {
        // Keeps the value computed at construction.
        return contentHash;
    }
}
