package nl.talririx.models.data.avoidance;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0005R\u0016\u0010\u0004\u001a\u00020\u00038\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0016\u0010\u0002\u001a\u00020\u00038\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0007\u00a8\u0006\t"}, d2 = {"Lnl/talririx/models/data/avoidance/AvoidedReport;", "", "incidentId", "", "avoidedAt", "(Ljava/lang/String;Ljava/lang/String;)V", "getAvoidedAt", "()Ljava/lang/String;", "getIncidentId", "app_prodVTrafficRelease"}, k = 1, mv = {1, 1, 16})
public final class AvoidedReport {
    @SerializedName("avoided_at")
    public final String avoidedAt;
    @SerializedName("id")
    public final String incidentId;

    public AvoidedReport(String incidentId, String avoidedAt) {
        this.incidentId = incidentId;
        this.avoidedAt = avoidedAt;
    }

    public final String getAvoidedAt() {
        return this.avoidedAt;
    }

    public final String getIncidentId() {
        return this.incidentId;
    }
}
