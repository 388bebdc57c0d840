package app.maps;

/**
 * The application's shared state, held by AppHolder.
 */
public final class AppState {
}
