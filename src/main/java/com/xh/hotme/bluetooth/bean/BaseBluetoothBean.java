package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

/**
 * Each request subclass sets c to its fixed command string.
 */
@Keep
public class BaseBluetoothBean  {
    public String c;
}
