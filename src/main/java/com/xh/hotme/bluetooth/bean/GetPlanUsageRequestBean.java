/*
 * Builds a "get_plan_usage" request with one int flag; the no-argument constructor leaves it at
 * FLAG_CLEAR_ALL (0).
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class GetPlanUsageRequestBean extends BaseBluetoothBean {
    public static  final int FLAG_CLEAR_ALL = 0x0;
    public static  final int FLAG_RECORD_ONLY = 0x1;
    public static  final int FLAG_RTMP_ONLY = 0x2;

    public int flag = FLAG_CLEAR_ALL;

    public GetPlanUsageRequestBean() {
        super();
        this.c = "get_plan_usage";
    }

    /**
     * Any int is accepted here, and the flag is not checked against the three constants.
     */
    public GetPlanUsageRequestBean(int flag) {
        super();
        this.c = "get_plan_usage";
        this.flag = flag;
    }
}
