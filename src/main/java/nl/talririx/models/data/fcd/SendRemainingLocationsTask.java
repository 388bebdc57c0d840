package nl.talririx.models.data.fcd;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

@Metadata(d1 = {"\0\u0012\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00030\u0002H\n\u00a2\u0006\u0002\b\u0004\u00a8\u0006\u0005"}, d2 = {"<anonymous>", "", "Lorg/jetbrains/anko/AnkoAsyncContext;", "Lnl/talririx/models/data/fcd/ProjectFcdCollector;", "invoke", "nl/talririx/models/data/fcd/ProjectFcdCollector$stopTimer$2$1"}, mv = {1, 1, 16})
public final class SendRemainingLocationsTask extends Lambda<Unit> implements Function1<AnkoAsyncContext<ProjectFcdCollector>, Unit> {
    public final ProjectFcdCollector collector;

    public SendRemainingLocationsTask(ProjectFcdCollector collector) {
        super(1);
        this.collector = collector;
    }

    @Override
    public final Unit invoke(AnkoAsyncContext<ProjectFcdCollector> receiver) {
        this.collector.sendLocations();
        return Unit.INSTANCE;
    }
}
