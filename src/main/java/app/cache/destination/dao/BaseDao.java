package app.cache.destination.dao;

/**
 * Interface implemented by the destination data access object.
 */

public interface BaseDao {
}
