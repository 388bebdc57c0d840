package nl.talririx.models.data.avoidance;

import java.util.ArrayList;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u0012\u0012\u0004\u0012\u00020\u00020\u0001j\b\u0012\u0004\u0012\u00020\u0002`\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004\u00a8\u0006\u0005"}, d2 = {"Lnl/talririx/models/data/avoidance/AvoidedReportsList;", "Ljava/util/ArrayList;", "Lnl/talririx/models/data/avoidance/AvoidedReport;", "Lkotlin/collections/ArrayList;", "()V", "app_prodVTrafficRelease"}, k = 1, mv = {1, 1, 16})
public final class AvoidedReportsList extends ArrayList<AvoidedReport> {
}
