package nl.talririx.controllers.activities.cropimage;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.isseiaoki.simplecropview.CropImageView;
import com.vtrafic.app.R;

import java.io.InputStream;

import app.log.LogUtil;
import app.ui.cropimage.CropImageCallback;
import nl.talririx.controllers.activities.base.BaseActivity;

/**
 * Crops the image given as the intent's data to a square; the result carries the PNG bytes under
 * "cropped".
 */
public final class CropImageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        CropImageView cropImageView = findViewById(R.id.cropImageView);
        Uri image = getIntent().getData();
        if (image != null) {
            try (InputStream in = getContentResolver().openInputStream(image)) {
                cropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                LogUtil.logError("Could not read the image to crop: " + e);
            }
        }
        findViewById(R.id.cropImageRotateButton).setOnClickListener(v -> cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D));
        findViewById(R.id.cropImageDoneButton).setOnClickListener(v -> cropImageView.cropAsync(new CropImageCallback(this)));
    }
}
