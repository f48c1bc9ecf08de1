/*
 * Mutable holder of three strings, idle_v, daemon_v and rkipc_v, set field by field.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class SoftwareInfoEvent {

    public String idle_v;
    public String daemon_v;
    public String rkipc_v;
}
