/*
 * Handles the reply to the config request that ConfigDownloadTask.execute enqueues, and works on
 * that task's context, lastVersionDownloaded and lastCheckedIfModified fields. A 200 reply with a
 * body records the version and the check time, copies each config section into shared preferences,
 * derives the fmOne and vTraffic state names, stores the texts for the user's language and then
 * calls cancel(true) on the task. Any other code is logged, updates the check time only for 304
 * and calls cancel(false). A transport failure is logged and also calls cancel(false).
 */
package app.tasks.config;

import android.content.Context;
import android.preference.PreferenceManager;

import app.alerts.PreferenceKeys;
import app.language2.LanguageManager;
import app.log.LogUtil;
import app.phoneid.prefs.PrefValue;

import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import nl.talririx.models.data.config.Config;
import nl.talririx.models.data.config.Ext;
import nl.talririx.models.data.config.Translation;
import nl.talririx.models.data.config.VTraffic;
import nl.talririx.models.enums.EvnoTroState;
import nl.talririx.models.enums.VTrafficState;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit calls onResponse or onFailure once per enqueued call, so every instance serves one
 * download attempt of the task it was built with.
 */
public final class ConfigDownloadCallback implements Callback<Config> {
    public final ConfigDownloadTask task;

    public ConfigDownloadCallback(ConfigDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<Config> call, Response<Config> response) {
        // Null arguments fail with an exception before any preference is read or written.
        if (call == null) {
            Intrinsics.checkNotNullParameter(null, "call");
            throw null;
        } else if (response == null) {
            Intrinsics.checkNotNullParameter(null, "response");
            throw null;
        } else if (response.code() == 200) {
            LogUtil.logInfo$default(null, "[APP-CONFIG] Successfully obtained config [200]", 1);
            Config config = response.body();
            // A 200 reply whose body is null falls through every branch, so nothing is stored,
            // nothing is logged after the success line and the task is not cancelled.
            if (config != null) {
                ConfigDownloadTask downloadTask = this.task;
                // execute forces a download whenever the stored version is not 678. Writing 678
                // here lets the next execute send the stored if-modified time instead of 0. The
                // field and the preference are written together and only when the stored value is
                // different.
                if (downloadTask.lastVersionDownloaded != 678) {
                    PreferenceKeys.configLastVersionDownload.putInt(downloadTask.context, 678);
                    downloadTask.lastVersionDownloaded = 678;
                }
                // The next execute that is not forced formats this time into its getConfig
                // request. It is updated after a 200 or a not-modified reply, but never on failure
                // or another code.
                long currentTimeMillis = System.currentTimeMillis();
                if (downloadTask.lastCheckedIfModified != currentTimeMillis) {
                    PreferenceKeys.configLastCheckedIfModified.putLong(downloadTask.context, currentTimeMillis);
                    downloadTask.lastCheckedIfModified = currentTimeMillis;
                }
                // Each list is saved as its Gson JSON text. A null list becomes the string "null"
                // rather than a removed key.
                PreferenceKeys.dfptagsAndroidNl.putStringOrNull(downloadTask.context, new Gson().toJson(config.getDfpTagsNl()));
                PreferenceKeys.dfptagsAndroidBe.putStringOrNull(downloadTask.context, new Gson().toJson(config.getDfpTagsBe()));
                PreferenceKeys.secondFcd.putStringOrNull(downloadTask.context, new Gson().toJson(config.getFcd()));
                PreferenceKeys.configAutomaticRatingsDisabled.putBoolean(downloadTask.context, config.getAutomaticRatingsDisabled());

                // Only store the ext list when its JSON differs from the stored value.
                PrefValue configExt = PreferenceKeys.configExt;
                Context extContext = downloadTask.context;
                ArrayList<Ext> ext = config.getExt();
                // The comparison uses the stored raw string, or the JSON of the default value when
                // the key is absent. If the new list serializes to that same text, nothing is
                // written.
                if (!Intrinsics.areEqual((Object) PreferenceManager.getDefaultSharedPreferences(extContext)
                        .getString(configExt.key, new Gson().toJson(configExt.defaultValue)), (Object) new Gson().toJson(ext))) {
                    configExt.putStringOrNull(extContext, new Gson().toJson(ext));
                }

                // getFcdRegular, getCits, getSocrates and getParking are dereferenced without a
                // null check, so these sections must be present in every 200 body.
                app.alert.PreferenceKeys.gpsCollectInterval.putInt(downloadTask.context, config.getFcdRegular().getMeasure());
                app.alert.PreferenceKeys.gpsSendInterval.putInt(downloadTask.context, config.getFcdRegular().getSend());
                PreferenceKeys.citsEnabled.putBoolean(downloadTask.context, config.getCits().getSdk());
                PreferenceKeys.citsMatrixEnabled.putBoolean(downloadTask.context, config.getCits().getMatrixSigns());
                PreferenceKeys.citsVriEnabled.putBoolean(downloadTask.context, config.getCits().getVri());
                PreferenceKeys.socratesRerouteEnabled.putBoolean(downloadTask.context, config.getSocrates().getAvoidance());
                PreferenceKeys.socratesParkingGuidanceEnabled.putBoolean(downloadTask.context, config.getSocrates().getParkingGuidance());
                PreferenceKeys.socratesProRewards.putStringOrNull(downloadTask.context, config.getSocrates().getRerouteRewards());

                // The key is cleared first and is always rewritten at the end of the branch below,
                // so the stored value is always one of the three names.
                PreferenceKeys.fmOneState.remove(downloadTask.context);
                PrefValue fmOneState = PreferenceKeys.fmOneState;
                Context fmOneContext = downloadTask.context;
                Boolean fmOnePreOrder = config.getFmOnePreOrder();
                String stateName;
                // Mapping: true gives PREORDER, false gives HIDDEN, and an absent flag (null)
                // gives RELEASED.
                if (Intrinsics.areEqual(fmOnePreOrder, Boolean.valueOf(true))) {
                    EvnoTroState state = EvnoTroState.PREORDER;
                    stateName = "PREORDER";
                } else if (Intrinsics.areEqual(fmOnePreOrder, Boolean.valueOf(false))) {
                    EvnoTroState state = EvnoTroState.HIDDEN;
                    stateName = "HIDDEN";
                } else {
                    if (fmOnePreOrder != null) {
                        throw new NoWhenBranchMatchedException();
                    }
                    EvnoTroState state = EvnoTroState.RELEASED;
                    stateName = "RELEASED";
                }
                fmOneState.putStringOrNull(fmOneContext, stateName);

                PreferenceKeys.vtrafficState.remove(downloadTask.context);
                PrefValue vtrafficState = PreferenceKeys.vtrafficState;
                Context vtrafficContext = downloadTask.context;
                String vtrafficStateName;
                // A missing vTraffic section or a null whiteLabel gives END_OF_LIFE. whiteLabel
                // false gives PHASED_OUT and whiteLabel true gives NO_CHANGES.
                if (config.getVTraffic() != null) {
                    VTraffic vTraffic = config.getVTraffic();
                    if ((vTraffic != null ? vTraffic.getWhiteLabel() : null) != null) {
                        VTraffic vTraffic1 = config.getVTraffic();
                        if (Intrinsics.areEqual(vTraffic1 != null ? vTraffic1.getWhiteLabel() : null, Boolean.valueOf(false))) {
                            VTrafficState state = VTrafficState.PHASED_OUT;
                            vtrafficStateName = "PHASED_OUT";
                        } else {
                            VTrafficState state = VTrafficState.NO_CHANGES;
                            vtrafficStateName = "NO_CHANGES";
                        }
                    } else {
                        VTrafficState state = VTrafficState.END_OF_LIFE;
                        vtrafficStateName = "END_OF_LIFE";
                    }
                } else {
                    VTrafficState state = VTrafficState.END_OF_LIFE;
                    vtrafficStateName = "END_OF_LIFE";
                }
                vtrafficState.putStringOrNull(vtrafficContext, vtrafficStateName);

                // This must run before the next line overwrites the cost. For example, a stored
                // cost of 25 and a new cost of 30 store changed = true and then 30. Equal costs
                // store false.
                PreferenceKeys.parkingTransactionCostChanged.putBoolean(downloadTask.context, PreferenceKeys.parkingTransactionCost.getInt(downloadTask.context) != config.getParking().getTransactionCost());
                PreferenceKeys.parkingTransactionCost.putInt(downloadTask.context, config.getParking().getTransactionCost());
                PreferenceKeys.parkingEnabled.putBoolean(downloadTask.context, config.getParking().getEnabled());

                // Only store the translations when their JSON differs from the stored value.
                PrefValue translations = PreferenceKeys.translations;
                Context translationsContext = downloadTask.context;
                ArrayList<Translation> translation = config.getTranslation();
                // This uses the same change check as the ext list, so unchanged translations cause
                // no write.
                if (!Intrinsics.areEqual((Object) PreferenceManager.getDefaultSharedPreferences(translationsContext)
                        .getString(translations.key, new Gson().toJson(translations.defaultValue)), (Object) new Gson().toJson(translation))) {
                    translations.putStringOrNull(translationsContext, new Gson().toJson(translation));
                }
                // saveAccordingToLanguage takes the first translation whose locale text equals the
                // resolved language string and stores its footer and close texts. When nothing
                // matches, the previous texts stay as they were.
                downloadTask.saveAccordingToLanguage(config.getTranslation(), LanguageManager.instance.resolveLocale(downloadTask.context));
                LogUtil.logInfo$default(null, "[APP-CONFIG] Config successfully processed", 1);
                // The success path passes true, while the other code and failure paths pass false.
                downloadTask.cancel(true);
            }
        } else {
            // Every code other than 200, error codes included, takes this branch with the same log
            // text.
            LogUtil.logInfo$default(null,
                    new StringBuilder().append("[APP-CONFIG] Config file download not needed [").append(response.code()).append(']').toString(),
                    1);
            ConfigDownloadTask downloadTask = this.task;
            long currentTimeMillis = System.currentTimeMillis();
            // Only 304 moves the check time forward, so after any other code the next request
            // repeats the previous if-modified time.
            if (response.code() == 304 && downloadTask.lastCheckedIfModified != currentTimeMillis) {
                PreferenceKeys.configLastCheckedIfModified.putLong(downloadTask.context, currentTimeMillis);
                downloadTask.lastCheckedIfModified = currentTimeMillis;
            }
            this.task.cancel(false);
        }
    }

    @Override
    public void onFailure(Call<Config> call, Throwable throwable) {
        // The call is checked first and then the throwable. A null throwable throws instead of
        // logging.
        if (call == null) {
            Intrinsics.checkNotNullParameter(null, "call");
            throw null;
        } else if (throwable != null) {
            LogUtil.logError$default(null, "[APP-CONFIG] Error occurred during config download", throwable, 1);
            this.task.cancel(false);
        } else {
            Intrinsics.checkNotNullParameter(null, "t");
            throw null;
        }
    }
}
