package com.mapbox.mapboxsdk;

/**
 * Stand-in for the Mapbox Maps SDK for Android (renderer, not runnable on a desktop JVM):
 * the hook through which the app may load the renderer's native library itself.
 */
public abstract class LibraryLoader {

    private static LibraryLoader loader;

    public static void setLibraryLoader(LibraryLoader libraryLoader) {
        loader = libraryLoader;
    }

    public static void load() {
        if (loader != null) {
            loader.load("mapbox-gl");
        }
    }

    public abstract void load(String name);
}
