/*
 * Holds one GDPR consent choice, an option code and whether the user accepted it, which Gson maps
 * to the JSON keys "Code" and "IsAccepted".
 */
package nl.talririx.models.data.gdpr;

import com.google.gson.annotations.SerializedName;

public class GDPROptions {
    @SerializedName("Code")
    public String code;

    /**
     * A primitive, so it reads false rather than null when no value is set.
     */
    @SerializedName("IsAccepted")
    public boolean isAccepted;

    public GDPROptions(String code, boolean isAccepted) {
        this.code = code;
        this.isAccepted = isAccepted;
    }

    public String getCode() {
        return code;
    }

    public boolean isAccepted() {
        return isAccepted;
    }

    public void setAccepted(boolean accepted) {
        isAccepted = accepted;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
