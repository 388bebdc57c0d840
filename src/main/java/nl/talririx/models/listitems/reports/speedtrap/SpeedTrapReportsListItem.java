package nl.talririx.models.listitems.reports.speedtrap;

import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.models.listitems.reports.BaseReportListItem;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\b\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0002\u0010\u0004J\b\u0010\r\u001a\u00020\u0006H\u0002R\u0014\u0010\u0005\u001a\u00020\u0006X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0014\u0010\t\u001a\u00020\u0006X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bR\u0014\u0010\u000b\u001a\u00020\u0006X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\b\u00a8\u0006\u000e"}, d2 = {"Lnl/talririx/models/listitems/reports/speedtrap/SpeedTrapReportsListItem;", "Lnl/talririx/models/listitems/reports/BaseReportListItem;", "Lnl/talririx/fmcore/data/model/reports/SpeedTrap;", "report", "(Lnl/talririx/fmcore/data/model/reports/SpeedTrap;)V", "contentHash", "", "getContentHash", "()I", "itemId", "getItemId", "itemViewType", "getItemViewType", "generateContentHash", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class SpeedTrapReportsListItem extends BaseReportListItem<SpeedTrap> {
    public final int contentHash;
    public final int itemId;
    public final int itemViewType;

    public SpeedTrapReportsListItem(@NotNull SpeedTrap speedTrap) {
        super(speedTrap);
        this.itemViewType = 66;
        this.itemId = speedTrap.hashCode();
        this.contentHash = generateContentHash();
    }

    private final int generateContentHash() {
        Integer userCount;
        Float bearing1;
        Float bearing2;
        String city;
        String directionText;
        String endTime;
        String lastUpdateTime;
        String startTime;
        String type;
        int hash = super.getContentHash();
        return ((((((((hash ^ ((userCount = getReport().getUserCount()) != null ? userCount.hashCode() : 0)) ^ ((bearing1 = getReport().getBearing1()) != null ? bearing1.hashCode() : 0)) ^ ((bearing2 = getReport().getBearing2()) != null ? bearing2.hashCode() : 0)) ^ ((city = getReport().getCity()) != null ? city.hashCode() : 0)) ^ ((directionText = getReport().getDirectionText()) != null ? directionText.hashCode() : 0)) ^ ((endTime = getReport().getEndTime()) != null ? endTime.hashCode() : 0)) ^ ((lastUpdateTime = getReport().getLastUpdateTime()) != null ? lastUpdateTime.hashCode() : 0)) ^ ((startTime = getReport().getStartTime()) != null ? startTime.hashCode() : 0)) ^ ((type = getReport().getType()) != null ? type.hashCode() : 0);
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
