/*
 * Binds each Device in the list to a row that shows its name, an online or offline label and a
 * connect button, on top of BaseQuickAdapter. What the button does depends on the device's status.
 * At status 2 a click reports onDeviceAdded and a disconnect control appears, handled by
 * DisconnectClickListener. At any other status a click reports onDeviceSignal with the row
 * position. Callbacks go through the public listener field, which may be null, and the disconnect
 * dialog chain reads the public context and listener from this adapter.
 */
package com.xh.hotme.bluetooth;

import app.listener.DeviceListCallback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xh.hotme.R;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;

import java.util.List;

import app.ble.BleManager;

/**
 蓝牙设备列表适配器
 */


public class BluetoothDeviceAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {
    public final Context context;

    public DeviceListCallback listener;

    public void setListener(DeviceListCallback listener) {
        this.listener = listener;
    }


    public BluetoothDeviceAdapter(Context context, List<Device> datas) {
        super(R.layout.bluetooth_device_list_item, datas);
        this.context = context;
    }



    @Override
    public void convert(@NonNull BaseViewHolder holder, Device device ) {
        String deviceName = null;
        if (!TextUtils.isEmpty(device.getName())) {
            // The label is built as name plus display address and then passed through
            // BleManager.translate, e.g. name Cam at AA:BB:CC:DD:EE:FF gives Cam(EE:FF) before
            // translation.
            deviceName = BleManager.translate((device.getName()+"("+ device.getDisplayAddress()+")"));
        } else {
            // Unnamed devices fall back to a fixed label plus the address tail, e.g. weldarel(EE:FF).
            String prefix = "weldarel";
            deviceName = prefix + "(" + device.getDisplayAddress() + ")";
        }
        TextView tv_device_name = holder.findView(R.id.tv_device_name);
        tv_device_name.setText(deviceName);

        // The position is read once per bind, so the connect click reports the row index as of the
        // last bind.
        int position=holder.getPosition();

        TextView btnDisconnect = holder.getView(R.id.tv_disconnect);
        TextView tv_status = holder.getView(R.id.tv_device_status);

        // Status 0 reads as offline, and 1 and 2 both read as online; ACCESS_MODEL 0 picks the
        // local wording and any other value picks the remote one.
        if (device.getStatus() == 0) {
            if (Constants.ACCESS_MODEL == 0){
                tv_status.setText(getContext().getString(R.string.device_offline_local));
            }else{
                tv_status.setText(getContext().getString(R.string.device_offline_remote));
            }
            tv_status.setTextColor(getContext().getResources().getColor(R.color.text_gray));

        } else {
            if (Constants.ACCESS_MODEL == 0){
                tv_status.setText(getContext().getString(R.string.device_online_local));
            }else{
                tv_status.setText(getContext().getString(R.string.device_online_remote));
            }
            tv_status.setTextColor(getContext().getResources().getColor(R.color.text_green));

        }


        Button btn_connect = holder.findView(R.id.btn_device_connect);
        // Only status 2 counts as connected; status 0 and 1 both get the connect action.
        if (device.getStatus() == 2) {
            btn_connect.setText(getContext().getString(R.string.bluetooth_device_list_connected));
            btn_connect.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    if (listener!=null){
                        //需要加设备监听
                        listener.onDeviceAdded(device);
                    }
                    return true;
                }
            });
            btnDisconnect.setVisibility(View.VISIBLE);
            btnDisconnect.setOnClickListener(new DisconnectClickListener(this, device));
        } else {
            btn_connect.setText(getContext().getString(R.string.bluetooth_device_list_connect));
            btn_connect.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    //连接蓝牙
                    if (listener!=null){
                        listener.onDeviceSignal(device,position);
                    }
                    return true;
                }
            });

            // Rows are recycled, so a row last bound to a connected device must be hidden and have
            // its listener cleared, or it would keep offering a disconnect for that old device.
            btnDisconnect.setVisibility(View.GONE);
            btnDisconnect.setOnClickListener(null);
        }
    }

    /**
     * Ids follow the row index rather than the device, so a device's id changes whenever rows
     * shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
