package nl.talririx.models.listitems.reports.traveltime;

import android.location.Location;

import nl.talririx.fmcore.data.model.reports.GenericTravelTime;
import nl.talririx.models.listitems.reports.BaseReportListItem;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\b\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0002\u0010\u0004J\b\u0010\r\u001a\u00020\u0006H\u0002R\u0014\u0010\u0005\u001a\u00020\u0006X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0014\u0010\t\u001a\u00020\u0006X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bR\u0014\u0010\u000b\u001a\u00020\u0006X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\b\u00a8\u0006\u000e"}, d2 = {"Lnl/talririx/models/listitems/reports/traveltime/TravelTimeReportsListItem;", "Lnl/talririx/models/listitems/reports/BaseReportListItem;", "Lnl/talririx/fmcore/data/model/reports/GenericTravelTime;", "report", "(Lnl/talririx/fmcore/data/model/reports/GenericTravelTime;)V", "contentHash", "", "getContentHash", "()I", "itemId", "getItemId", "itemViewType", "getItemViewType", "generateContentHash", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class TravelTimeReportsListItem extends BaseReportListItem<GenericTravelTime> {
    public final int contentHash;
    public final int itemId;
    public final int itemViewType;

    public TravelTimeReportsListItem(@NotNull GenericTravelTime travelTimeReport) {
        super(travelTimeReport);
        this.itemViewType = 22;
        this.itemId = travelTimeReport.hashCode();
        this.contentHash = generateContentHash();
    }

    private final int generateContentHash() {
        Location fromLocation;
        String fromName;
        String toName;
        int hash = super.getContentHash();
        return (((hash ^ getReport().getDelaySeverity()) ^ getReport().getRecordId()) ^ getReport().getTotalActualTt()) ^ getReport().getTotalDelay() ^ ((fromLocation = getReport().getFromLocation()) != null ? fromLocation.hashCode() : 0) ^ ((fromName = getReport().getFromName()) != null ? fromName.hashCode() : 0) ^ ((toName = getReport().getToName()) != null ? toName.hashCode() : 0);
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    @Override
    public int getContentHash() {
        return this.contentHash;
    }

    @Override
    public int getItemViewType() {
        return this.itemViewType;
    }
}
