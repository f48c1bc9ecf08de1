/*
 * Key-value pair with private fields and plain getters and setters. The value is kept as text, so
 * any number or flag in it must be parsed from the string.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One device setting from the backend's setting list: a key and its value as text.
 */
@Keep
public class DeviceSettingResultBean implements Serializable {

    private String configKey;

    private String configValue;

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
