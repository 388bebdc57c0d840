/*
 * Extends RoadDatabase and binds it to a Context by creating its NL and BE database helpers from
 * that context. Every query comes from the parent class.
 */
package app.cache.destination.dao;

import android.content.Context;

import app.data.database.RoadBeDatabase;

/**
 * DAO class for {@link nl.talririx.fmcore.service.roadinfo.model.BaseRoad} models
 *
 */

public final class RoadCache extends RoadDatabase {
    public Context cacheContext;

    /**
     * Sets both helpers and the parent's context, all of which the parent's open and favourites
     * methods need before any query runs.
     */
    public RoadCache(Context context) {
        this.cacheContext = context;
        this.nlHelper = new app.data.database.RoadDatabase(context);
        this.beHelper = new RoadBeDatabase(this.cacheContext);
        this.context = this.cacheContext;
    }

}
