/*
 * Logs each popup movement state from the information bus. In portrait the state may slide the
 * driving-mode side panels out or in; in landscape nothing happens beyond the log line.
 */
package app.drivemode.view;

import rx.functions.Action1;

import app.alert.OrientationUtils;
import app.log.LogUtil;


import nl.talririx.models.data.PopupMovementState;

public final class InformationStateSubscriber<T> implements Action1 {
    public final BaseDrivingModeView drivingModeView;

    public InformationStateSubscriber(BaseDrivingModeView view) {
        this.drivingModeView = view;
    }

    @Override
    public void call(Object obj) {
        PopupMovementState popupMovementState = (PopupMovementState) obj;
        StringBuilder message = new StringBuilder().append("BaseDrivingModeView state changed: ");
        message.append(popupMovementState.getState());
        LogUtil.logInfo(LogUtil.defaultLogger(), message.toString());
        // The orientation is read again for each event, so a rotation takes effect at the next
        // state change.
        if (OrientationUtils.isPortrait(this.drivingModeView.getContext())) {
            // Popup states 3 and 4 move the side panels out, state 6 brings them back.
            switch (popupMovementState.getState().ordinal()) {
                case 3:
                case 4:
                    this.drivingModeView.slideOut();
                    return;
                case 6:
                    this.drivingModeView.slideIn();
                    return;
                default:
                    return;
            }
        }
    }
}
