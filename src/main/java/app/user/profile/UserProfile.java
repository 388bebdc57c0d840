/*
 * Contract for reading and updating the user's profile. The setters for birthday, first name,
 * gender, profile picture and user name take a StatusListener; the parking setters,
 * setEvnoTroLinked and updateLocale do not.
 */
package app.user.profile;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Date;

import app.navigation.status.StatusListener;

public interface UserProfile {

    public int getGender();

    public boolean isEmailValidated();

    public Date getBirthday();

    public String getEmail();

    public Bitmap getProfilePicture();

    public String getFirstName();

    public String getUserName();

    public String getObjectId();

    /**
     * The score is returned as a String, not as a number.
     */
    public String getScore();

    void setBirthday(Date date, StatusListener statusListener);

    void setFirstName(String firstName, StatusListener statusListener);

    void setEvnoTroLinked(boolean linked);

    void setGender(int gender, StatusListener statusListener);

    void setLastParkingSession(Date date);

    void setParkingEnabled(boolean enabled);

    void setProfilePicture(Bitmap bitmap, StatusListener statusListener);

    void setUserName(String userName, StatusListener statusListener);

    void syncStatistics(Context context, boolean forceSync);

    void updateLocale(String locale);
}
