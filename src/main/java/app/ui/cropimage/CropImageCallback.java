/*
 * Result callback for the crop view in CropImageActivity. A failed crop closes the activity with
 * RESULT_CANCELED. A successful one scales the bitmap to 300 pixels wide, encodes it as PNG and
 * returns the bytes under the "cropped" extra with RESULT_OK. Both paths finish the activity, so
 * each crop attempt ends the screen.
 */
package app.ui.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import nl.talririx.controllers.activities.cropimage.CropImageActivity;

import com.isseiaoki.simplecropview.callback.CropCallback;

public class CropImageCallback implements CropCallback {
    public final CropImageActivity activity;

    public CropImageCallback(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        float desiredWidth = 300f;
        // Height keeps the aspect ratio. For example, a 1200x900 crop gives 300 / 1200 * 900 =
        // 225, and the int cast truncates any fraction toward zero.
        int heightRatio = (int) ((desiredWidth / bitmap.getWidth()) * bitmap.getHeight());
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) desiredWidth, heightRatio, true);
        // PNG is lossless, so the quality value 100 does not change the output.
        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] array = outputStream.toByteArray();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("cropped", array);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
