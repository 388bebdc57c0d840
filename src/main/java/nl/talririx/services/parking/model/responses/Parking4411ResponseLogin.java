package nl.talririx.services.parking.model.responses;

/** The parking API's answer to an OAuth token request. */
public final class Parking4411ResponseLogin {
    private Content content = new Content();

    public Content getContent() { return content; }

    public static final class Content {
        private String access_token;

        public String getAccess_token() { return access_token; }
    }
}
