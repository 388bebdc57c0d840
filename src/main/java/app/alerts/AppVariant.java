/*
 * Answers build-variant questions by comparing fixed variant names with this build's own,
 * "partner-nav", so each answer is constant for the build. Of those comparisons only
 * isPartnerNavVariant is true, and isReleaseBuild is also true. Every check that combines them is
 * therefore false, except where a negation makes it true. Other methods gate features and
 * promotions on those checks, the calendar or the signed-in account, and the last group launches
 * the road-assistance screen or the external assist app.
 */
package app.alerts;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.util.Calendar;

import app.state.RouteIds;
import app.user.profile.UserProfile;
import app.utils.AppUtils;
import h.a.e.account.AccountProvider;

import nl.talririx.controllers.activities.evvodex.AnwbActivity;
import nl.talririx.models.enums.CitrusVariant;

public final class AppVariant {
    /**
     * The staff check matches the lowercased account name exactly against these entries, so an
     * entry matches only if it is lowercase.
     */
    public static final String[] testerEmails = {"tester1@mail.example", "tester2@mail.example", "tester3@mail.example", "tester4@mail.example", "tester5@mail.example", "tester6@mail.example", "tester7@mail.example", "tester8@mail.example", "tester9@mail.example", "tester10@mail.example"};

    public static final CitrusVariant getCitrusVariant() {
        return CitrusVariant.NONE;
    }

    public static final String getVersionName() {
        StringBuilder sb = new StringBuilder();
        // The result is "9.20" followed by whatever suffix the NONE variant returns.
        sb.append("9.20");
        sb.append(CitrusVariant.NONE.getVersionSuffix());
        return sb.toString();
    }

    public static final boolean isAndroidQOrLater() {
        // API level 29 is Android 10 (Q).
        return Build.VERSION.SDK_INT >= 29;
    }

    public static final boolean isMainOrInternal() {
        return isCitsInternal() || isMainVariant();
    }

    public static final boolean isCitsInternal() {
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) "CITSINTERNAL", (Object) "partner-nav");
    }

    public static final boolean isMainVariantPromoPeriod() {
        // In this build isMainVariant is false, so the method returns false before it reads the
        // calendar.
        if (!isMainVariant()) {
            return false;
        }
        Calendar today = Calendar.getInstance();
        Calendar periodStart = Calendar.getInstance();
        // set(year, month, day, hour, minute) leaves seconds and milliseconds at the current
        // instant's values, so the bounds are not exact to the minute. Months count from zero.
        periodStart.set(2020, 3, 10, 0, 0);
        Calendar periodEnd = Calendar.getInstance();
        periodEnd.set(2020, 3, 13, 23, 59);
        return AppUtils.isBetween(today, periodStart, periodEnd);
    }

    public static final boolean isMainVariant() {
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) "mainapp", (Object) "partner-nav");
    }

    public static final boolean isRoadClubOrMain() {
        return isRoadClubVariant() || isMainVariant();
    }

    public static final boolean isRoadClubOrMainNoFlag() {
        return isRoadClubVariant() || (isMainVariant() && RouteIds.currentId == 0);
    }

    public static final boolean isRobolectric() {
        // True only when the device fingerprint equals "robolectric", as under the Robolectric
        // test runtime.
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) "robolectric", (Object) Build.FINGERPRINT);
    }

    public static final boolean isYearEndPromo() {
        Calendar today = Calendar.getInstance();
        Calendar periodStart = Calendar.getInstance();
        // Field 1 is Calendar.YEAR and month 11 is the twelfth month, because months count from
        // zero. The window therefore recurs every year, from midnight on that month's first day to
        // 23:59 on its fifth, with seconds carried over from the current time.
        periodStart.set(today.get(1), 11, 1, 0, 0);
        Calendar periodEnd = Calendar.getInstance();
        periodEnd.set(today.get(1), 11, 5, 23, 59);
        return AppUtils.isBetween(today, periodStart, periodEnd);
    }

    public static final boolean isRoadClubVariant() {
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) "roadclub", (Object) "partner-nav");
    }

    public static final boolean isReleaseBuild() {
        // The build type is fixed, like the variant checks here: this is the release build.
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) "release", (Object) "release");
    }

    public static final boolean isTruckmeisterVariant() {
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) "Truckmeister", (Object) "partner-nav");
    }

    public static final boolean isVmsEnabled() {
        return CitrusVariant.NONE.isVMSEnabled();
    }

    public static final boolean isVriEnabled() {
        return CitrusVariant.NONE.isVRIEnabled();
    }

    public static final boolean isPartnerNavVariant() {
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) "partner-nav", (Object) "partner-nav");
    }

    public static final boolean isWhiteLabelVariant() {
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) "whitelabel", (Object) "partner-nav");
    }

    /**
     * The paired driving device comes with this build: the drawer offers it as the configuration's
     * device state says (fmOneState), so its background service runs.
     */
    public static final boolean supportsDevices() {
        return true;
    }

    /**
     * Parking comes with this build: the configuration's parkingEnabled shows its entries, which
     * open the parking screens through ParkingIntents, and its background service runs.
     */
    public static final boolean supportsParking() {
        return true;
    }

    /** Pro and the other in-app purchases are sold in the main app. */
    public static final boolean supportsInAppPurchases() {
        // False in this build, because isMainVariant is false.
        return isMainVariant();
    }

    public static final boolean isStaffMember(Context context) {
        boolean result = false;
        UserProfile profile = AccountProvider.getAccount(context);
        if (profile != null) {
            String userName = profile.getUserName();
            if (userName != null) {
                String lowerCase = userName.toLowerCase();
                if (kotlin.text.StringsKt.contains(lowerCase, "@company.example", false) || kotlin.collections.ArraysKt.contains(testerEmails, (Object) lowerCase)) {
                    result = true;
                }
            }
        }
        return result;
    }

    public static final boolean isFeatureDisabled() {
        return false;
    }

    /** Launches the assist app when installed, otherwise opens its store page. */
    public static final void openAssistApp(Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean appInstalled = true;
        try {
            // The lookup only tests whether the package is installed: a missing package throws
            // NameNotFoundException.
            packageManager.getPackageInfo("be.landeto.touringassist", 1);
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        if (appInstalled) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("be.landeto.touringassist");
            context.startActivity(intent);
            return;
        }
        try {
            Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=be.landeto.touringassist"));
            // 268435456 = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(marketIntent.addFlags(268435456));
        } catch (ActivityNotFoundException e2) {
            // If no app handles market: links, the same store page is opened over https. An
            // ActivityNotFoundException from this second attempt reaches the caller.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder().append("https://play.google.com/store/apps/details?id=").append("be.landeto.touringassist").toString())).addFlags(268435456));
        }
    }

    public static final void openRoadAssistance(Context context) {
        // In this build both variant checks are false, so the method does nothing. For the main
        // variant it would act only while RouteIds.currentId is 0.
        boolean z = isRoadClubOrMainNoFlag();
        if (z) {
            if (!isRoadClubVariant()) {
                Intent anwbIntent = new Intent(context, AnwbActivity.class);
                // setFlags replaces any existing flags with the new-task flag, which Android
                // requires when the context is not an Activity.
                anwbIntent.setFlags(268435456);
                context.startActivity(anwbIntent);
            } else {
                openAssistApp(context);
            }
        }
    }

    public static final boolean isVTrafficVariant() {
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) "vtraffic", (Object) "partner-nav");
    }

    public static final boolean isDuringDrivingVariant() {
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) "duringdriving", (Object) "partner-nav");
    }

    /** The main app has the new parking screens (ParkingIntents); the other variants keep the old layouts. */
    public static final boolean useNewLayout() {
        return isMainVariant();
    }

    /** Sound packs are sold in the main app only. */
    public static final boolean hasSoundPacks() {
        return isMainVariant();
    }

    /** Without sound packs, the voice settings hold the spoken (text-to-speech) settings alone. */
    public static final boolean isSpeechOnly() {
        // True in this build, because hasSoundPacks returns false.
        return !hasSoundPacks();
    }

    /** The truck app leaves out the extra functions, which are about cars in the city. */
    public static final boolean hidesExtraFunctions() {
        return isTruckmeisterVariant();
    }
}
