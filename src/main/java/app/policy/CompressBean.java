package app.policy;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Both fields stay null when the JSON omits "status" or "agency", and toString then prints null.
 */
public class CompressBean {
    @JsonProperty("status")
    public String status;
    @JsonProperty("agency")
    public String agency;

    public String getAgency() {
        return agency;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "CompressBean [status=" + status + ", agency=" + agency + "]";
    }
}
