/*
 * Sends an add request for a WelreNix off the main thread through WelreNixUploader.saveWelreNix,
 * then shows the outcome as a toast once the result is back.
 */
package h.a.e.welrenix;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.vtrafic.app.R;

import app.toasts.ShowMarginToastRunnable;

import nl.talririx.fmcore.data.model.reports.WelreNix;

public class WelreNixAddTask extends AsyncTask<Void, Void, Boolean> {
    public final WelreNix welreNix;
    public final WelreNixUploader uploader;

    public WelreNixAddTask(WelreNixUploader uploader, WelreNix welreNix) {
        this.uploader = uploader;
        this.welreNix = welreNix;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        // Passing true makes the request start with addWelrenix and carry no record id.
        return Boolean.valueOf(WelreNixUploader.saveWelreNix(this.uploader, this.welreNix, true));
    }

    @Override
    public void onPostExecute(Boolean uploadResult) {
        String toastMessage;
        if (uploadResult.booleanValue()) {
            toastMessage = this.uploader.context.getString(R.string.flitspaalbeheer_welrenix_added_succes);
            // The uploader's context must be an Activity, because on success it is cast and
            // finished right after the toast is posted.
            new Handler(Looper.getMainLooper()).post(new ShowMarginToastRunnable(this.uploader.context, toastMessage, 1));
            ((Activity) this.uploader.context).finish();
            return;
        }
        // A false result covers both a reply other than "true" and any exception while sending;
        // the activity stays open in that case.
        toastMessage = this.uploader.context.getString(R.string.flitspaalbeheer_welrenix_added_errorinternet);
        new Handler(Looper.getMainLooper()).post(new ShowMarginToastRunnable(this.uploader.context, toastMessage, 1));
    }
}
