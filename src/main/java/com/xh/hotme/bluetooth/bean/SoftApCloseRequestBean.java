/*
 * Parameterless request that only sets c to "softap_close" and carries nothing else.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class SoftApCloseRequestBean extends BaseBluetoothBean {
        public SoftApCloseRequestBean() {
            super();
            this.c = "softap_close";
        }
}
