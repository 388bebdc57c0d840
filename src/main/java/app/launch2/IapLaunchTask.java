package app.launch2;

import android.content.Context;
import android.preference.PreferenceManager;

import app.account.ParseUtil;
import app.alerts.PreferenceKeys;
import app.alerts.SoundPacksUtil;
import app.iap.IapManager;
import app.iap.InventoryRefresher;
import app.log.LogUtil;
import app.phoneid.prefs.PrefValue;
import app.service.BaseLaunchTask;
import app.singleton.SingletonHolder;
import h.a.e.account.AccountProvider;

import com.google.gson.Gson;

import java.util.ArrayList;

import nl.talririx.models.enums.SoundPacks;

@kotlin.Metadata(d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0007\u001a\u00020\bH\u0016J\b\u0010\t\u001a\u00020\nH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\f", d2 = {"Lnl/talririx/services/tasks/IAPLaunchTask;",
        "Lnl/talririx/fmcore/service/base/BaseLaunchTask;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "getName", "", "onExecute", "",
        "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class IapLaunchTask extends BaseLaunchTask {
    public static final Companion Companion = new Companion(null);
    public final Context context;

    public IapLaunchTask(Context context2, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.context = context2;
    }

    @Override
    public String getName() {
        return "IAPLaunchTask";
    }

    @Override
    public void onExecute() {
        org.jetbrains.anko.AsyncKt.doAsync(this,  null,  new IapLaunchBlock(this));
    }

    /** Background work of the task; marks the task finished on the UI thread afterwards. */
    static final class IapLaunchBlock extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<IapLaunchTask>, kotlin.Unit> {
        final IapLaunchTask task;

        IapLaunchBlock(IapLaunchTask task) {
            super(1);
            this.task = task;
        }

        @Override
        public kotlin.Unit invoke(org.jetbrains.anko.AnkoAsyncContext<IapLaunchTask> receiver) {
            if (receiver == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            }
            try {
                IapManager iapManager = IapManager.INSTANCE;
                Context context2 = task.context;
                iapManager.getIabHelperAsync(context2, new InventoryRefresher(context2));
                if (AccountProvider.getAccount(task.context) != null) {
                    ParseUtil parseUtil = ParseUtil.INSTANCE;
                    String stringOrNull = PreferenceKeys.unusedProToken.getStringOrNull(task.context);
                    String str = null;
                    if (!(stringOrNull != null && stringOrNull.length() != 0)) {
                        stringOrNull = null;
                    }
                    if (stringOrNull != null) {
                        LogUtil.logInfo$default(null, "[IAP] launchtast unused purchase token pro", 1);
                        parseUtil.saveReceipt(task.context, stringOrNull, "rw.sp.talririx.prov2", null);
                    }
                    String stringOrNull2 = PreferenceKeys.unusedJebroerToken.getStringOrNull(task.context);
                    if (stringOrNull2 != null && stringOrNull2.length() != 0) {
                        str = stringOrNull2;
                    }
                    if (str != null) {
                        LogUtil.logInfo$default(null, "[IAP] launchtast unused purchase token jeBroer", 1);
                        parseUtil.saveReceipt(task.context, str, "rw.sp.talririx.elbenia.jebroer", null);
                    }
                    parseUtil.validateAllSubscriptions(task.context, null);
                    PrefValue prefValue3 = PreferenceKeys.soundPacksAvailable;
                    String json = PreferenceManager.getDefaultSharedPreferences(task.context).getString(prefValue3.key, new Gson().toJson(prefValue3.defaultValue));
                    ArrayList<SoundPacks> iterable = new Gson().fromJson(json, new SoundPacksTypeToken().getType());
                    if (iterable == null) {
                        iterable = new ArrayList<>();
                    }
                    for (SoundPacks soundPacks : iterable) {
                        if (!SoundPacksUtil.INSTANCE.isSuccessfullyDownloaded(soundPacks, task.context)) {
                            SoundPacksUtil.INSTANCE.downloadToFile(soundPacks, task.context, 0L, null, null);
                        }
                    }
                }
            } catch (Exception unused) {
            }
            org.jetbrains.anko.AsyncKt.uiThread(receiver, new IapLaunchFinishCallback(this));
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class Companion extends SingletonHolder<IapLaunchTask> {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            super(IapLaunchTaskFactory.INSTANCE);
        }
    }
}
