/*
 * Serializable response with an Integer code and a list of entries. Each entry ties a device and
 * phone to a package type, with use, remaining and total counts, an expiry time and an expired
 * flag.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class UserSetMealBean implements Serializable {

    public Integer code;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String createUserId;
        public String updateUserId;
        public String deviceId;
        public String devicePhone;
        public Integer packageType;
        public Integer useCount;
        public String expireTime;
        public Integer countType; // 套餐包类型
        public Integer remainCount;
        public boolean expired; // true:过期  false:未过期
        public String createTime;
        public String updateTime;
        /**
         * The only field given a non-default starting value: it is -1 when constructed with new,
         * whereas the boxed counts start as null.
         */
        public int totalCount = -1;
    }
}
