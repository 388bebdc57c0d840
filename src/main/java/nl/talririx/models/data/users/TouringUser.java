/*
 * Holds a user's form data (names, email, membership, vehicles, GDPR options, a password pair and
 * phone numbers) as public fields that Gson maps to and from the JSON keys in the SerializedName
 * annotations. The getters and setters only read and write those same fields. Phone numbers have
 * no getter or setter and are filled through addPhoneNumber instead.
 */
package nl.talririx.models.data.users;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import nl.talririx.models.data.gdpr.GDPROptions;
import nl.talririx.models.data.phonenumber.PhoneNumber;

public class TouringUser {

    /**
     * Defaults to 1. Gson builds this class through its implicit no-arg constructor, so a payload
     * without "languageID" keeps the 1.
     */
    @SerializedName("languageID") public int languageId = 1;

    @SerializedName("FirstName") public String         firstName;
    @SerializedName("LastName") public String          lastName;
    @SerializedName("Email") public String             email;
    @SerializedName("MemberShipId") public String      memberShipId;
    @SerializedName("Vehicles") public String[]        vehicles;
    /**
     * isMember and isNotMember are separate flags. Nothing here keeps them opposite, so both can
     * be true or both false.
     */
    @SerializedName("IsMember") public boolean         isMember;
    @SerializedName("IsNotMember") public boolean      isNotMember;
    @SerializedName("IsBusiness") public boolean       isBusiness;
    @SerializedName("GDPROptions") public GDPROptions[] gdprOptions;
    @SerializedName("Password") public String          password;
    @SerializedName("ConfirmPassword") public String   confirmPassword;
    /**
     * The JSON key is "Deaf_Mute", but the field and its accessors use the name isDeaf.
     */
    @SerializedName("Deaf_Mute") public boolean        isDeaf;
    /**
     * Stays null until addPhoneNumber is called or a payload containing "Phones" is deserialized.
     */
    @SerializedName("Phones") public List<PhoneNumber> phoneNumbers;

    /**
     * Creates the list on first use, so callers need not set it up. Each call appends a new
     * PhoneNumber, and duplicates are not filtered.
     */
    public void addPhoneNumber(String number) {
        if (phoneNumbers == null) {
            phoneNumbers = new ArrayList<>();
        }
        phoneNumbers.add(new PhoneNumber(number));
    }

    /* Getter **************************************************************************************************************************** */

    public String getConfirmPassword() {
        return this.confirmPassword;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    /**
     * Returns the stored array itself, so changes to its elements show up in this object.
     */
    public GDPROptions[] getGDPROptions() {
        return this.gdprOptions;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getMemberShipId() {
        return this.memberShipId;
    }

    public String getPassword() {
        return this.password;
    }

    public boolean isBusiness() {
        return this.isBusiness;
    }

    public boolean isDeaf() {
        return this.isDeaf;
    }

    public boolean isMember() {
        return this.isMember;
    }

    public boolean isNotMember() {
        return this.isNotMember;
    }

    /* Setter **************************************************************************************************************************** */

    public void setBusiness(boolean business) {
        this.isBusiness = business;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setDeaf(boolean deaf) {
        this.isDeaf = deaf;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Stores the given array reference as it is.
     */
    public void setGDPROptions(GDPROptions[] GDPROptions) {
        this.gdprOptions = GDPROptions;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMember(boolean member) {
        this.isMember = member;
    }

    public void setMemberShipId(String memberShipId) {
        this.memberShipId = memberShipId;
    }

    public void setNotMember(boolean notMember) {
        this.isNotMember = notMember;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
