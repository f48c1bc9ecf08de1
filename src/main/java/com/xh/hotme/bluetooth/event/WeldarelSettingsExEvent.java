/*
 * Builds key-value string settings with add, which overwrites a repeated key, and queries them
 * with has and get.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class WeldarelSettingsExEvent {

    public Map<String, String> settings = new HashMap<>();

    public void add(String key, String value){
        settings.put(key, value);
    }

    public String get(String key){
        // An absent key yields an empty string, but a key stored with a null value still returns
        // null.
        if(settings.containsKey(key))
            return  settings.get(key);
        else return "";
    }

    public boolean has(String key){
        return settings.containsKey(key);
    }
}
