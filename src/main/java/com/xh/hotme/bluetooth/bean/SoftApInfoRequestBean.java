/*
 * Parameterless request that sets c to "softap_status", not a name matching the class, and carries
 * nothing else.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class SoftApInfoRequestBean extends BaseBluetoothBean {
        public SoftApInfoRequestBean() {
            super();
            this.c = "softap_status";
        }
}
