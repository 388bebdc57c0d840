package nl.talririx.services.parking.model.responses;

/** The body of a refused parking API request. */
public final class Parking4411ResponseError {
    private Content content;

    public Content getContent() { return content; }

    public static final class Content {
        private String message;

        public String getMessage() { return message; }
    }
}
