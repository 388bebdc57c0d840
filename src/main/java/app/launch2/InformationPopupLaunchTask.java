package app.launch2;

import android.content.Context;
import android.location.Location;

import app.language2.LanguageManager;
import app.location.LocationStore;
import app.log.LogExtensionsKt;
import app.log.LogUtil;
import app.net.ServiceHttpClient;
import app.service.BaseLaunchTask;
import app.singleton.SingletonHolder;
import app.startup.popup.StartupInformationPopupManager;
import app.utils.LoggerProvider;

import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.Locale;

import nl.talririx.models.data.alerts.InformationItem;
import nl.talririx.models.enums.AlertPriority;
import nl.talririx.models.enums.InformationType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Ref;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@kotlin.Metadata(d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\0 \u00102\u00020\u0001:\u0001\u0010B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0018\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0002J\b\u0010\f\u001a\u00020\rH\u0016J\b\u0010\u000e\u001a\u00020\u000fH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0011", d2 = {"Lnl/talririx/services/tasks/InformationPopupLaunchTask;",
        "Lnl/talririx/fmcore/service/base/BaseLaunchTask;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "getAlertFromJsonArray",
        "Ljava/util/ArrayList;", "Lnl/talririx/models/data/alerts/InformationItem;", "jsonArray",
        "Lorg/json/JSONArray;", "getName", "", "onExecute", "", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class InformationPopupLaunchTask extends BaseLaunchTask {
    public static final Companion Companion = new Companion(null);
    public final Context context;

    public InformationPopupLaunchTask(Context context, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.context = context;
    }

    public static final ArrayList<InformationItem> getAlertFromJsonArray(InformationPopupLaunchTask task, JSONArray jsonArray) {
        if (task == null) {
            throw null;
        }
        ArrayList<InformationItem> list = new ArrayList<>();
        if (jsonArray != null) {
            try {
                int length = jsonArray.length();
                for (int index = 0; index < length; index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    if (jsonObject.has("type") && jsonObject.has("message")) {
                        InformationType.Companion companion = InformationType.Companion;
                        String type = jsonObject.getString("type");
                        InformationType informationTypeFromType = companion.getInformationTypeFromType(type);
                        list.add(new InformationItem(AlertPriority.Companion.getPriorityFromType(informationTypeFromType),
                                informationTypeFromType, jsonObject.getString("message")));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.defaultLogger().error(e.getMessage());
            }
        }
        return list;
    }

    @Override
    public String getName() {
        return "InformationPopupLaunchTask";
    }

    @Override
    public void onExecute() {
        ArrayList<InformationItem> items = new ArrayList<>();
        Ref.ObjectRef<Response> responseRef = new Ref.ObjectRef<>();
        responseRef.element = null;
        org.jetbrains.anko.AsyncKt.doAsync(this,  null,  new InformationLaunchBlock(responseRef, this, items));
    }

    /** Loads the weather alerts in the background and hands all items to the popup manager. */
    static final class InformationLaunchBlock extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<InformationPopupLaunchTask>, kotlin.Unit> {
        final Ref.ObjectRef<Response> responseRef;
        final InformationPopupLaunchTask task;
        final ArrayList<InformationItem> items;

        InformationLaunchBlock(Ref.ObjectRef<Response> responseRef, InformationPopupLaunchTask task, ArrayList<InformationItem> items) {
            super(1);
            this.responseRef = responseRef;
            this.task = task;
            this.items = items;
        }

        @Override
        public kotlin.Unit invoke(org.jetbrains.anko.AnkoAsyncContext<InformationPopupLaunchTask> receiver) {
            if (receiver == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            }
            try {
                items.add(new InformationItem(AlertPriority.Companion.getPriorityFromType(InformationType.ROUTE_SUGGESTION),
                        InformationType.ROUTE_SUGGESTION, null, 4, null));
                Location location = LocationStore.Companion.getLastLocation(task.context);
                if (location != null) {
                    ServiceHttpClient client = ServiceHttpClient.Companion.getInstance(task.context);
                    Locale locale = Locale.UK;
                    String urlFormat = task.context.getString(R.string.url_weather_alert);
                    String url = String.format(locale, urlFormat, new Object[]{Double.valueOf(location.getLatitude()),
                            Double.valueOf(location.getLongitude()),
                            LanguageManager.instance.resolveLocale(task.context).languageString,
                            LanguageManager.instance.resolveLocale(task.context).countryString});
                    Request.Builder requestBuilder = client.createOkHttpRequestBuilder(task.context, url);
                    requestBuilder.get();
                    Request request = requestBuilder.build();
                    okhttp3.Call call = ServiceHttpClient.Companion.getHttpClient().newCall(request);
                    Call realCall = (Call) call;
                    responseRef.element = realCall.execute();
                    Response response = responseRef.element;
                    if (response != null) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            String s = body.string();
                            if (s != null) {
                                for (InformationItem item : getAlertFromJsonArray(task, new JSONArray(s))) {
                                    items.add(item);
                                    LogUtil.logInfo(
                                            "InformationItem added of type: " + item.getType()
                                            + " and message: " + item.getMessage()
                                            + " with priority: " + item.getPriority());
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogExtensionsKt.logError(receiver, "Exception getting weather warning " + e);
            } finally {
                Response response = responseRef.element;
                if (response != null) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        body.close();
                    }
                }
                ((StartupInformationPopupManager) StartupInformationPopupManager.Companion.getInstance(task.context)).setItems(items);
                org.jetbrains.anko.AsyncKt.uiThread(receiver, new InformationPopupFinishCallback(this));
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class Companion extends SingletonHolder<InformationPopupLaunchTask> {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            super(InformationPopupLaunchTaskFactory.INSTANCE);
        }
    }
}
