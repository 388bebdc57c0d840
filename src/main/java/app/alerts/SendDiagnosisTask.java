/*
 * Background job behind DiagnosisUtil.uploadLog. It writes optional location and trip JSON files,
 * builds preferences.json, gathers several log zips, packs everything into app_diagnosis.zip and
 * PUTs that archive to the given URL. The single invoke method runs these steps in order, gated by
 * two flags: success from the privacy-data files and jsonSuccess from the preferences file. A
 * failure early on therefore skips all later steps, the upload included. Every file goes through
 * the app's private files directory, reached through the stored Context.
 */
package app.alerts;

import android.content.Context;

import app.location.AppLocationService;
import app.log.LogUtil;
import app.net.ServiceHttpClient;
import app.utils.LoggerProvider;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Written as a Kotlin one-argument lambda so Anko's doAsync can run it with an AnkoAsyncContext
 * receiver; invoke does not use that receiver.
 */
final class SendDiagnosisTask extends Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<DiagnosisUtil>, Unit> {

    /**
     * Captured at construction and read later on the background thread; urlString and fileName are
     * joined for the upload target.
     */
    final  Context context;
    final  String urlString;
    final  String fileName;

    SendDiagnosisTask(Context context, String urlString, String fileName) {
        // The 1 is the Function1 arity that Kotlin's Lambda base class records.
        super(1);
        this.context = context;
        this.urlString = urlString;
        this.fileName = fileName;
    }

    @Override
    public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<DiagnosisUtil> asyncContext) {
        DiagnosisUtil util = DiagnosisUtil.instance;
        Context ctx = this.context;
        ArrayList logFiles = new ArrayList();
        File file;
        // Starts true so that, when privacy logging is off, the preferences, log and upload steps
        // still run.
        boolean success = true;
        if (PreferenceKeys.logPrivacyData.isEnabled(ctx)) {
            // Reset before the write so a thrown exception leaves it false. If the cached-location
            // write fails, everything below is skipped, the upload included.
            success = false;
            try {
                success = util.writeJsonObjectToFile(ctx, AppLocationService.getInstance(ctx).getConvertedCachedLocations(), "cached_locations.json");
            } catch (Exception e) { // the location service rethrows its JSONException undeclared
                LogUtil.logError("Exception writing cached locations json: " + e);
            }

            if (success) {
                file = new File(ctx.getFilesDir(), "cached_locations.json");
                logFiles.add(file);

                // Saved trips are added only for staff members and only after the location file
                // succeeded; a failure here also clears success and so cancels the rest of the
                // job.
                if (AppVariant.isStaffMember(ctx)) {
                    success = false;
                    try {
                        success = util.writeJsonArrayToFile(ctx, util.getTripData(ctx),
                                "saved_trips.json");
                    } catch (JSONException e) {
                        LogUtil.logError("Exception writing saved trips json: " + e);
                    }

                    if (success) {
                        file = new File(ctx.getFilesDir(), "saved_trips.json");
                        logFiles.add(file);
                    }
                }
            }
        }

        if (success) {
            //Handle the preferences, these are hardwired into the zip file: "preferences.json"
            boolean jsonSuccess = true;

            // Five sections are nested under fixed keys in one object. A JSONException from any
            // outer put marks jsonSuccess false, while the other-preferences block has its own
            // catch so a failure there keeps the keys already added.
            try {
                JSONObject preferencesFile = new JSONObject();

                JSONObject autoStartPreferences = util.getAutoStartPreferencesJson(ctx);
                preferencesFile.put("bluetoothPrefs", autoStartPreferences);

                JSONObject audioPreferences = util.getAudioPreferencesJson(ctx);
                preferencesFile.put("audioPrefs", audioPreferences);

                JSONObject signalPreferences = util.getSignalPreferencesJson(ctx);
                preferencesFile.put("signalPrefs", signalPreferences);

                JSONObject proPreferences = util.getPROPreferencesJson(ctx);
                preferencesFile.put("proPrefs", proPreferences);


                //Get other preferences
                JSONObject otherPreferencesFile = new JSONObject();

                try {

                    otherPreferencesFile.put("nightmode_automatic", app.alert.PreferenceKeys.automaticNightmode.isEnabled(ctx));
                    otherPreferencesFile.put("nightmode_force_active", app.alert.PreferenceKeys.nightmodeForceActive.isEnabled(ctx));
                    otherPreferencesFile.put("fcd_enabled", app.alert.PreferenceKeys.fcdEnabled.isEnabled(ctx));

                    otherPreferencesFile.put("language_locale", PreferenceKeys.forceLocale.getString(ctx));
                    otherPreferencesFile.put("language_country", PreferenceKeys.forceLocaleCountry.getString(ctx));
                } catch (JSONException e) {
                    LogUtil.logError("Exception getting app preferences json: " + e);
                }

                preferencesFile.put("otherPrefs", otherPreferencesFile);

                // jsonSuccess ends up as the file-write result, so an unwritable preferences.json
                // also stops the archive and the upload.
                jsonSuccess = util.writeJsonObjectToFile(ctx, preferencesFile, "preferences.json");
            } catch (JSONException e) {
                app.log.LogUtil.logError("Exception writing app preferences json: " + e);
                jsonSuccess = false;
            }

            if (jsonSuccess) {
                file = new File(ctx.getFilesDir(), "preferences.json");
                logFiles.add(file);


                //Zip the android log files
                File zippedLog = LoggerProvider.AppUtils.createLogZip(ctx, "log.", "logfiles.zip");
                // createLogZip can return null; such results are left out of the archive and do
                // not stop the job.
                if (zippedLog != null) {
                    logFiles.add(zippedLog);
                }

                //zip the data of the android logs
                zippedLog = LoggerProvider.AppUtils.createLogZip(ctx, "log_data", "log_datafiles.zip");
                if (zippedLog != null) {
                    logFiles.add(zippedLog);
                }

                //zip the cits of the android logs
                zippedLog = LoggerProvider.AppUtils.createLogZip(ctx, "log_cits", "log_citsfiles.zip");
                if (zippedLog != null) {
                    logFiles.add(zippedLog);
                }

                //zip the navigation of the android logs
                zippedLog = LoggerProvider.AppUtils.createLogZip(ctx, "log_navigation", "log_navigationfiles.zip");
                if (zippedLog != null) {
                    logFiles.add(zippedLog);
                }

                //zip the autostart of the android logs
                zippedLog = LoggerProvider.AppUtils.createLogZip(ctx, "log_autostart", "log_autostart.zip");
                if (zippedLog != null) {
                    logFiles.add(zippedLog);
                }

                //zip the lfk logs
                if (app.alert.PreferenceKeys.extraLfkVouchers.isEnabled(ctx)) {
                    zippedLog = LoggerProvider.AppUtils.createLogZip(ctx, "log_lfk", "log_lfk.zip");
                    if (zippedLog != null) {
                        logFiles.add(zippedLog);
                    }
                }

                //zip the parking guidance logs
                if (PreferenceKeys.extraParkingGuidance.isEnabled(ctx)) {
                    zippedLog = LoggerProvider.AppUtils.createLogZip(ctx, "log_parking_guidance", "log_parking_guidance.zip");
                    if (zippedLog != null) {
                        logFiles.add(zippedLog);
                    }
                }

                //Add truck variant logs
                if (AppVariant.isTruckmeisterVariant()) {
                    //These are not zipped

                    file = new File((new StringBuilder(context.getFilesDir().toString())).append("/log").toString(), "log_truckmeister.log");
                    logFiles.add(file);

                    file = new File((new StringBuilder(context.getFilesDir().toString())).append("/log").toString(), "log_truckmeister_test_reports.log");
                    logFiles.add(file);
                }


                //zip the device logs
                zippedLog = LoggerProvider.AppUtils.createLogZip(ctx, "log_talririx_device", "log_flitsmeisterdevice.zip");
                if (zippedLog != null) {
                    logFiles.add(zippedLog);
                }


                // Packs every collected file into app_diagnosis.zip; the upload step reopens that
                // name from getFilesDir, so it relies on zipFiles placing the archive there.
                boolean isZipSuccess = LoggerProvider.AppUtils.zipFiles(ctx, "app_diagnosis.zip", logFiles);

                if (isZipSuccess) {
                    try {
                        //Upload the zip file to the bucket
                        File zipFile = new File(context.getFilesDir(), "app_diagnosis.zip");

                        // The whole archive file becomes the body of a single PUT request.
                        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octect-stream"), zipFile);
                        okhttp3.OkHttpClient client = ServiceHttpClient.Companion.getHttpClient();
                        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
                        builder.method("PUT", body);
                        // Plain concatenation: the target is urlString followed directly by
                        // fileName, with no separator added.
                        builder.url(urlString + fileName);
                        // Amazon S3 access-control header that gives the bucket owner full control
                        // over the uploaded object.
                        builder.header("x-amz-acl", "bucket-owner-full-control");
                        // execute blocks this background thread until the response arrives, and
                        // try-with-resources closes the response. A non-success status is logged
                        // with its code and not retried.
                        try (okhttp3.Response response = ((okhttp3.Call) client.newCall(builder.build())).execute()) {
                            if (!response.isSuccessful()) {
                                LogUtil.logError("Diagnosis upload failed with HTTP " + response.code());
                            }
                        }

                    } catch (Exception e3) {
                        // Any network or file error is only printed, and the task still ends
                        // normally.
                        e3.printStackTrace();
                    }
                }

            }

        }
        // Unit.INSTANCE satisfies the Function1 return type; the job reports no result to its
        // caller.
        return Unit.INSTANCE;

    }
}
