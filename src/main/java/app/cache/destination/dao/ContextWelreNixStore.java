package app.cache.destination.dao;

import android.content.Context;

import app.data.database.WelreNixDatabase;

/**
 * Supplies the database that every WelreNixStore method uses.
 */
public final class ContextWelreNixStore extends WelreNixStore {
    public Context context;

    public ContextWelreNixStore(Context context) {
        super();

        this.context = context;
        this.database = new WelreNixDatabase(context);
    }
}
