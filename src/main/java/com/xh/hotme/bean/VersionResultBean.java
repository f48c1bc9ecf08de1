/*
 * Holds version-check data as strings, exposing the force-update flag as an int and the
 * description as content.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class VersionResultBean implements Serializable {

    String versionCode;
    String versionName;
    String forceUpdateFlag;
    String descr;
    String pkgUrl;

    public String getContent() {
        return descr;
    }

    /**
     * Parses the stored string, so "1" gives 1. Null, or text that is not a decimal int such as
     * "yes", makes parseInt throw; the stack trace is then printed and 0 is returned.
     */
    public int getForceUpdateFlag() {
        int flag = 0;
        try {
            flag = Integer.parseInt(forceUpdateFlag);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return flag;
    }

    public String getPkgUrl() {
        return pkgUrl;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setContent(String content) {
        this.descr = content;
    }

    /**
     * Stores the int as its decimal string, which getForceUpdateFlag parses back unchanged.
     */
    public void setForceUpdateFlag(int forceUpdateFlag) {
        this.forceUpdateFlag = String.valueOf(forceUpdateFlag);
    }

    public void setPkgUrl(String pkgUrl) {
        this.pkgUrl = pkgUrl;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

}
