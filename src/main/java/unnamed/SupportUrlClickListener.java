/*
 * Handles two clicks: id 0 cancels a BatteryLowDialog, and id 1 opens the support URL from string
 * resources with an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.vtrafic.app.R;

import java.util.Arrays;

import app.dialogs.BatteryLowDialog;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class SupportUrlClickListener implements android.view.View.OnClickListener {
    public final int id;
    public final Object outer;

    public final void onClick(android.view.View view) {
        switch (this.id) {
            case 0:
                ((BatteryLowDialog) this.outer).cancel();
                return;
            case 1:
                Context context = ((NightmodeTextView) this.outer).getContext();
                String supportUrl = ((NightmodeTextView) this.outer).getContext().getString(R.string.url_fm_one_support);
                Object[] objArr = new Object[0];
                // Formatting with no arguments leaves a plain URL unchanged and turns %% into %,
                // but a format specifier in the resource would throw
                // MissingFormatArgumentException.
                supportUrl = String.format(supportUrl, Arrays.copyOf(objArr, objArr.length));
                Uri uri = Uri.parse(supportUrl);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // The context comes from a text view and need not be an Activity, and starting an
                // activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. If no app
                // handles the URL, startActivity throws ActivityNotFoundException.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            default:
                throw null;
        }
    }

    public SupportUrlClickListener(int id, Object outer) {
        this.id = id;
        this.outer = outer;
    }
}
