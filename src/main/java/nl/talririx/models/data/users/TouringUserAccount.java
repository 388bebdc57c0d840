/*
 * Keeps the signed-in user's profile as Gson-mapped fields and implements UserProfile on top of
 * them. Each profile setter first writes the new value into its field, then calls requestSave,
 * which sends only that field with the access token to the "updateProfile" Parse Cloud function.
 * The result is handed to TouringAccountManager.onUpdateProfileResult together with an error
 * listener that puts the previous value back. Saving needs mSaveTouringUserListener to be a
 * TouringAccountManager; while it is null, changes stay local. Several interface methods do
 * nothing.
 */
package nl.talririx.models.data.users;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.annotations.SerializedName;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;

import app.user.profile.UserProfile;
import app.log.LogUtil;
import h.a.e.account.TouringAccountManager;
import app.ui.json.BaseJsonListener;
import app.navigation.status.StatusListener;
import app.ui.parse.ParseErrorListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores user account information
 */
public class TouringUserAccount implements UserProfile {

    @SerializedName("email") public String mEmail;
    @SerializedName("userName") public String mUserName;
    @SerializedName("accessToken") public String mAccessToken;
    @SerializedName("firstName") public String mFirstName;
    @SerializedName("lastName") public String mLastName;
    @SerializedName("birthday") public Date mBirthday;
    @SerializedName("gender") public int mGender = 0;
    @SerializedName("phoneNumbers") public List<String> mPhoneNumbers;
    @SerializedName("membershipId") public String mMembershipId;
    /**
     * Holds the picture as Base64 text. Clearing or failed encoding leaves an empty string here.
     */
    @SerializedName("picture") public String mProfilePictureBase64;
    @SerializedName("objectId") public String mObjectId;
    @SerializedName("score") public String mScore;

    /**
     * Transient, so Gson skips it. requestSave casts it to TouringAccountManager, so any other
     * listener type fails there. When null, no save is sent.
     */
    public transient BaseJsonListener mSaveTouringUserListener;

    /**
     * Keeps the given phone list reference as it is, without copying it.
     */
    public TouringUserAccount(String email, String username, String accessToken, String firstName, String lastname, Date birthday, int gender, String membershipId, String score, String profilePictureBase64, List<String> phoneNumbers, String objectId, BaseJsonListener saveTouringUserListener) {
        mEmail = email;
        mUserName = username;
        mAccessToken = accessToken;
        mFirstName = firstName;
        mLastName = lastname;
        mBirthday = birthday;
        mGender = gender;
        this.mPhoneNumbers = phoneNumbers;
        mMembershipId = membershipId;
        mProfilePictureBase64 = profilePictureBase64;
        mObjectId = objectId;
        mScore = score;
        mSaveTouringUserListener = saveTouringUserListener;
    }

    /**
     * Builds a blank profile around a token: empty strings, score "0", null birthday and picture,
     * and a new mutable phone list.
     */
    public static TouringUserAccount emptyUser(String accessToken, BaseJsonListener saveTouringUserListener) {
        return new TouringUserAccount("", "", accessToken, "", "", null, 0, "", "0", null, new ArrayList<>(), "", saveTouringUserListener);
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    @Override
    public Date getBirthday() {
        return mBirthday;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    @Override
    public String getFirstName() {
        return mFirstName;
    }

    /**
     * TextUtils.isEmpty also treats null as empty. Examples: "Ann" and "Lee" give "Ann Lee", an
     * empty first name with "Lee" gives "Lee", and both empty gives "".
     */
    public String getFullName() {
        String result = "";
        if (!TextUtils.isEmpty(getFirstName())) {
            result = result + getFirstName();
            if (!TextUtils.isEmpty(getLastName())) {
                result = result + " " + getLastName();
            }
        } else {
            if (!TextUtils.isEmpty(getLastName())) {
                result = result + getLastName();
            }
        }
        return result;
    }

    @Override
    public int getGender() {
        return mGender;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getMembershipId() {
        // An empty id or the literal text "null" both come back as null. A real id such as "123"
        // is returned unchanged.
        return TextUtils.isEmpty(mMembershipId) || "null".equals(mMembershipId) ? null : mMembershipId;
    }

    @Override
    public String getObjectId() {
        return mObjectId;
    }

    public List<String> getPhoneNumbers() {
        return mPhoneNumbers;
    }

    @Override
    public Bitmap getProfilePicture() {
        // Any exception during decoding is logged and the method returns null. BitmapFactory also
        // returns null for bytes it cannot decode as an image.
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(mProfilePictureBase64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            LogUtil.logError$default(null, "Error converting base64 string to Bitmap", e, 1);
        }
        return bitmap;
    }

    @Override
    public String getScore() {
        return mScore;
    }

    @Override
    public String getUserName() {
        // The user name is the email. setUserName likewise forwards to setEmail.
        return getEmail();
    }

    /**
     * Sends a single changed field to the "updateProfile" cloud function; the error listener restores the old value.
     */
    private void requestSave(String objectKey, Object objectValue, final StatusListener statusListener, ParseErrorListener errorListener) {
        // Without a listener nothing is sent, and the value the caller already assigned stays in
        // place.
        if (mSaveTouringUserListener != null) {
            TouringAccountManager touringAccountManager = (TouringAccountManager) mSaveTouringUserListener;
            HashMap<String, Object> params = new HashMap<>();
            // The token comes from the manager's currentUser, not from this instance's
            // mAccessToken.
            params.put("token", touringAccountManager.currentUser.getAccessToken());
            HashMap<String, Object> fields = new HashMap<>();
            // The request holds exactly one changed field, for example {"token": t, "fields":
            // {"gender": 2}}.
            fields.put(objectKey, objectValue);
            params.put("fields", fields);
            ParseCloud.callFunctionInBackground("updateProfile", params,
                    (FunctionCallback<HashMap>) (result, e) -> touringAccountManager.onUpdateProfileResult(errorListener, statusListener, result, e));
        }
    }

    @Override
    public void setBirthday(Date value, StatusListener statusListener) {
        // Every setter follows the same order: save the old value, assign the new one at once,
        // then request the save. The lambda passed as error listener writes the old value back if
        // the server call fails.
        Date oldBirthday = getBirthday();
        mBirthday = value;
        requestSave("birthday", mBirthday, statusListener, error -> mBirthday = oldBirthday);
    }

    public void setEmail(String value, StatusListener statusListener) {
        String oldEmail = getEmail();
        mEmail = value;
        requestSave("email", mEmail, statusListener, error -> mEmail = oldEmail);
    }

    @Override
    public void setFirstName(String value, StatusListener statusListener) {
        String oldFirstName = getFirstName();
        mFirstName = value;
        requestSave("firstName", mFirstName, statusListener, error -> mFirstName = oldFirstName);
    }

    @Override
    public void setGender(int value, StatusListener statusListener) {
        int oldGender = getGender();
        mGender = value;
        requestSave("gender", mGender, statusListener, error -> mGender = oldGender);
    }

    public void setLastName(String value, StatusListener statusListener) {
        String oldLastName = getLastName();
        mLastName = value;
        requestSave("lastName", mLastName, statusListener, error -> mLastName = oldLastName);
    }

    public void setMembershipId(String value, StatusListener statusListener) {
        // The old value is read through getMembershipId, so a previous empty or "null" id is
        // restored as null.
        String oldMembership = getMembershipId();
        mMembershipId = value;
        requestSave("membershipId", mMembershipId, statusListener, error -> mMembershipId = oldMembership);
    }

    public void setPhoneNumbers(List<String> phoneNumbers, StatusListener statusListener) {
        // Each number becomes a map tagged MOBILE, for example "0612" turns into {"number":
        // "0612", "numberTypeEnum": "MOBILE"}. The list must not be null, because the for-each
        // loop would throw.
        List<Map<String, String>> numbers = new ArrayList<>();
        for (String number : phoneNumbers) {
            Map<String, String> phoneNumber = new HashMap<>();
            phoneNumber.put("number", number);
            phoneNumber.put("numberTypeEnum", "MOBILE");
            numbers.add(phoneNumber);
        }
        List<String> oldNumbers  = getPhoneNumbers();
        // Locally only the plain strings are kept, as the caller's list reference. Only the server
        // receives the tagged maps.
        mPhoneNumbers = phoneNumbers;
        requestSave("phones", numbers, statusListener, error -> mPhoneNumbers = oldNumbers);
    }

    @Override
    public void setProfilePicture(Bitmap value, StatusListener statusListener) {
        String oldPicture64 = mProfilePictureBase64;
        String encoded = null;
        if (value != null) {
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Compresses to JPEG at quality 80 before Base64-encoding the bytes.
                value.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            } catch (Exception e) {
                app.log.LogUtil.logError("Exception encoding bitmap to base64: " + e);
            }
        }
        mProfilePictureBase64 = encoded;
        // A null bitmap or an encoding failure is stored and sent as an empty string, which clears
        // the picture.
        if (mProfilePictureBase64 == null) {
            mProfilePictureBase64 = "";
        }
        requestSave("picture", mProfilePictureBase64, statusListener, error -> mProfilePictureBase64 = oldPicture64);
    }

    public void setSaveTouringUserAMIListener(BaseJsonListener saveTouringUserListener) {
        mSaveTouringUserListener = saveTouringUserListener;
    }

    @Override
    public void setUserName(String value, StatusListener statusListener) {
        setEmail(value, statusListener);
    }

    @Override
    public void syncStatistics(Context context, boolean forceSync) {
        // No implementation
    }

    @Override
    public void updateLocale(String locale) {
        // Sends the locale with no status or rollback listener and changes no local field.
        requestSave("locale", locale, null, null);
    }

    @Override
    public boolean isEmailValidated() {
        // Always reports the email as validated.
        return true;
    }

    @Override
    public void setLastParkingSession(Date date) {
        // No implementation
    }

    @Override
    public void setParkingEnabled(boolean parkingEnabled) {
        // No implementation
    }

    @Override
    public void setEvnoTroLinked(boolean linked) {
        // No implementation
    }

    public boolean supportsFirstAndLastName() {
        return true;
    }
}
