/*
 * Static access to the object storage settings held by ApiUtil. Both getters return the same
 * ApiUtil.getObsConfig value, which is null before it is fetched.
 */
package obs;

import com.xh.hotme.bean.GetObsInfoResultBean;

import api.ApiUtil;

/**
 * The cloud object storage settings the backend hands out (ApiUtil.getObsInfo fetches and keeps
 * them): null until fetched.
 */
public class ObsConfigStore {

    private ObsConfigStore() {
    }

    public static GetObsInfoResultBean getConfig() {
        return ApiUtil.getObsConfig();
    }

    public static GetObsInfoResultBean getObsInfo() {
        return ApiUtil.getObsConfig();
    }
}
