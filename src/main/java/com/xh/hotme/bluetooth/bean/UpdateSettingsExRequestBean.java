/*
 * Collects settings for "update_settings_ex" as two parallel lists, keys and values, where every
 * addSetting appends to both so index i pairs them; restart starts at 0 and is set separately.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class UpdateSettingsExRequestBean extends BaseBluetoothBean {
    final List<String> keys;
    final List<String> values;
    int restart = 0;

    public UpdateSettingsExRequestBean() {
        c = "update_settings_ex";
        keys = new ArrayList<>();
        values = new ArrayList<>();
    }

    /**
     * Numbers are stored as text: int 5 becomes "5", float 2 becomes "2.0"; a repeated key is
     * appended again rather than replaced.
     */
    public void addSetting(String key, int value) {
        keys.add(key);
        values.add(String.valueOf(value));
    }

    public void addSetting(String key, float value) {
        keys.add(key);
        values.add(String.valueOf(value));
    }

    public void addSetting(String key, String value) {
        keys.add(key);
        values.add(value);
    }

    public int getRestart() {
        return restart;
    }

    public boolean has(String key) {
        return keys.contains(key);
    }

    public void setRestart(int restart) {
        this.restart = restart;
    }
}
