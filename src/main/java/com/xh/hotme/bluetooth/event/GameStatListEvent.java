/*
 * Bundles an int status, a list of GameStatusListBean entries and a BaseBluetoothBean stored as
 * requestBean. The constructor keeps the caller's list reference in goalList without copying, so
 * later changes to that list show through this object.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.bluetooth.bean.BaseBluetoothBean;

import java.util.List;

@Keep
public class GameStatListEvent {

    public final BaseBluetoothBean requestBean;
    public final List<GameStatusListBean> goalList;
    public final int status;

    public GameStatListEvent(int status, List<GameStatusListBean> gameStatusListBeans, BaseBluetoothBean requestBean) {
        this.status = status;
        this.goalList = gameStatusListBeans;
        this.requestBean = requestBean;
    }
}
