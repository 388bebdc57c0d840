package app.alerts;

/**
 * Told which photo source the user picked in the photo source dialog.
 */
public interface PhotoSourceListener {
    void onPhotoSourceSelected(PhotoSource photoSource);
}
