/*
 * Sends an edit request for an existing WelreNix off the main thread through saveWelreNix, then
 * shows a toast and closes the screen on success.
 */
package h.a.e.welrenix;

import android.app.Activity;
import android.os.AsyncTask;

import com.vtrafic.app.R;

import app.alerts.ColorUtils;

import nl.talririx.fmcore.data.model.reports.WelreNix;

public class WelreNixEditTask extends AsyncTask<Void, Void, Boolean> {
    public final WelreNix welreNix;
    public final WelreNixUploader uploader;

    public WelreNixEditTask(WelreNixUploader uploader, WelreNix welreNix) {
        this.uploader = uploader;
        this.welreNix = welreNix;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        // Passing false builds an editWelrenix request that includes the record's id.
        return Boolean.valueOf(WelreNixUploader.saveWelreNix(this.uploader, this.welreNix, false));
    }

    @Override
    public void onPostExecute(Boolean uploadResult) {
        if (uploadResult.booleanValue()) {
            // onPostExecute runs on the main thread, so the toast is shown directly instead of
            // being posted to a Handler.
            ColorUtils.showToast(this.uploader.context, this.uploader.context.getString(R.string.flitspaalbeheer_welrenix_edited_succes), 1);
            ((Activity) this.uploader.context).finish();
            return;
        }
        ColorUtils.showToast(this.uploader.context, this.uploader.context.getString(R.string.flitspaalbeheer_welrenix_edited_errorinternet), 1);
    }
}
