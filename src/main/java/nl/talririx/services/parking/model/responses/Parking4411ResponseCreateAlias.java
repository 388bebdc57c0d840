package nl.talririx.services.parking.model.responses;

/** The parking API's answer to a card alias request: where and how to post the card to the alias gateway. */
public final class Parking4411ResponseCreateAlias {
    private Content content = new Content();

    public Content getContent() { return content; }

    public static final class Content {
        private String action;
        private String pspid;
        private String alias;
        private String accepturl;
        private String exceptionurl;
        private String shasign;

        public String getAction() { return action; }
        public String getPspid() { return pspid; }
        public String getAlias() { return alias; }
        public String getAccepturl() { return accepturl; }
        public String getExceptionurl() { return exceptionurl; }
        public String getShasign() { return shasign; }
    }
}
