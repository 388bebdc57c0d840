package nl.talririx.services.lba;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import app.singleton.SingletonHolder;

import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.enums.LBAImageType;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The images of the location-based messages (their map pin and logo), fetched from the LBA image
 * server once and kept in memory. Until an image is there, it is null and the view keeps its own.
 */
public final class LBAImageRepository {

    public static final Companion Companion = new Companion();

    private final Context context;
    private final Map<String, Drawable> images = new HashMap<>();

    private LBAImageRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LBAImageRepository getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /** The image of this type for the message, downloading it the first time it is asked for. */
    public synchronized Drawable getDrawable(LBA lba, LBAImageType type) {
        String key = lba.getImageId() + "/" + type.name().toLowerCase();
        if (images.get(key) == null) {
            images.put(key, download(lba.getImageId(), type.name().toLowerCase()));
        }
        return images.get(key);
    }

    private Drawable download(int imageId, String type) {
        try {
            Response<ResponseBody> response = LBAImageApiService.Companion.create(context)
                    .getLBAImage(imageId, type, "mdpi").execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) return null;
            try (InputStream in = body.byteStream()) {
                return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static final class Companion extends SingletonHolder<LBAImageRepository> {
        public Companion() {
            super(LBAImageRepository::new);
        }
    }
}
