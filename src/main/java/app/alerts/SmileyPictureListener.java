/*
 * Callback interface that delivers a Bitmap through its single method.
 */
package app.alerts;

import android.graphics.Bitmap;

public interface SmileyPictureListener {
    void onSmileyPicture(Bitmap bitmap);
}
