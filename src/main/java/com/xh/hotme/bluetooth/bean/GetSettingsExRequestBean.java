/*
 * Builds a "get_settings_ex" request whose key list starts empty and grows by one entry with each
 * addKey call; duplicates and nulls are appended as given.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class GetSettingsExRequestBean extends BaseBluetoothBean {
    final List<String> keys;
    public GetSettingsExRequestBean() {
        super();
        this.c = "get_settings_ex";

        keys = new ArrayList<>();
    }

    public void addKey(String key){
        keys.add(key);
    }
}
