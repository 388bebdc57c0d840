/*
 * Gson maps the JSON keys content and status onto the two public fields. The constructor fills
 * both with empty objects, so the getters return non-null values unless the JSON or a setter
 * assigns null.
 */
package nl.talririx.models.data.response;

import com.google.gson.annotations.SerializedName;

public final class DefaultParkingResponse {
    
    @SerializedName(value = "content")
    public Content context;
    @SerializedName(value = "status")
    public Status status;
    
    public final Content getContext() {
        return context;
    }
    
    public final void setContext(Content context) {
        this.context = context;
    }
    
    public final Status getStatus() {
        return status;
    }
    
    public final void setStatus(Status status) {
        this.status = status;
    }
    
    public DefaultParkingResponse() {
        super();
        this.status = new Status();
        this.context = new Content();
    }
}
