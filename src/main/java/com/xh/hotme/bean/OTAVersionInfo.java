/*
 * Public fields, three of them also behind getters. updateTitle has no getter and must be read
 * directly.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * The latest camera firmware the backend offers. versionCode is compared with the camera's
 * ota_version_code to decide whether an upgrade is due.
 */
@Keep
public class OTAVersionInfo implements Serializable {

    /**
     * Display text only; versionCode, not this string, is the value compared.
     */
    public String version;

    public int versionCode;

    public String descr;

    public String updateTitle;

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDescr() {
        return descr;
    }
}
