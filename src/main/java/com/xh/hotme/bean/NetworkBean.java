/*
 * Describes network state: the status of the wifi, wired and mobile links, the AP settings, a port
 * number and whether the outside network is reachable. The nested NetworkStatus and ApInfo types
 * each carry one part. toString combines whichever parts are present into multi-line text.
 */
package com.xh.hotme.bean;

import java.io.Serializable;

public class NetworkBean implements Serializable {

    /**
     * Public with no accessor, and toString leaves it out.
     */
    public long _t;

    public static class NetworkStatus implements Serializable {
        public int st;                     // 在线状态: 0 - 未在线, !0 - 已在线
        public int rssi_lv;                // 信号强度分档: RSSI_STRONG - 强, RSSI_MEDIUM - 中, RSSI_WEAK - 弱
        public String ip;                  // IP地址
        public String s;                   // WIFI: ssid
        public int has_card;               // 移动网络: 0 - sim卡未插入, 1 - sim卡已插入
        public int connected;              // 移动网络在线状态: 0 - 未在线, 1 - 已在线
        public String imei;                // 移动网络: IMEI
        public String iccid;               // 移动网络: ICCID
        public String apn;                 // 移动网络

        public static final int RSSI_STRONG = 0;
        public static final int RSSI_MEDIUM = 1;
        public static final int RSSI_WEAK   = 2;

        /**
         * Starts from WEAK, so only 0 and 1 change the label: 0 gives STRONG, 1 gives MEDIUM, and
         * 2 or any other value, say 7, stays WEAK.
         */
        public String rssi2str(){
            String str = "WEAK";
            switch (rssi_lv) {
                case RSSI_STRONG:
                    str = "STRONG";
                    break;
                case RSSI_MEDIUM:
                    str = "MEDIUM";
                    break;
                case RSSI_WEAK:
                    break;
            }
            return str;
        }
    }

    public static class ApInfo implements Serializable {
        public String ssid;                // SSID
        public String password;            // 密码
        public int st;                     // AP配置状态
    }

    /**
     * Package-private, so code in this package can read these fields directly as well as through
     * the accessors.
     */
    NetworkStatus wifi;                 // WIFI状态
    NetworkStatus eth;                  // 网线状态
    NetworkStatus sim;                  // 移动网络状态
    ApInfo ap;                          // AP热点状态
    int http;                           // 连接token的端口
    int reachable;                      // 外网可达

    public NetworkStatus getWifi() {
        return wifi;
    }

    public void setWifi(NetworkStatus wifi) {
        this.wifi = wifi;
    }

    public NetworkStatus getEth() {
        return eth;
    }

    public void setEth(NetworkStatus eth) {
        this.eth = eth;
    }

    public NetworkStatus getSim() {
        return sim;
    }

    public void setSim(NetworkStatus sim) {
        this.sim = sim;
    }

    public ApInfo getAp() {
        return ap;
    }

    public void setAp(ApInfo ap) {
        this.ap = ap;
    }

    public int getHttp() {
        return http;
    }

    public void setHttp(int http) {
        this.http = http;
    }

    /**
     * Any nonzero stored value reads as reachable, while the setter only ever stores 1 or 0.
     */
    public boolean isReachable() {
        return reachable != 0;
    }
    public void setReachable(boolean reachable) {
        this.reachable = reachable ? 1 : 0;
    }

    /**
     * Appends one newline-terminated line for each non-null part, always adds the http port, and
     * wraps the result in braces. Reachable and _t are left out, and only the sim line uses
     * rssi2str.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");

        if(wifi != null){
            builder.append("wifi: st=" + wifi.st + ", ip=" + wifi.ip + ", s=" + wifi.s + "\n");
        }

        if(eth != null){
            builder.append("eth: st=" + eth.st + ", ip=" + eth.ip + "\n");
        }

        if(sim != null){
            builder.append("sim: st=" + sim.st + ", has_card=" + sim.has_card + ", connected=" + sim.connected +
                    ", rssi=" + sim.rssi2str() + ", imei=" + sim.imei + ", iccid=" + sim.iccid + "\n");
        }

        if(ap != null){
            builder.append("ap: ssid=" + ap.ssid + ", password=" + ap.password + ", st=" + ap.st + "\n");
        }

        builder.append("http port= " + http + "\n");

        builder.append("}");

        return builder.toString();
    }
}
