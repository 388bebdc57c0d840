package nl.talririx.models.data.config;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Map;

/**
 * The app's remote config, as the config API returns it (read by ConfigDownloadCallback, which
 * stores each part in preferences).
 */
public final class Config {
    /** Ad placement ids by key, per country. */
    public Map<String, String> dfpTagsNl;
    public Map<String, String> dfpTagsBe;
    /** The extra FCD collectors, stored as JSON for FcdCollectorManager. */
    public JsonArray fcd;
    public FcdRegular fcdRegular = new FcdRegular();
    public boolean automaticRatingsDisabled;
    public ArrayList<Ext> ext = new ArrayList<>();
    public Cits cits = new Cits();
    public Socrates socrates = new Socrates();
    public Boolean fmOnePreOrder;
    public VTraffic vTraffic;
    public Parking parking = new Parking();
    public ArrayList<Translation> translation = new ArrayList<>();

    public Map<String, String> getDfpTagsNl() {
        return dfpTagsNl;
    }

    public Map<String, String> getDfpTagsBe() {
        return dfpTagsBe;
    }

    public JsonArray getFcd() {
        return fcd;
    }

    public FcdRegular getFcdRegular() {
        return fcdRegular;
    }

    public boolean getAutomaticRatingsDisabled() {
        return automaticRatingsDisabled;
    }

    public ArrayList<Ext> getExt() {
        return ext;
    }

    public Cits getCits() {
        return cits;
    }

    public Socrates getSocrates() {
        return socrates;
    }

    public Boolean getFmOnePreOrder() {
        return fmOnePreOrder;
    }

    public VTraffic getVTraffic() {
        return vTraffic;
    }

    public Parking getParking() {
        return parking;
    }

    public ArrayList<Translation> getTranslation() {
        return translation;
    }

    /** The regular GPS collection: measure and send intervals. */
    public static final class FcdRegular {
        public int measure;
        public int send;

        public int getMeasure() {
            return measure;
        }

        public int getSend() {
            return send;
        }
    }

    /** Which C-ITS services are on. */
    public static final class Cits {
        public boolean sdk;
        public boolean matrixSigns;
        public boolean vri;

        public boolean getSdk() {
            return sdk;
        }

        public boolean getMatrixSigns() {
            return matrixSigns;
        }

        public boolean getVri() {
            return vri;
        }
    }

    /** The traffic-management project: avoidance routes, parking guidance and their rewards. */
    public static final class Socrates {
        public boolean avoidance;
        public boolean parkingGuidance;
        public String rerouteRewards;

        public boolean getAvoidance() {
            return avoidance;
        }

        public boolean getParkingGuidance() {
            return parkingGuidance;
        }

        public String getRerouteRewards() {
            return rerouteRewards;
        }
    }

    /** Parking: on or off, and the cost of one transaction. */
    public static final class Parking {
        public boolean enabled;
        public int transactionCost;

        public boolean getEnabled() {
            return enabled;
        }

        public int getTransactionCost() {
            return transactionCost;
        }
    }
}
