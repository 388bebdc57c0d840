package nl.talririx.fmcore.data.model.achievement;

import app.alert.PreferenceKeys;

import java.util.Date;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\u0000>\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\u0005\b&\u0018\u00002\u00020\u0001B-\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0005\u0012\u0006\u0010\u0007\u001a\u00020\u0005\u0012\u0006\u0010\b\u001a\u00020\u0005¢\u0006\u0002\u0010\tJ\u0013\u0010\u0013\u001a\u00020\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u0001H\u0096\u0002J\u0010\u0010\u0016\u001a\u0004\u0018\u00010\u00172\u0006\u0010\u0018\u001a\u00020\u0019J\u0010\u0010\u001a\u001a\u00020\u00052\u0006\u0010\u0018\u001a\u00020\u0019H&J\u0010\u0010\u001b\u001a\u00020\u00052\u0006\u0010\u0018\u001a\u00020\u0019H&J\b\u0010\u001c\u001a\u00020\u0005H\u0016J\u000e\u0010\u001d\u001a\u00020\u00142\u0006\u0010\u0018\u001a\u00020\u0019J\u000e\u0010\u001e\u001a\u00020\u00142\u0006\u0010\u0018\u001a\u00020\u0019J\u000e\u0010\u001f\u001a\u00020\u00142\u0006\u0010\u0018\u001a\u00020\u0019J\u0010\u0010 \u001a\u00020\u00142\u0006\u0010\u0018\u001a\u00020\u0019H\u0016J\u000e\u0010!\u001a\u00020\"2\u0006\u0010\u0018\u001a\u00020\u0019J\u0016\u0010#\u001a\u00020\"2\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010$\u001a\u00020\u0014J\u0016\u0010%\u001a\u00020\"2\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010&\u001a\u00020\u0014R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004¢\u0006\u0002\n\u0000R\u0011\u0010\u0007\u001a\u00020\u0005¢\u0006\b\n\u0000\u001a\u0004\b\f\u0010\rR\u0011\u0010\u0006\u001a\u00020\u0005¢\u0006\b\n\u0000\u001a\u0004\b\u000e\u0010\rR\u0011\u0010\b\u001a\u00020\u0005¢\u0006\b\n\u0000\u001a\u0004\b\u000f\u0010\rR\u0011\u0010\u0002\u001a\u00020\u0003¢\u0006\b\n\u0000\u001a\u0004\b\u0010\u0010\u0011R\u0011\u0010\u0004\u001a\u00020\u0005¢\u0006\b\n\u0000\u001a\u0004\b\u0012\u0010\r¨\u0006'"}, d2 = {"Lnl/talririx/fmcore/data/model/achievement/Achievement;", "", "id", "", "nameRes", "", "descriptionRes", "achievedMessageRes", "iconRes", "(Ljava/lang/String;IIII)V", "achievedDatePreference", "Lnl/talririx/fmcore/utils/preferences/SharedPreference;", "getAchievedMessageRes", "()I", "getDescriptionRes", "getIconRes", "getId", "()Ljava/lang/String;", "getNameRes", "equals", "", "other", "getAchievedDate", "Ljava/util/Date;", "context", "Landroid/content/Context;", "getAchievedScore", "getCurrentScore", "hashCode", "isAchieved", "isNotificationShown", "isPopUpShown", "isVisible", "setAchievedDate", "", "setNotificationShown", "notificationShown", "setPopUpShown", "popUpShown", "fmcore_release"}, mv = {1, 1, 16})
public abstract class Achievement {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String id;
    public final int nameRes;
    public final int descriptionRes;
    public final int achievedMessageRes;
    public final int iconRes;
    public final app.phoneid.prefs.PrefValue<Long> achievedDatePreference;
    
    public boolean isVisible(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        return true;
    }
    
    public final int getAchievedMessageRes() {
        return achievedMessageRes;
    }
    
    public final int getDescriptionRes() {
        return descriptionRes;
    }
    
    public final int getIconRes() {
        return iconRes;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getId() {
        return id;
    }
    
    public final int getNameRes() {
        return nameRes;
    }
    
    public abstract int getAchievedScore(@org.jetbrains.annotations.NotNull()
    android.content.Context context);
    
    public abstract int getCurrentScore(@org.jetbrains.annotations.NotNull()
    android.content.Context context);
    
    public final boolean isAchieved(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        return getCurrentScore(context) >= getAchievedScore(context);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.util.Date getAchievedDate(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        // Stored value is -1 until the achievement has been reached
        long achievedTime = achievedDatePreference.getLong(context);
        return achievedTime > 0L ? new Date(achievedTime) : null;
    }
    
    public final void setAchievedDate(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        // Only the first time the achievement is reached is recorded
        if (getAchievedDate(context) == null) {
            achievedDatePreference.putLong(context, System.currentTimeMillis());
        }
    }
    
    public final boolean isPopUpShown(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        return PreferenceKeys.achievementIdsShownToUser.getStringSet(context).contains(id);
    }
    
    public final void setPopUpShown(@org.jetbrains.annotations.NotNull()
    android.content.Context context, boolean popUpShown) {
        Set<String> set = PreferenceKeys.achievementIdsShownToUser.getStringSet(context);
        if (popUpShown) {
            set.add(id);
        } else {
            set.remove(id);
        }
        PreferenceKeys.achievementIdsShownToUser.setStringSet(context, set);
        // A shown pop-up also counts as a shown notification
        if (popUpShown) {
            setNotificationShown(context, true);
        }
    }
    
    public final boolean isNotificationShown(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        return PreferenceKeys.achievementIdsShown.getStringSet(context).contains(id);
    }
    
    public final void setNotificationShown(@org.jetbrains.annotations.NotNull()
    android.content.Context context, boolean notificationShown) {
        Set<String> set = PreferenceKeys.achievementIdsShown.getStringSet(context);
        if (notificationShown) {
            set.add(id);
        } else {
            set.remove(id);
        }
        PreferenceKeys.achievementIdsShown.setStringSet(context, set);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        Achievement achievement = other instanceof Achievement ? (Achievement) other : null;
        return Intrinsics.areEqual(achievement != null ? achievement.id : null, id);
    }
    
    @java.lang.Override()
    public int hashCode() {
        return id.hashCode();
    }
    
    public Achievement(@org.jetbrains.annotations.NotNull()
    java.lang.String id, int nameRes, int descriptionRes, int achievedMessageRes, int iconRes) {
        super();
        this.id = id;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.achievedMessageRes = achievedMessageRes;
        this.iconRes = iconRes;
        this.achievedDatePreference = new app.phoneid.prefs.PrefValue<>("ach_date_" + this.id, -1L);
    }
}
