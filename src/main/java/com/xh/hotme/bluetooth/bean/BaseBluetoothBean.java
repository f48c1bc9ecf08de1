package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

import com.google.gson.Gson;

/**
 * Each request subclass sets c to its fixed command string.
 */
@Keep
public class BaseBluetoothBean  {
    public String c;

    /** The request as the JSON text sent to the camera (its toString); not itself serialized. */
    public final transient Object jsonCmd = new Object() {
        @Override
        public String toString() {
            return new Gson().toJson(BaseBluetoothBean.this);
        }
    };
}
