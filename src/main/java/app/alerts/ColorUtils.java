package app.alerts;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.snackbar.Snackbar;

import org.slf4j.Logger;

/**
 * View and text helpers shared by the screens: colours, dp sizes, toasts and snackbars, empty
 * checks and log lines.
 */
public final class ColorUtils {

    /** The toast on screen; a new one cancels it first, so only one shows at a time. */
    public static Toast toast;

    /** The one request queue of the traffic tiles, made when first needed. */
    public static RequestQueue requestQueue;

    private ColorUtils() {
    }

    /** The Bluetooth system service, or null when the context is null or the device has none. */
    public static android.bluetooth.BluetoothManager getBluetoothManager(Context context) {
        return context == null ? null : (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /** The line under the thank-you title once the user has rated a report. */
    public static String getThanksMessage(Context context) {
        return context.getString(com.vtrafic.app.R.string.report_thanks_subtitle);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dpToPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The colour with its alpha replaced, 0..255. */
    public static int withAlpha(int color, int alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static void applyColor(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    public static void applyTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void applyBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void showToast(Context context, String message, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, duration);
        toast.show();
    }

    /** A snackbar over the activity's content, or a toast where the context has no screen. */
    public static void showColoredSnackbar(Context context, String message, int duration) {
        if (context instanceof Activity) {
            View root = ((Activity) context).findViewById(android.R.id.content);
            if (root != null) {
                Snackbar.make(root, message, duration == 0 ? Snackbar.LENGTH_SHORT : Snackbar.LENGTH_LONG).show();
                return;
            }
        }
        showToast(context, message, duration);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Space before the index-th light of a row: none before the first, 8 dp before the others. */
    public static int getMargin(Context context, int index) {
        return index == 0 ? 0 : dpToPx(context, 8);
    }

    /** True when the list is scrolled away from its top. */
    public static boolean isScrolled(RecyclerView list) {
        return list.canScrollVertically(-1);
    }

    /** True when the list has more content than it shows. */
    public static boolean isScrollable(RecyclerView list) {
        return list.canScrollVertically(1) || list.canScrollVertically(-1);
    }

    public static void log(Logger logger, String message) {
        if (logger != null) logger.info(message);
    }

    public static void logInfo(Logger logger, String message) {
        if (logger != null) logger.info(message);
    }

    // Profile photo and account helpers of the account screens.

    /** Request codes of the photo pickers: the camera writes to {@link #cameraImageUri}. */
    public static final int REQUEST_CAMERA = 321;
    public static final int REQUEST_GALLERY = 322;

    /** Where the camera writes a new profile photo. */
    public static android.net.Uri cameraImageUri = android.net.Uri.EMPTY;

    /** Asks whether a new photo comes from the camera or the gallery. */
    public static void showPhotoSourceDialog(Context context, PhotoSourceListener listener) {
        if (context == null) {
            return;
        }
        CharSequence[] sources = {context.getString(com.vtrafic.app.R.string.photo_source_camera), context.getString(com.vtrafic.app.R.string.photo_source_gallery)};
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(com.vtrafic.app.R.string.profile_photo)
                .setItems(sources, (dialog, which) -> listener.onPhotoSourceSelected(which == 0 ? PhotoSource.CAMERA : PhotoSource.GALLERY))
                .show();
    }

    public static void showPhotoSourcePicker(Context context, PhotoSourceListener listener) {
        showPhotoSourceDialog(context, listener);
    }

    /**
     * Opens the camera or the gallery for the fragment; the fragment gets the photo back in
     * onActivityResult (REQUEST_CAMERA: the photo is at cameraImageUri).
     */
    public static void pickPhoto(androidx.fragment.app.Fragment fragment, android.widget.ImageView target, PhotoSource source) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        android.content.Intent intent;
        int requestCode;
        if (source == PhotoSource.CAMERA) {
            java.io.File file = new java.io.File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "profile_photo_" + System.currentTimeMillis() + ".jpg");
            cameraImageUri = android.net.Uri.fromFile(file);
            intent = new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
            requestCode = REQUEST_CAMERA;
        } else {
            intent = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            requestCode = REQUEST_GALLERY;
        }
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            showToast(context, context.getString(com.vtrafic.app.R.string.photo_source_missing), Toast.LENGTH_SHORT);
        }
    }

    public static void openPhotoSource(androidx.fragment.app.Fragment fragment, android.widget.ImageView target, PhotoSource source) {
        pickPhoto(fragment, target, source);
    }

    public static void loadPhoto(androidx.fragment.app.Fragment fragment, android.widget.ImageView target, PhotoSource source) {
        pickPhoto(fragment, target, source);
    }

    /** The picked image of a gallery result, or null. */
    public static android.graphics.Bitmap getBitmapFromIntent(Context context, android.content.Intent data) {
        if (context == null || data == null || data.getData() == null) {
            return null;
        }
        try (java.io.InputStream in = context.getContentResolver().openInputStream(data.getData())) {
            return android.graphics.BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes the bitmap to a cache file for the crop screen and returns its Uri. */
    public static android.net.Uri createPendingImage(Context context, android.graphics.Bitmap bitmap) {
        java.io.File file = new java.io.File(context.getCacheDir(), "profile_photo_pending.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            return null;
        }
        return android.net.Uri.fromFile(file);
    }

    /** A password the account backend takes: at least six characters. */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 6;
    }

    /** The privacy choices of the club account (terms, privacy policy, newsletter) as chosen. */
    public static nl.talririx.models.data.gdpr.GDPROptions[] getGdprOptions(Context context) {
        return new nl.talririx.models.data.gdpr.GDPROptions[]{
                new nl.talririx.models.data.gdpr.GDPROptions("TERMS", gdprChoice(context, "pref_touring_gdpr_options_term1")),
                new nl.talririx.models.data.gdpr.GDPROptions("PRIVACY", gdprChoice(context, "pref_touring_gdpr_options_term2")),
                new nl.talririx.models.data.gdpr.GDPROptions("NEWSLETTER", gdprChoice(context, "pref_touring_gdpr_options_newsletter"))};
    }

    /** One privacy choice, as PreferenceKeys.touringGdprOptions* store it. */
    private static boolean gdprChoice(Context context, String key) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    /** The base URL of the traffic tiles (UrlProvider.getTrafficOverlayUrl), set by the traffic layer. */
    public static String tileBaseUrl;

    /**
     * The traffic tile x, y at zoom z of a country (its two-letter code), fetched through
     * requestQueue; NO_TILE when it can't be had. Runs on the map's tile thread.
     */
    public static com.google.android.gms.maps.model.Tile getTileUrl(String countryCode, int x, int y, int z) {
        String url = tileBaseUrl + "/" + countryCode + "/" + z + "/" + x + "/" + y + ".png";
        com.android.volley.toolbox.RequestFuture<android.graphics.Bitmap> future = com.android.volley.toolbox.RequestFuture.newFuture();
        requestQueue.add(new com.android.volley.toolbox.ImageRequest(url, future, 0, 0,
                android.widget.ImageView.ScaleType.CENTER_INSIDE, android.graphics.Bitmap.Config.ARGB_8888, future));
        try {
            android.graphics.Bitmap bitmap = future.get(30, java.util.concurrent.TimeUnit.SECONDS);
            return new com.google.android.gms.maps.model.Tile(bitmap.getWidth(), bitmap.getHeight(), toByteArray(bitmap));
        } catch (Exception e) {
            return com.google.android.gms.maps.model.TileProvider.NO_TILE;
        }
    }

    /** A map tile's image as PNG bytes. */
    public static byte[] toByteArray(android.graphics.Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * A destination got the home or work group: the home-screen route widgets, which show those
     * two, are redrawn, and the launcher shortcuts to them published.
     */
    public static void updateDestination(Context context, nl.talririx.fmcore.models.data.destinations.Destination destination) {
        if (context != null) {
            new nl.talririx.services.widgets.RoutePlannerWidget().updateWidgets(context);
            nl.talririx.fmcore.controllers.bottomsheets.route.SelectRouteBottomSheet.updateShortcuts(context);
        }
    }
}
