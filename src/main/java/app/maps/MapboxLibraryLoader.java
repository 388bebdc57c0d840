package app.maps;

import android.content.Context;

import com.mapbox.mapboxsdk.LibraryLoader;

import q1.e.a.e;

import s0.v.c.k;

/**
 * Supplies the map SDK with a library loader bound to a context.
 */
public final class MapboxLibraryLoader extends LibraryLoader {

    public final Context context;

    /**
     * A null context is never stored; the constructor throws instead.
     */
    public MapboxLibraryLoader(Context context) {
        if (context == null) {
            k.a("context");
            throw null;
        } else {
            this.context = context;
        }
    }

    @Override
    public void load(String name) {
        new e().a(this.context, name, null, null);
    }
}
