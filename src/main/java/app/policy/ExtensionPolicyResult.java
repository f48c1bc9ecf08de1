package app.policy;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obs.services.model.HeaderResponse;

/**
 * Each section starts as an empty bean, so toString does not dereference null when that key is
 * absent from the JSON.
 */
public class ExtensionPolicyResult extends HeaderResponse {
    @JsonProperty("fetch")
    public FetchBean fetch = new FetchBean();
    @JsonProperty("transcode")
    public TranscodeBean transcode = new TranscodeBean();
    @JsonProperty("compress")
    public CompressBean compress = new CompressBean();


    @Override
    public String toString() {
        return "ExtensionPolicyResult [fetch status=" + fetch.getStatus() + ", fetch agency=" + fetch.getAgency() + ", " +
                "transcode status=" + transcode.getStatus() + ", transcode agency=" + transcode.getAgency()
                + ", compress status=" + compress.getStatus() + ", compress agency=" + compress.getAgency() + "]";
    }
}
