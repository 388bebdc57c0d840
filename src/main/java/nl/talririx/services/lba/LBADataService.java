package nl.talririx.services.lba;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;
import com.vtrafic.app.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.alerts.PreferenceKeys;
import app.log.LogUtil;
import app.net.ServiceHttpClient;
import app.service.BaseService;
import app.singleton.SingletonHolder;

import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.data.lba.content.LBAContent;
import nl.talririx.models.data.lba.content.LBATextContent;
import nl.talririx.models.data.lba.geometry.LBAGeometry;
import nl.talririx.models.data.lba.geometry.LBAGeometryCollection;
import nl.talririx.models.eventbuses.LBABus;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Holds the location-based messages in force and publishes them on {@link LBABus} (the map's
 * LbaMapOverlay and the avoidance LbaTask listen there). One shared instance, through Companion;
 * started and stopped with the other background services. On start it downloads the list (each
 * message's geometry a GeoJSON FeatureCollection, read by {@link LBAGeometryCollection}) from the
 * LBA data server, the one its images come from, and notes the time in lbaLastDownload.
 */
public final class LBADataService extends BaseService {

    /** When set, the LBA images come from the development bucket (LBAImageApiService). */
    public static boolean DEBUG_MODE = false;

    public static final Companion Companion = new Companion();

    private static final Type GEOMETRY_LIST = new TypeToken<List<LBAGeometry>>() { }.getType();
    private static final Type LBA_LIST = new TypeToken<List<LBA>>() { }.getType();

    private final Context context;
    private final List<LBA> lbas = new ArrayList<>();

    private LBADataService(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onStart() {
        new Thread(this::download, getName()).start();
    }

    @Override
    public void onStop() {
    }

    @Override
    public String getName() {
        return "LBADataService";
    }

    /** Downloads the list, links each geometry to its message and publishes it; a failed download keeps the last list. */
    public void download() {
        String url = context.getString(R.string.url_base_lba_data) + "lbas.json";
        Request request = new Request.Builder().url(url).build();
        try (Response response = ServiceHttpClient.Companion.getHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) return;
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(GEOMETRY_LIST, LBAGeometryCollection.Companion)
                    .registerTypeAdapter(LBAContent.class, (JsonDeserializer<LBAContent>) (json, type, ctx) ->
                            ctx.deserialize(json, LBATextContent.class))
                    .create();
            List<LBA> downloaded = gson.fromJson(body.charStream(), LBA_LIST);
            for (LBA lba : downloaded) {
                for (LBAGeometry geometry : lba.getGeometry()) geometry.setLba(lba);
            }
            synchronized (lbas) {
                lbas.clear();
                lbas.addAll(downloaded);
            }
            PreferenceKeys.lbaLastDownload.set(context, System.currentTimeMillis());
            LBABus.INSTANCE.getBusLBAUpdated().emit(new ArrayList<>(downloaded));
        } catch (Exception e) {
            LogUtil.logInfo$default(null, "[LBADataService] download failed: " + e, 1);
        }
    }

    public static final class Companion extends SingletonHolder<LBADataService> {
        public Companion() {
            super(LBADataService::new);
        }
    }
}
