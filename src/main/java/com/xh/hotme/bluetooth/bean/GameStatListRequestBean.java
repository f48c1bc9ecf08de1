/*
 * Wraps a list of stat type codes in a "get_stat_list" request; getTypes returns the same list
 * instance that was passed in, not a copy.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class GameStatListRequestBean  extends BaseBluetoothBean {
    final List<Integer> types;

    public GameStatListRequestBean(List<Integer> types) {
        this.c = "get_stat_list";
        this.types = types;
    }

    public List<Integer> getTypes() {
        return types;
    }
}
