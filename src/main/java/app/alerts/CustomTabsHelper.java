package app.alerts;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a web page in a custom tab over the app; where no browser can show one, in any app that
 * views the address.
 */
public final class CustomTabsHelper {

    private CustomTabsHelper() {
    }

    public static void openInCustomTab(Context context, Uri uri) {
        CustomTabsIntent tab = new CustomTabsIntent.Builder().build();
        if (!(context instanceof android.app.Activity)) {
            tab.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            tab.launchUrl(context, uri);
        } catch (ActivityNotFoundException e) {
            openUrl(context, uri);
        }
    }

    public static void openUrl(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no app views web pages
        }
    }
}
