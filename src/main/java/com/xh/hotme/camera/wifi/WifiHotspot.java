/*
 * Holds one scanned network as plain strings, filled in through the setters and read back by the
 * lists and dialogs. Serializable, so it can be passed whole wherever serialized objects are
 * accepted.
 */
package com.xh.hotme.camera.wifi;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A Wi-Fi network the camera found in its scan. Frequency and RSSI are kept as decimal strings;
 * the level is the RSSI and the capabilities are the encryption text.
 */
@Keep
public class WifiHotspot implements Serializable {

    private String ssid;
    private String bssid;
    private String frequency;
    private String rssi;
    private String encryption;
    private boolean connected;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    /**
     * Returns the RSSI text exactly as set, such as "-55"; it is not converted to a number.
     */
    public String getLevel() {
        return rssi;
    }

    public String getCapabilities() {
        return encryption;
    }

    /**
     * This class has no setter for connected, so a new instance reports false.
     */
    public boolean isConnected() {
        return connected;
    }

    @Override
    public String toString() {
        // connected is left out of the text form.
        return "WifiHotspot{ssid=" + ssid + ", bssid=" + bssid + ", frequency=" + frequency
                + ", rssi=" + rssi + ", encryption=" + encryption + "}";
    }
}
