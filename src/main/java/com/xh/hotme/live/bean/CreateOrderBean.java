/*
 * Serializable response for creating an order: a code and a message, plus a data object grouping
 * an order record, a payment record, the chosen package and a tnValue string. All nested types are
 * plain Serializable field holders.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CreateOrderBean implements Serializable {

    public Integer code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public HmOrderBean hmOrder;
        public PkgPayBean pkgPay;
        public HmPackageBean hmPackage;
        public String tnValue;

        /**
         * Order record. The amount amt is kept as a String.
         */
        public static class HmOrderBean implements Serializable {

            public String orderNo;
            public String orderName;
            public String amt;
            public String orderTime;
            public String orderDetail;
        }

        /**
         * Payment record linking a package, a phone number and a device. payAmount and payStatus
         * are Strings.
         */
        public static class PkgPayBean implements Serializable {

            public String payId;
            public String packageId;
            public String payOrdertype;
            public String phoneNumber;
            public String deviceId;
            public String payAmount;
            public String payStatus;
            public String payChanneltype;
            public String nowpayOrderNo;
            public String createTime;
        }

        /**
         * Package description. packagePrice is the one numeric field, a boxed Double that may be
         * null, while the counts are Strings.
         */
        public static class HmPackageBean implements Serializable {

            public String packageId;
            public String packageName;
            public String personCount;
            public String storeCount;
            public String videoCount;
            public String liveCount;
            public Double packagePrice;
            public String packageDeclare;
            public String packageType;
        }
    }
}
