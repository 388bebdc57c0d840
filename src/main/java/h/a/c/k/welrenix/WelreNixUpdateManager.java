package h.a.c.k.welrenix;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import app.config.AppConfig;
import app.utils.UrlProvider;
import app.util.bits.ServiceStringConverter;
import app.cache.destination.dao.WelreNixStore;
import app.cache.destination.dao.ContextWelreNixStore;
import app.net.parser.StringParser;
import app.log.LogUtil;
import app.singleton.SingletonHolder;
import app.net.ServiceHttpClient;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Metadata(d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\f\u0018\0 \u001f2\u00020\u0001:\u0001\u001fB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\n\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0002J\u0010\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014H\u0002J\u0006\u0010\u0015\u001a\u00020\u0012J\u0010\u0010\u0016\u001a\u00020\u00122\u0006\u0010\u0017\u001a\u00020\u0010H\u0002J\u0010\u0010\u0018\u001a\u00020\u00122\u0006\u0010\u0019\u001a\u00020\u0010H\u0002J\u0010\u0010\u001a\u001a\u00020\u00122\u0006\u0010\u001b\u001a\u00020\u0010H\u0002J\u0010\u0010\u001c\u001a\u00020\u00122\u0006\u0010\u001d\u001a\u00020\u0010H\u0002J\u0006\u0010\u001e\u001a\u00020\u0012R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006 ", d2 = {"Lnl/talririx/fmcore/managers/welrenix/WelreNixUpdateManager;",
        "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "TAG", "", "getContext",
        "()Landroid/content/Context;", "isCheckingRevisions", "", "welreNixDao",
        "Lnl/talririx/fmcore/data/databases/dao/WelreNixDao;", "webserviceClient",
        "Lnl/talririx/fmcore/utils/webservice/WebserviceClient;", "checkForNewWelreNixRevisions",
        "Lorg/json/JSONArray;", "downloadAndProcessUpdate", "", "update", "Lorg/json/JSONObject;", "ensureIndexesExist",
        "processEditedSpeedCams", "editedSpeedCams", "processNewSpeedCams", "newSpeedCams", "processRemovedSpeedCams",
        "removedSpeedCams", "startDownloadingAndUpdatingWelreNixRevisions", "updates", "updateSpeedcamsInBackground",
        "Companion", "fmcore_release"}, mv = {1, 1, 16})
public final class WelreNixUpdateManager {

    public static final Companion Companion = new Companion(null);

    public final ServiceHttpClient webserviceClient;

    public final WelreNixStore welreNixDao;

    public final String TAG;

    public boolean isCheckingRevisions;

    public final Context context;

    public static final class Companion extends SingletonHolder<WelreNixUpdateManager> {
        public Companion(DefaultConstructorMarker marker) {
            super(WelreNixUpdateManagerFactory.INSTANCE);
        }
    }

    public static final class UpdateTask extends Lambda<Unit> implements Function1<AnkoAsyncContext<WelreNixUpdateManager>, Unit> {
        public final WelreNixUpdateManager manager;

        public UpdateTask(WelreNixUpdateManager manager) {
            super(1);
            this.manager = manager;
        }

        @Override
        public Unit invoke(AnkoAsyncContext<WelreNixUpdateManager> receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            try {
                // Keep applying revisions until the server reports no further updates
                while (true) {
                    JSONArray updates = checkForNewWelreNixRevisions(this.manager);
                    if (updates == null || updates.length() == 0) {
                        break;
                    }
                    String before = String.valueOf(this.manager.welreNixDao.getLatestRevision());
                    startDownloadingAndUpdatingWelreNixRevisions(this.manager, updates);
                    if (before.equals(String.valueOf(this.manager.welreNixDao.getLatestRevision()))) {
                        break;
                    }
                }
            } finally {
                synchronized (this.manager) {
                    this.manager.isCheckingRevisions = false;
                }
            }
            return Unit.INSTANCE;
        }
    }

    public WelreNixUpdateManager(Context context, DefaultConstructorMarker marker) {
        this.context = context;
        String simpleName = WelreNixUpdateManager.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "this::class.java.simpleName");
        this.TAG = simpleName;
        ContextWelreNixStore dao = new ContextWelreNixStore(context);
        Intrinsics.checkExpressionValueIsNotNull(dao, "WelreNixDao_.getInstance_(context)");
        this.welreNixDao = dao;
        this.webserviceClient = ServiceHttpClient.Companion.getInstance(context);
    }

    public final synchronized void updateSpeedcamsInBackground() {
        if (!this.isCheckingRevisions) {
            this.isCheckingRevisions = true;
            AsyncKt.doAsync(this, null, new UpdateTask(this));
        }
    }

    public static final JSONArray checkForNewWelreNixRevisions(WelreNixUpdateManager manager) {
        JSONArray updates = null;
        try {
            String arguments = "getWelrenixRevisions&versie=" + manager.welreNixDao.getLatestRevision();
            UrlProvider urlProvider = AppConfig.getUrlProvider();
            String url = urlProvider.getAppServiceUrl(manager.context, ServiceStringConverter.toBinary(arguments));
            String output = (String) manager.webserviceClient.getData(url, new StringParser());
            if (output == null) {
                LogUtil.log(manager.TAG, "output == null");
            } else {
                LogUtil.log(manager.TAG, output);
            }
            JSONObject response = new JSONObject(output);
            if (response.has("updates")) {
                updates = response.getJSONArray("updates");
            }
        } catch (Exception e) {
            LogUtil.logException(null,
                    "[" + manager.TAG + "]Exception while checking for new revisions: " + e, e, 1);
        }
        return updates;
    }

    public static final void startDownloadingAndUpdatingWelreNixRevisions(WelreNixUpdateManager manager, JSONArray updates) {
        try {
            LogUtil.log(manager.TAG, "Processing " + updates.length() + " updates");
            int length = updates.length();
            for (int i = 0; i < length; i++) {
                JSONObject update = updates.getJSONObject(i);
                manager.downloadAndProcessUpdate(update);
            }
        } catch (Exception e) {
            LogUtil.logException(null, "Stopping updates; exception updating revision: " + e, e, 1);
        }
    }

    public final void downloadAndProcessUpdate(JSONObject update) {
        try {
            String revisionUrl = update.getString("link");
            String version = update.getString("version");
            String output = (String) this.webserviceClient.getData(revisionUrl, new StringParser());
            LogUtil.log(this.TAG, "WelreNix update: " + output);
            if (output == null) {
                throw new IllegalStateException("No content for revision " + version);
            }
            if (output != null) {
                JSONObject revision = new JSONObject(output);
                if (revision.has("new")) {
                    JSONArray newSpeedCams = revision.getJSONArray("new");
                    int length = newSpeedCams.length();
                    for (int i = 0; i < length; i++) {
                        try {
                            JSONObject welreNix = newSpeedCams.getJSONObject(i);
                            this.welreNixDao.insertWelreNix(welreNix);
                        } catch (SQLiteConstraintException e) {
                            LogUtil.logException(null, "Exception writing welreNix to DB: " + e, e, 1);
                        } catch (JSONException e) {
                            LogUtil.logException(null, "Exception parsing new welrenix", e, 1);
                        }
                    }
                }
                if (revision.has("edit")) {
                    JSONArray editedSpeedCams = revision.getJSONArray("edit");
                    int length = editedSpeedCams.length();
                    for (int i = 0; i < length; i++) {
                        try {
                            JSONObject welreNix = editedSpeedCams.getJSONObject(i);
                            this.welreNixDao.updateWelreNix(welreNix);
                        } catch (JSONException e) {
                            LogUtil.logWarning(this.TAG, "Exception parsing edit welrenix");
                        }
                    }
                }
                if (revision.has("removed")) {
                    JSONArray removedSpeedCams = revision.getJSONArray("removed");
                    int length = removedSpeedCams.length();
                    for (int i = 0; i < length; i++) {
                        try {
                            String welreNixId = removedSpeedCams.getString(i);
                            this.welreNixDao.deleteWelreNix(welreNixId);
                        } catch (JSONException e) {
                            LogUtil.logWarning(this.TAG, "Exception parsing removed id");
                        }
                    }
                }
            }
            this.welreNixDao.updateRevision(version);
            String message = String.format("New welreNix db revision added: [version %s]", version);
            LogUtil.log(this.TAG, message);
        } catch (Throwable throwable) {
            // JSON errors reach the caller without being declared
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
