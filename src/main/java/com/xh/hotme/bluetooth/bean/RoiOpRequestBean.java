/*
 * Builds a "roi_op" request from an operation code, one of ROI_OP_LEFT through ROI_OP_FREE_SCALE
 * (0 to 8), and two double parameters.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class RoiOpRequestBean extends BaseBluetoothBean {
    public static final int ROI_OP_LEFT = 0;
    public static final int ROI_OP_RIGHT = 1;
    public static final int ROI_OP_UP = 2;
    public static final int ROI_OP_BOTTOM = 3;
    public static final int ROI_OP_SCALE_UP = 4;
    public static final int ROI_OP_SCALE_DOWN = 5;
    public static final int ROI_OP_RESET = 6;
    public static final int ROI_OP_FREE_MOVE = 7;
    public static final int ROI_OP_FREE_SCALE = 8;

    final int op;
    final double p1;
    final double p2;
    /**
     * op is stored without being checked against the constants; param0 goes to p1 and param1 to
     * p2, and all three are final.
     */
    public RoiOpRequestBean(int op, double param0, double param1) {
        this.c = "roi_op";
        this.op = op;
        p1 = param0;
        p2 = param1;
    }
}
