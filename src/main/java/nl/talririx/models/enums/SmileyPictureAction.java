package nl.talririx.models.enums;

/**
 * The choices of the smiley home screen's picture menu, in the order SmileyPictureActionListener
 * branches on: pick a smiley, pick a picture from the gallery, take a photo, delete the current one.
 */
public enum SmileyPictureAction {
    CHOOSE_SMILEY,
    CHOOSE_FROM_GALLERY,
    TAKE_PICTURE,
    DELETE_CURRENT
}
