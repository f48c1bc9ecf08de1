/*
 * Response envelope for the package list: code and msg with a list of packages, each keeping every
 * value as a string, including counts, price and type, which SetMealListAdapter compares,
 * concatenates or parses as text.
 */
package com.xh.hotme.me.setmeal.bean;

import java.io.Serializable;
import java.util.List;

public class PackageListBean implements Serializable {

    public Integer code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String packageName;
        public String personCount;
        public String videoCount;
        public String bigDataCount;
        public String packageId;
        public String packageDeclare;
        public String packagePrice;
        public String packageType;
        public String liveCount;
        public String storeCount;
    }
}
