package app.util.bits;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Packs the arguments of an app-service call into one URL-safe parameter: the UTF-8 bytes in
 * URL-safe Base64, without padding or line breaks.
 */
public final class ServiceStringConverter {

    private ServiceStringConverter() {
    }

    public static String toBinary(String arguments) {
        return Base64.encodeToString(arguments.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
