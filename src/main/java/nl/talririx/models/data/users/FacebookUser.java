package nl.talririx.models.data.users;

/**
 * The Facebook user as the Graph "me" request returns it.
 */
public class FacebookUser {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
