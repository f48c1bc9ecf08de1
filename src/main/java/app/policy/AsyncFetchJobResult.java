package app.policy;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obs.services.model.HeaderResponse;

public class AsyncFetchJobResult extends HeaderResponse {
	@JsonProperty("id")
	public String id;

	/**
	 * The key is capitalized "Wait". A missing value leaves the default 0.
	 */
	@JsonProperty("Wait")
	public int wait;

	@Override
	public String toString() {
		return "CreateAsynchFetchJobsResult [id=" + id + ", Wait=" + wait + "]";
	}
}
