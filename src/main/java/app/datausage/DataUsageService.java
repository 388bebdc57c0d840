package app.datausage;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Process;

import app.config.AppConfig;
import app.enums.LogCategory;
import app.log.LogUtil;
import app.service.BaseService;
import app.singleton.SingletonHolder;

/** Logs how many bytes the app received and sent while the background services ran. */
public final class DataUsageService extends BaseService {
    public static final Companion Companion = new Companion();
    public final Context context;
    private long receivedAtStart;
    private long transmittedAtStart;

    private DataUsageService(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        receivedAtStart = TrafficStats.getUidRxBytes(Process.myUid());
        transmittedAtStart = TrafficStats.getUidTxBytes(Process.myUid());
    }

    @Override
    public void onStop() {
        long received = TrafficStats.getUidRxBytes(Process.myUid()) - receivedAtStart;
        long transmitted = TrafficStats.getUidTxBytes(Process.myUid()) - transmittedAtStart;
        LogUtil.logInfo(AppConfig.getLogSettings().forCategory(LogCategory.DATA_USAGE),
                "== SESSION USAGE == | received[" + received + "] | transmitted[" + transmitted + "]");
    }

    @Override
    public String getName() {
        return "DataUsageService";
    }

    public static final class Companion extends SingletonHolder<DataUsageService> {
        private Companion() {
            super(DataUsageService::new);
        }
    }
}
