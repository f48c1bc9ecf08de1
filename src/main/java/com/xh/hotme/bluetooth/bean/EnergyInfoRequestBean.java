/*
 * Request whose JSON body is only {"c":"energy_info"}.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class EnergyInfoRequestBean extends BaseBluetoothBean{
    public EnergyInfoRequestBean() {
        c = "energy_info";
    }
}
