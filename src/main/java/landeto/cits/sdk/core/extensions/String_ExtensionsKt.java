package landeto.cits.sdk.core.extensions;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\u001a\f\u0010\0\u001a\u0004\u0018\u00010\u0001*\u00020\u0001\u001a\n\u0010\u0002\u001a\u00020\u0001*\u00020\u0001\u00a8\u0006\u0003", d2 = {"fromBase64", "", "toBase64", "core_release"}, mv = {1, 1, 13})
public final class String_ExtensionsKt {
    public static final String fromBase64(String text) {
        String decoded = null;
        if (text != null) {
            try {
                byte[] byteArray = Base64.decode(text, Base64.DEFAULT);
                // keeps the checked catch below valid
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                Intrinsics.checkExpressionValueIsNotNull(byteArray, "byteArray");
                Charset charset = Charset.forName("UTF-8");
                Intrinsics.checkExpressionValueIsNotNull(charset, "Charset.forName(charsetName)");
                decoded = new String(byteArray, charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return decoded;
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }

    public static final String toBase64(String text) {
        byte[] bytes;
        if (text != null) {
            try {
                // keeps the checked catch below valid
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                Charset charset = Charset.forName("UTF-8");
                Intrinsics.checkExpressionValueIsNotNull(charset, "Charset.forName(charsetName)");
                bytes = text.getBytes(charset);
                Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                bytes = null;
            }
            String encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
            Intrinsics.checkExpressionValueIsNotNull(encoded, "Base64.encodeToString(data, Base64.DEFAULT)");
            return encoded;
        }
        Intrinsics.checkNotNullParameter(null, "receiver$0");
        throw null;
    }
}
