package landeto.cits.sdk.core.interfaces;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

/** Told of each road event the C-ITS server adds, changes or deletes. */
public interface CITSEventListener {
    void onEventAdded(BaseEvent event);

    void onEventChanged(BaseEvent event);

    void onEventDeleted(BaseEvent event);

    /** All events were dropped (the connection was gone too long). */
    void onDeleteAllEvents();
}
