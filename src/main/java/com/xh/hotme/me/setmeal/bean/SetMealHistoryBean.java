/*
 * Response envelope for package purchase history: code and msg with a data object holding a total
 * and a list of rows. Each row keeps one purchase as strings, covering the package, its price and
 * type, payment and renewal ids, creation and end times, phone number and device.
 */
package com.xh.hotme.me.setmeal.bean;

import java.io.Serializable;
import java.util.List;

public class SetMealHistoryBean implements Serializable {

    public Integer code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public Integer total;
        public List<RowsBean> rows;

        public static class RowsBean implements Serializable {

            public String createTime;
            public String packageName;
            public String packageDeclare;
            public String endTime;
            public String payId;
            public String renewId;
            public String packagePrice;
            public String packageType;
            public String payChanneltype;
            public String packageId;
            public String phoneNumber;
            public String deviceId;
        }
    }
}
