/*
 * Serializable response wrapper: an Integer code and a message, plus a data object with its own
 * string code, an expiry time string, an expired flag and five Integer counts.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CheckSetMealBean implements Serializable {

    public Integer code;
    public String msg;
    public DataDTO data;

    /**
     * The count fields are boxed Integers, so any left unset stay null rather than 0.
     */
    public static class DataDTO implements Serializable {

        public String code;
        public String expireTime;
        public boolean expired;
        public Integer liveCount;
        public Integer videoCount;
        public Integer storeCount;
        public Integer bigDataCount;
        public Integer videoTotalCount;
    }
}
