package nl.talririx.models.data.fcd;

import java.util.TimerTask;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u0013\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002*\u0001\0\b\n\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016\u00a8\u0006\u0004\u00b8\u0006\u0005"}, d2 = {"nl/talririx/models/data/fcd/ProjectFcdCollector$startTimer$1$1$1", "Ljava/util/TimerTask;", "run", "", "app_prodVTrafficRelease", "nl/talririx/models/data/fcd/ProjectFcdCollector$$special$$inlined$apply$lambda$1"}, mv = {1, 1, 16})
public final class SendLocationsTimerTask extends TimerTask {
    public final int intervalInSeconds;
    public final ProjectFcdCollector collector;

    public SendLocationsTimerTask(int intervalInSeconds, ProjectFcdCollector collector) {
        this.intervalInSeconds = intervalInSeconds;
        this.collector = collector;
    }

    @Override
    public void run() {
        this.collector.sendLocations();
    }
}
