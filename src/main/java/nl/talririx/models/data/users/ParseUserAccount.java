package nl.talririx.models.data.users;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Patterns;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import app.account.FetchStatisticsCallback;
import app.statistics.UserStatisticsService;
import app.user.profile.UserProfile;
import app.navigation.status.StatusListener;
import app.alert.PreferenceKeys;
import app.log.LogUtil;
import app.phoneid.prefs.PrefValue;
import app.ui.account2.AccountActionListener;
import app.ui.parse.ParseErrorListener;
import nl.talririx.models.enums.AccountActionResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010 \n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u001c\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 =2\u00020\u0001:\u0001=B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\n\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0016J\n\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0016J\n\u0010\t\u001a\u0004\u0018\u00010\bH\u0016J\b\u0010\n\u001a\u00020\bH\u0016J\b\u0010\u000b\u001a\u00020\fH\u0016J\n\u0010\r\u001a\u0004\u0018\u00010\bH\u0016J\b\u0010\u000e\u001a\u00020\bH\u0016J\u000e\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\b0\u0010H\u0016J\n\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0016J\b\u0010\u0013\u001a\u00020\bH\u0016J\b\u0010\u0014\u001a\u00020\bH\u0016J\b\u0010\u0015\u001a\u00020\u0016H\u0016J\u001c\u0010\u0017\u001a\u00020\u00182\b\u0010\u0019\u001a\u0004\u0018\u00010\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0002J\u001c\u0010\u001d\u001a\u00020\u00182\b\u0010\u001e\u001a\u0004\u0018\u00010\u00062\b\u0010\u001f\u001a\u0004\u0018\u00010\u001aH\u0016J\u001a\u0010 \u001a\u00020\u00182\u0006\u0010!\u001a\u00020\b2\b\u0010\u001f\u001a\u0004\u0018\u00010\u001aH\u0016J\u001a\u0010\"\u001a\u00020\u00182\u0006\u0010#\u001a\u00020\b2\b\u0010\u001f\u001a\u0004\u0018\u00010\u001aH\u0016J\u0010\u0010$\u001a\u00020\u00182\u0006\u0010%\u001a\u00020\u0016H\u0016J\u001a\u0010&\u001a\u00020\u00182\u0006\u0010'\u001a\u00020\f2\b\u0010\u001f\u001a\u0004\u0018\u00010\u001aH\u0016J\u001a\u0010(\u001a\u00020\u00182\u0006\u0010)\u001a\u00020\b2\b\u0010\u001f\u001a\u0004\u0018\u00010\u001aH\u0016J\u0010\u0010*\u001a\u00020\u00182\u0006\u0010+\u001a\u00020\u0006H\u0016J\u0010\u0010,\u001a\u00020\u00182\u0006\u0010-\u001a\u00020\u0016H\u0016J \u0010.\u001a\u00020\u00182\f\u0010/\u001a\b\u0012\u0004\u0012\u00020\b0\u00102\b\u0010\u001f\u001a\u0004\u0018\u00010\u001aH\u0016J\u001c\u00100\u001a\u00020\u00182\b\u00101\u001a\u0004\u0018\u00010\u00122\b\u0010\u001f\u001a\u0004\u0018\u00010\u001aH\u0016J\u001a\u00102\u001a\u00020\u00182\u0006\u00103\u001a\u00020\b2\b\u0010\u001f\u001a\u0004\u0018\u00010\u001aH\u0016J\u000e\u00104\u001a\u00020\u00182\u0006\u00105\u001a\u00020\u0016J\b\u00106\u001a\u00020\u0016H\u0016J\u0018\u00107\u001a\u00020\u00182\u0006\u00108\u001a\u0002092\u0006\u0010:\u001a\u00020\u0016H\u0016J\u0010\u0010;\u001a\u00020\u00182\u0006\u0010<\u001a\u00020\bH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006>"}, d2 = {"Lnl/talririx/models/data/users/ParseUserAccount;",
        "Lnl/talririx/fmcore/interfaces/account/UserAccount;", "parseUser", "Lcom/parse/ParseUser;",
        "(Lcom/parse/ParseUser;)V", "getBirthday", "Ljava/util/Date;", "getEmail", "", "getFirstName", "getFullName",
        "getGender", "", "getLastName", "getObjectId", "getPhoneNumbers", "", "getProfilePicture",
        "Landroid/graphics/Bitmap;", "getScore", "getUserName", "isEmailValidated", "", "saveCurrentUser", "",
        "editCallback", "Lnl/talririx/fmcore/interfaces/user/EditUserCallback;", "parseErrorCallback",
        "Lnl/talririx/interfaces/callbacks/parse/ParseErrorCallback;", "setBirthday", "birthday", "callback",
        "setEmail", "email", "setFirstName", "firstName", "setEvnoTroLinked", "linked", "setGender", "gender",
        "setLastName", "lastName", "setLastParkingSession", "lastParkingSession", "setParkingEnabled", "enabled",
        "setPhoneNumbers", "phoneNumbers", "setProfilePicture", "newPicture", "setUserName", "userName", "setVTraffic",
        "isVtraffic", "supportsFirstAndLastName", "syncStatistics", "context", "Landroid/content/Context;",
        "firstSyncAfterLogin", "updateLocale", "localeString", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ParseUserAccount implements UserProfile {
    public static final String BIRTHDAY = "birthday";
    public static final String FIRST_NAME = "firstName";
    public static final String GENDER = "gender";
    public static final String IS_VTRAFFIC = "isVTraffic";
    public static final String LAST_NAME = "lastName";
    public static final String LAST_PARKING_SESSION = "lastParkingSession";
    public static final String LINKED_TALRIRIX_ONE = "linkedEvnoTro";
    public static final String LOCALE = "locale";
    public static final String PARKING_ENABLED = "parkingEnabled";
    public static final String PICTURE = "picture";
    public static final String STATISTICS = "statistics";
    public static final String TOP_SPEED = "topSpeed";
    public static final String TOP_SPRINT = "topSprint";
    public static final String TRAVEL_DISTANCE = "travelDistance";
    public static final String TRAVEL_TIME = "traveltime";
    public static final String VALIDATED = "validated";
    public static final Companion Companion = new Companion();
    public final ParseUser parseUser;

    @Metadata(d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0010\n\u0002\u0010\u0006\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u00152\u0006\u0010\u0017\u001a\u00020\u0018H\u0002J/\u0010\u0019\u001a\u0004\u0018\u0001H\u001a\"\u0004\b\0\u0010\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u00012\u000e\u0010\u001c\u001a\n\u0012\u0004\u0012\u0002H\u001a\u0018\u00010\u001dH\u0002\u00a2\u0006\u0002\u0010\u001eR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f"}, d2 = {"Lnl/talririx/models/data/users/ParseUserAccount$Companion;",
            "", "()V", "BIRTHDAY", "", "FIRST_NAME", "GENDER", "IS_VTRAFFIC", "LAST_NAME", "LAST_PARKING_SESSION",
            "LINKED_TALRIRIX_ONE", "LOCALE", "PARKING_ENABLED", "PICTURE", "STATISTICS", "TOP_SPEED", "TOP_SPRINT",
            "TRAVEL_DISTANCE", "TRAVEL_TIME", "VALIDATED", "round", "", "value", "precision", "", "safeCast", "T", "o",
            "clazz", "Ljava/lang/Class;", "(Ljava/lang/Object;Ljava/lang/Class;)Ljava/lang/Object;",
            "app_prodVTrafficRelease"}, mv = {1, 1, 16})
    public static final class Companion {
        public Companion() {
        }

        private final double round(double value, int precision) {
            double pow = (int) Math.pow(10.0d, (double) precision);
            return ((double) Math.round(pow * value)) / pow;
        }

        private final <T> T safeCast(Object o, Class<T> cls) {
            if (cls == null || !cls.isInstance(o)) {
                return null;
            }
            return cls.cast(o);
        }
    }

    @Override
    public Date getBirthday() {
        return this.parseUser.getDate(BIRTHDAY);
    }

    public boolean supportsFirstAndLastName() {
        return false;
    }

    public ParseUserAccount(ParseUser parseUser) {
        Intrinsics.checkParameterIsNotNull(parseUser, "parseUser");
        this.parseUser = parseUser;
    }

    @Override
    public String getUserName() {
        String username = this.parseUser.getUsername();
        Intrinsics.checkExpressionValueIsNotNull(username, "parseUser.username");
        return username;
    }

    @Override
    public String getEmail() {
        return Patterns.EMAIL_ADDRESS.matcher(getUserName()).matches() ? getUserName() : null;
    }

    @Override
    public Bitmap getProfilePicture() {
        byte[] pictureBytes = (byte[]) this.parseUser.get(PICTURE);
        if (pictureBytes == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.length, options);
        int sampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        // Pick a power-of-two sample size so large pictures are decoded at roughly 500px
        if (height > 500 || width > 500) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / sampleSize >= 500 && halfWidth / sampleSize >= 500) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.length, options);
    }

    @Override
    public String getFirstName() {
        return this.parseUser.getString(FIRST_NAME);
    }

    @Override
    public int getGender() {
        return this.parseUser.getInt(GENDER);
    }

    public String getLastName() {
        return this.parseUser.getString(LAST_NAME);
    }

    public String getFullName() {
        StringBuilder sb;
        boolean isEmpty = TextUtils.isEmpty(getFirstName());
        String fullName = "";
        if (!isEmpty) {
            sb = new StringBuilder(fullName);
            sb.append(getFirstName());
            fullName = sb.toString();
            if (!TextUtils.isEmpty(getLastName())) {
                sb = new StringBuilder(fullName);
                sb.append(' ');
                sb.append(getLastName());
                fullName = sb.toString();
            }
        } else if (!TextUtils.isEmpty(getLastName())) {
            sb = new StringBuilder(fullName);
            sb.append(getLastName());
            fullName = sb.toString();
        }
        return fullName;
    }

    @Override
    public String getScore() {
        return String.valueOf(this.parseUser.getInt("score"));
    }

    @Override
    public boolean isEmailValidated() {
        return this.parseUser.getBoolean(VALIDATED);
    }

    public List<String> getPhoneNumbers() {
        return new ArrayList();
    }

    @Override
    public String getObjectId() {
        String objectId = this.parseUser.getObjectId();
        Intrinsics.checkExpressionValueIsNotNull(objectId, "parseUser.objectId");
        return objectId;
    }

    private final void saveCurrentUser(final StatusListener statusListener, final ParseErrorListener parseErrorListener) {
        try {
            this.parseUser.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException parseException) {
                    if (statusListener != null) {
                        boolean success = parseException == null;
                        int code = parseException != null ? parseException.getCode() : 0;
                        String message = parseException != null ? parseException.getMessage() : null;
                        if (message == null) {
                            message = "";
                        }
                        statusListener.onStatusChanged(success, code, message);
                    }
                    if (parseException != null && parseErrorListener != null) {
                        parseErrorListener.onError(parseException);
                    }
                }
            });
        } catch (Exception exception) {
            if (parseErrorListener != null) {
                parseErrorListener.onError(new ParseException(-1, exception.getMessage(), exception));
            }
        }
    }

    @Override
    public void setBirthday(final Date date, final StatusListener statusListener) {
        final Date birthday = getBirthday();
        if (date != birthday) {
            if (date == null) {
                this.parseUser.remove(BIRTHDAY);
            } else {
                this.parseUser.put(BIRTHDAY, date);
            }
            // Restore the previous value when saving fails
            saveCurrentUser(statusListener, new ParseErrorListener() {
                @Override
                public void onError(ParseException parseException) {
                    if (birthday == null) {
                        ParseUserAccount.this.parseUser.remove(ParseUserAccount.BIRTHDAY);
                    } else {
                        ParseUserAccount.this.parseUser.put(ParseUserAccount.BIRTHDAY, birthday);
                    }
                }
            });
        } else if (statusListener != null) {
            statusListener.onStatusChanged(true, 0, "");
        }
    }

    public void setLastName(String str, StatusListener statusListener) {
        Intrinsics.checkParameterIsNotNull(str, LAST_NAME);
        final String lastName = getLastName();
        if (!Intrinsics.areEqual(lastName, str)) {
            this.parseUser.put(LAST_NAME, str);
            saveCurrentUser(statusListener, new ParseErrorListener() {
                @Override
                public void onError(ParseException parseException) {
                    ParseUser user = ParseUserAccount.this.parseUser;
                    String previous = lastName;
                    if (previous == null) {
                        previous = "";
                    }
                    user.put(LAST_NAME, previous);
                }
            });
        } else if (statusListener != null) {
            statusListener.onStatusChanged(true, 0, "");
        }
    }

    @Override
    public void setGender(final int i, StatusListener statusListener) {
        final int gender = getGender();
        if (gender != i) {
            this.parseUser.put(GENDER, Integer.valueOf(i));
            saveCurrentUser(statusListener, new ParseErrorListener() {
                @Override
                public void onError(ParseException parseException) {
                    ParseUserAccount.this.parseUser.put(ParseUserAccount.GENDER, Integer.valueOf(gender));
                }
            });
        } else if (statusListener != null) {
            statusListener.onStatusChanged(true, 0, "");
        }
    }

    public final void setVTraffic(boolean z) {
        if (this.parseUser.getBoolean(IS_VTRAFFIC) != z) {
            this.parseUser.put(IS_VTRAFFIC, Boolean.valueOf(z));
            saveCurrentUser(null, new ParseErrorListener() {
                @Override
                public final void onError(ParseException parseException) {
                    LogUtil.logError("Error saving vtraffic to parse user object: " + parseException);
                }
            });
        }
    }

    @Override
    public void setEvnoTroLinked(boolean z) {
        if (this.parseUser.getBoolean(LINKED_TALRIRIX_ONE) != z) {
            this.parseUser.put(LINKED_TALRIRIX_ONE, Boolean.valueOf(z));
            saveCurrentUser(null, new ParseErrorListener() {
                @Override
                public final void onError(ParseException parseException) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Error saving Talririx ONE linked to parse user object: ");
                    stringBuilder.append(parseException);
                    LogUtil.logError(stringBuilder.toString());
                }
            });
        }
    }

    @Override
    public void setLastParkingSession(Date date) {
        Intrinsics.checkParameterIsNotNull(date, LAST_PARKING_SESSION);
        if (this.parseUser.getDate(LAST_PARKING_SESSION) != date) {
            this.parseUser.put(LAST_PARKING_SESSION, date);
            saveCurrentUser(null, new ParseErrorListener() {
                @Override
                public final void onError(ParseException parseException) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Error saving last parking session to parse user object: ");
                    stringBuilder.append(parseException);
                    LogUtil.logError(stringBuilder.toString());
                }
            });
        }
    }

    @Override
    public void setParkingEnabled(boolean z) {
        if (this.parseUser.getBoolean(PARKING_ENABLED) != z) {
            this.parseUser.put(PARKING_ENABLED, Boolean.valueOf(z));
            saveCurrentUser(null, new ParseErrorListener() {
                @Override
                public final void onError(ParseException parseException) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Error saving parking enabled to parse user object: ");
                    stringBuilder.append(parseException);
                    LogUtil.logError(stringBuilder.toString());
                }
            });
        }
    }

    @Override
    public void setUserName(String str, StatusListener statusListener) {
        Intrinsics.checkParameterIsNotNull(str, "userName");
        final String userName = getUserName();
        if (!Intrinsics.areEqual(userName, str)) {
            this.parseUser.setUsername(str);
            saveCurrentUser(statusListener, new ParseErrorListener() {
                @Override
                public void onError(ParseException parseException) {
                    ParseUserAccount.this.parseUser.setUsername(userName);
                }
            });
        } else if (statusListener != null) {
            statusListener.onStatusChanged(true, 0, "");
        }
    }

    public void setEmail(String str, StatusListener statusListener) {
        Intrinsics.checkParameterIsNotNull(str, "email");
        final String email = this.parseUser.getEmail();
        if (!Intrinsics.areEqual(email, str)) {
            this.parseUser.setEmail(str);
            saveCurrentUser(statusListener, new ParseErrorListener() {
                @Override
                public void onError(ParseException parseException) {
                    if (email == null) {
                        ParseUserAccount.this.parseUser.remove("email");
                    } else {
                        ParseUserAccount.this.parseUser.setEmail(email);
                    }
                }
            });
        } else if (statusListener != null) {
            statusListener.onStatusChanged(true, 0, "");
        }
    }

    @Override
    public void setFirstName(String str, StatusListener statusListener) {
        Intrinsics.checkParameterIsNotNull(str, FIRST_NAME);
        final String firstName = getFirstName();
        if (!Intrinsics.areEqual(firstName, str)) {
            this.parseUser.put(FIRST_NAME, str);
            saveCurrentUser(statusListener, new ParseErrorListener() {
                @Override
                public void onError(ParseException parseException) {
                    ParseUser user = ParseUserAccount.this.parseUser;
                    String previous = firstName;
                    if (previous == null) {
                        previous = "";
                    }
                    user.put(FIRST_NAME, previous);
                }
            });
        } else if (statusListener != null) {
            statusListener.onStatusChanged(true, 0, "");
        }
    }

    public void setPhoneNumbers(List<String> list, StatusListener statusListener) {
        Intrinsics.checkParameterIsNotNull(list, "phoneNumbers");
    }

    @Override
    public void setProfilePicture(Bitmap bitmap, StatusListener statusListener) {
        final StatusListener statusListener2 = statusListener;
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            this.parseUser.put(PICTURE, byteArrayOutputStream.toByteArray());
            this.parseUser.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException parseException) {
                    StatusListener statusListener;
                    if (parseException == null) {
                        statusListener = statusListener2;
                        if (statusListener != null) {
                            statusListener.onStatusChanged(true, 0, "");
                        }
                        return;
                    }
                    statusListener = statusListener2;
                    if (statusListener != null) {
                        statusListener.onStatusChanged(false, parseException.getCode(), parseException.getMessage());
                    }
                }
            });
            try {
                byteArrayOutputStream.close();
            } catch (IOException e) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Exception closing parse stream: ");
                stringBuilder.append(e);
                LogUtil.logError(stringBuilder.toString());
            }
        } else {
            this.parseUser.remove(PICTURE);
            saveCurrentUser(statusListener, null);
        }
    }

    @Override
    public void syncStatistics(final Context context, final boolean z) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        AccountActionListener statisticsFetchedListener = new AccountActionListener() {
            @Override
            public final void onAccountActionResult(AccountActionResult accountActionResult) {
                UserStatisticsService.highestSpeed = PreferenceKeys.fmProHighestSpeed.getInt(context);
                UserStatisticsService.zeroToHundredMillis = (long) (PreferenceKeys.fmProZeroToHundred.getFloatOrDefault(context, null) * 1000.0f);
            }
        };
        ParseCloud.callFunctionInBackground("fetchStatistics", new HashMap(), new FetchStatisticsCallback(context, z, statisticsFetchedListener));
    }

    @Override
    public void updateLocale(String str) {
        Intrinsics.checkParameterIsNotNull(str, "localeString");
        if (this.parseUser.getString(LOCALE) == null || (this.parseUser.getString(LOCALE) != null && !Intrinsics.areEqual(this.parseUser.getString(LOCALE), str))) {
            this.parseUser.put(LOCALE, str);
            saveCurrentUser(null, null);
        }
    }
}
