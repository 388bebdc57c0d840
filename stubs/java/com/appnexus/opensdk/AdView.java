// Stand-in for the AppNexus ad SDK (com.appnexus.opensdk), which no registry here serves: only the
// members the app calls. It serves no ads; a banner stays empty.
package com.appnexus.opensdk;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AdView extends FrameLayout {

    public enum GENDER {
        UNKNOWN,
        MALE,
        FEMALE
    }

    private String placementID;
    private String age;
    private GENDER gender = GENDER.UNKNOWN;
    private boolean opensNativeBrowser;
    private boolean shouldReloadOnResume;

    public AdView(Context context) {
        super(context);
    }

    public void setPlacementID(String placementID) {
        this.placementID = placementID;
    }

    public String getPlacementID() {
        return placementID;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public void setGender(GENDER gender) {
        this.gender = gender;
    }

    public GENDER getGender() {
        return gender;
    }

    public void setOpensNativeBrowser(boolean opensNativeBrowser) {
        this.opensNativeBrowser = opensNativeBrowser;
    }

    public void setShouldReloadOnResume(boolean shouldReloadOnResume) {
        this.shouldReloadOnResume = shouldReloadOnResume;
    }

    /** No ad server is reached: nothing loads, and false says so. */
    public boolean loadAd() {
        return false;
    }
}
