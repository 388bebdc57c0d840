/*
 * A Mapbox SDK library loader that loads each native library by name through ReLinker, using the
 * context given at construction.
 */
package app.maps;

import android.content.Context;

import com.mapbox.mapboxsdk.LibraryLoader;

import com.getkeepsafe.relinker.ReLinker;

import kotlin.jvm.internal.Intrinsics;

public final class MapboxLibraryLoader extends LibraryLoader {

    public final Context context;

    public MapboxLibraryLoader(Context context) {
        // A null context fails the Kotlin null check, which throws before any field is set.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else {
            this.context = context;
        }
    }

    @Override
    public void load(String name) {
        ReLinker.loadLibrary(this.context, name, null, null);
    }
}
