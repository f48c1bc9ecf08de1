/*
 * Holds energy, temperature, a charging flag and a StorageBean, and renders them either as display
 * text with converted sizes or as raw values.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DeviceUsageInfo implements Serializable {


    public int energy;
    public int temperature;
    public StorageBean storage;
    public int charging;

    /**
     * Needs storage to be non-null. Sizes are divided by 1024 per step. A used value above 1024 M
     * is shown in G, as a whole number above 10 G and with one decimal otherwise. Anything smaller
     * is shown in M with two decimals. For example, 5368709120 gives 5.0G and 524288000 gives
     * 500.00M.
     */
    public String toFormatString() {
        // The int cast drops any fraction, so a total of 15.9 G shows as 15G.
        String totalStr = String.format("%dG", (int) (storage.total / 1024 / 1024 / 1024));
        String usedStr;
        if (storage.used / 1024 / 1024 > 1024) {
            if (storage.used * 1.0 / 1024 / 1024 / 1024 > 10) {
                usedStr = String.format("%dG", (int) (storage.used * 1.0 / 1024 / 1024 / 1024));
            } else {
                usedStr = String.format("%.1fG", (storage.used * 1.0 / 1024 / 1024 / 1024));
            }
        } else {
            usedStr = String.format("%.2fM", (storage.used * 1.0 / 1024 / 1024));
        }
        String chadingStr = "";
        // Only a value of 1 adds the charging text; any other value adds nothing.
        if (charging == 1) {
            chadingStr = "充电中";
        }
        return "电量=" + energy + "%, " + chadingStr + "\n" +
                "温度=" + temperature + "°C\n" +
                "存储空间= {总共=" + totalStr + ", 已使用=" + usedStr +" }";
    }


    /**
     * Prints raw storage numbers with no unit conversion, and it also needs storage to be
     * non-null.
     */
    @Override
    public String toString() {
        return "energy=" + energy + "\ntemperature=" + temperature +
                "\nstorage= {total=" + storage.total +
                ", use=" + storage.used +
                ", free=" + storage.free + " }";
    }

}
