package nl.talririx.models.listitems.reports.welrenix;

import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.models.listitems.reports.BaseReportListItem;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\b\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0002\u0010\u0004J\b\u0010\r\u001a\u00020\u0006H\u0002R\u0014\u0010\u0005\u001a\u00020\u0006X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0014\u0010\t\u001a\u00020\u0006X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bR\u0014\u0010\u000b\u001a\u00020\u0006X\u0096D\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\b\u00a8\u0006\u000e"}, d2 = {"Lnl/talririx/models/listitems/reports/welrenix/WelrenixDashboardListItem;", "Lnl/talririx/models/listitems/reports/BaseReportListItem;", "Lnl/talririx/fmcore/data/model/reports/WelreNix;", "report", "(Lnl/talririx/fmcore/data/model/reports/WelreNix;)V", "contentHash", "", "getContentHash", "()I", "itemId", "getItemId", "itemViewType", "getItemViewType", "generateContentHash", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class WelrenixDashboardListItem extends BaseReportListItem<WelreNix> {
    public final int contentHash;
    public final int itemId;
    public final int itemViewType;

    public WelrenixDashboardListItem(@NotNull WelreNix welreNix) {
        super(welreNix);
        this.itemViewType = 23;
        this.itemId = welreNix.hashCode();
        this.contentHash = generateContentHash();
    }

    private final int generateContentHash() {
        Float bearing1;
        Float bearing2;
        String city;
        int hash = super.getContentHash();
        return ((((hash ^ getReport().getWelreNixType().hashCode()) ^ getReport().getMaxSpeed()) ^ ((bearing1 = getReport().getBearing1()) != null ? bearing1.hashCode() : 0)) ^ ((bearing2 = getReport().getBearing2()) != null ? bearing2.hashCode() : 0)) ^ ((city = getReport().getCity()) != null ? city.hashCode() : 0) ^ getReport().getTrafficSignText().hashCode();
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
