package app.base.common;

import nl.talririx.models.enums.SmileyPictureAction;

/**
 * Receives the choice made in the smiley picture menu (SmileyDialogs.showSmileyPicker).
 */
public interface SmileyPictureActionCallback {
    void onSmileyPictureAction(SmileyPictureAction smileyPictureAction);
}
