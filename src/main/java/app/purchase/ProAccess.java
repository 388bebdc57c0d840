/*
 * Derives pro-subscription state from stored preferences. hasProAccess reads the pro and superhero
 * flags, and isTrialExpired builds on it with variant and install-age checks. isProExpiringSoon
 * compares the stored expiry timestamp with now and a 21-day window, while clearProAccess resets
 * both flags and writes -1 as the expiry.
 */
package app.purchase;

import android.content.Context;

import app.alerts.AppPreferences;
import app.alerts.AppVariant;
import app.alerts.PreferenceKeys;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public final class ProAccess {

    public static final boolean isTrialExpired(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // Truckmeister and white-label variants never report an expired trial, whatever is stored.
        if (AppVariant.isTruckmeisterVariant() || AppVariant.isWhiteLabelVariant()) {
            return false;
        }
        // For pro users the fmProUserShowAds preference alone decides the result, and the
        // install-age check is skipped.
        if (hasProAccess(context)) {
            return PreferenceKeys.fmProUserShowAds.getBoolean(context);
        }
        // Math.abs makes a first-install time in the future count by its distance from now as
        // well.
        try {
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
            Context packageContext = context.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(packageContext, "context.applicationContext");
            // Non-pro users count as expired once a week has passed since the first install
            return Math.abs(System.currentTimeMillis() - applicationContext.getPackageManager().getPackageInfo(packageContext.getPackageName(), 0).firstInstallTime) >= TimeUnit.DAYS.toMillis(7);
        } catch (Exception e) {
            // Any failure while reading package info counts as not expired.
            return false;
        }
    }

    public static final boolean hasProAccess(Context context) {
        if (context != null) {
            return AppPreferences.getBoolean(context, AppPreferences.fmProActive) || AppPreferences.getBoolean(context, AppPreferences.fmSuperheroActive);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public static final boolean isProExpiringSoon(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // True when the stored expiry lies in the future but within the next 21 days
        DateTime limit = new DateTime().plusDays(21);
        long expireTime = PreferenceKeys.fmProExpireDate.getLong(context);
        DateTime expireDateTime = new DateTime(expireTime);
        // Zero or the -1 written by clearProAccess and setTalririxProData means no expiry is
        // stored, so nothing is expiring.
        if (expireTime <= 0) {
            return false;
        }
        Date date = new DateTime().toDate();
        Intrinsics.checkExpressionValueIsNotNull(date, "DateTime().toDate()");
        // Example: an expiry 10 days ahead is later than now and before the limit of now plus 21
        // days, so the result is true. An expiry 30 days ahead fails isAfter, and a past expiry
        // returns false.
        return expireTime <= date.getTime() ? false : limit.isAfter(expireDateTime);
    }

    public static final void clearProAccess(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        AppPreferences.setBoolean(context, AppPreferences.fmProActive, Boolean.valueOf(false));
        AppPreferences.setBoolean(context, AppPreferences.fmSuperheroActive, Boolean.valueOf(false));
        PreferenceKeys.fmProExpireDate.putLong(context, -1L);
    }
}
