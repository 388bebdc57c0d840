/*
 * Process-wide TextToSpeechManager that stores the given context both in appContext and in the
 * inherited context field.
 */
package h.a.e.speech;

import android.content.Context;

public final class TtsSingleton extends TextToSpeechManager {
    public static TtsSingleton instance;
    public Context appContext;

    public TtsSingleton(Context context) {
        this.appContext = context;
        this.context = context;
    }

}
