package app.core.alerts;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens the user's mail app with a new message to the address, with the subject and body filled in;
 * the user sends it. Without a mail app nothing opens.
 */
public final class EmailHelper {
    private EmailHelper() {
    }

    public static void sendEmail(Context context, String address, String subject, String body) {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(mail);
        } catch (ActivityNotFoundException e) {
            Log.e("EmailHelper", "No mail app to send to " + address);
        }
    }
}
