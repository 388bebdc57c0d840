package app.model.enums;

/** What a synced event does to the stored copy: add or update it, or delete it. */
public enum SyncOperation {
    ADD_OR_UPDATE,
    DELETE
}
