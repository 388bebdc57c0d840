package landeto.cits.sdk.core.interfaces;

import landeto.cits.sdk.core.model.response.parking.BaseParkingEvent;

/** Told of each parking answer of the C-ITS server. */
public interface CITSParkingEventListener {
    void onParkingEventAdded(BaseParkingEvent event);

    void onDeleteAllParkingEvents();
}
