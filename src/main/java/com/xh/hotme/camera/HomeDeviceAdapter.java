/*
 * Binds each bound camera's row: its name, the online text and colour, the connect button's
 * wording, and the connect, disconnect and remove taps. What counts as online depends on
 * Constants.ACCESS_MODEL: in BLE mode it is any status other than 0, in remote mode it is
 * onlineStatus 1. Status 2 always means connected. Each tap records connectState, which the host
 * reads through getConnectState, and forwards the action to the single BindCallback listener.
 */
package com.xh.hotme.camera;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xh.hotme.R;
import com.xh.hotme.bean.BindDeviceBean;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.databinding.HomeFragmentDeviceListItemBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;

import java.util.List;

import app.listener.BindCallback;

/**
 * 首页已绑定设备列表适配器
 * Row actions go to the listener as (device, position, code): code 1 opens a connected device,
 * 0 connects, 3 disconnects, 2 removes. In BLE mode (ACCESS_MODEL 0) they arrive through
 * onDeviceBound with the row's Bluetooth device; in remote mode the open/connect tap arrives
 * through onBindResult with the bound device, since there is no Bluetooth link to make.
 * Opening or connecting also runs the jump callback, so the host goes on to the camera once it is
 * ready.
 */
public class HomeDeviceAdapter extends BaseQuickAdapter<BindDeviceBean, BaseViewHolder> {
    /**
     * Run on every open/connect tap before the listener is told; may be null.
     */
    public final Runnable jumpListener;
    public BindCallback listener;
    /** 1 = record list, 2 = live list; picks the connected button's wording. */
    public int deviceType = 0;
    /** 1 after an open/connect tap, 0 after a disconnect or remove tap. */
    public int connectState = 0;

    public HomeDeviceAdapter(Context context, List<BindDeviceBean> data, Runnable jumpListener) {
        super(R.layout.home_fragment_device_list_item, data);
        this.jumpListener = jumpListener;
    }

    public void setDeviceListener(BindCallback listener) {
        this.listener = listener;
    }

    /**
     * Both setters assign the same single listener, so whichever is called last wins.
     */
    public void setBleScanRequestListener(BindCallback listener) {
        this.listener = listener;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getConnectState() {
        return connectState;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BindDeviceBean bean) {
        HomeFragmentDeviceListItemBinding binding = HomeFragmentDeviceListItemBinding.bind(holder.itemView);
        // The position at bind time; the click listeners capture it, so a row that moves without
        // being rebound reports its old position.
        int position = holder.getLayoutPosition();
        boolean local = Constants.ACCESS_MODEL == 0;
        boolean connected = bean.getStatus() == 2;
        // Example: in BLE mode a status of 1 reads online but not connected; in remote mode status
        // plays no part in the online text and only onlineStatus 1 counts.
        boolean online = local ? bean.getStatus() != 0 : bean.getOnlineStatus() == 1;

        binding.tvDeviceName.setText(app.ble.BleManager.formatDeviceName(bean.getDeviceName()));
        if (online) {
            binding.tvDeviceStatus.setText(getContext().getString(local ? R.string.device_online_local : R.string.device_online_remote));
            binding.tvDeviceStatus.setTextColor(getContext().getResources().getColor(R.color.text_green));
        } else {
            binding.tvDeviceStatus.setText(getContext().getString(local ? R.string.device_offline_local : R.string.device_offline_remote));
            binding.tvDeviceStatus.setTextColor(getContext().getResources().getColor(R.color.text_gray));
        }
        // The live list marks a camera that is streaming live.
        if (deviceType == 2 && bean.getLiveStatus() == 1) {
            // Replaces the online or offline text just set, whatever the online state.
            binding.tvDeviceStatus.setText(getContext().getString(R.string.live_ing));
        }

        if (connected) {
            // deviceType picks the connected wording: 2 gives the live text, 1 the record text,
            // and anything else the plain text.
            int text = deviceType == 2 ? R.string.bluetooth_device_list_connected_live
                    : deviceType == 1 ? R.string.bluetooth_device_list_connected_record
                    : R.string.bluetooth_device_list_connected;
            binding.btnDeviceConnect.setText(getContext().getString(text));
        } else {
            binding.btnDeviceConnect.setText(getContext().getString(R.string.bluetooth_device_list_connect));
        }
        binding.btnDeviceConnect.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // connectState is set before the callbacks run, so a host that reads
                // getConnectState from jumpListener or from the listener already sees 1.
                connectState = 1;
                if (jumpListener != null) {
                    jumpListener.run();
                }
                if (listener != null) {
                    if (local) {
                        // Code 1 when the row was connected at bind time (open), 0 otherwise
                        // (connect); connected is captured at bind and not read again at the tap.
                        listener.onDeviceBound(toDevice(bean), position, connected ? 1 : 0);
                    } else {
                        listener.onBindResult(bean, position, connected ? 1 : 0);
                    }
                }
                return true;
            }
        });

        // Disconnect only applies to a Bluetooth link.
        if (local && connected) {
            binding.tvDisconnect.setVisibility(View.VISIBLE);
            binding.tvDisconnect.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    connectState = 0;
                    if (listener != null) {
                        listener.onDeviceBound(toDevice(bean), position, 3);
                    }
                    return true;
                }
            });
        } else {
            // Rows are recycled, so hiding the view is not enough: the listener is cleared too, or
            // a row that once showed a connected camera could still send a disconnect.
            binding.tvDisconnect.setVisibility(View.GONE);
            binding.tvDisconnect.setOnClickListener(null);
        }

        binding.ivDeviceRemove.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                connectState = 0;
                if (listener != null) {
                    // Remove is reported through onDeviceBound in both modes, with a Device from
                    // toDevice when the row has no scanned one.
                    listener.onDeviceBound(toDevice(bean), position, 2);
                }
                return true;
            }
        });
    }

    /** The scanned Bluetooth device of the row, or one built from the bound record. */
    private static Device toDevice(BindDeviceBean bean) {
        // A row without a scan result gets a Device built from the stored Bluetooth UUID and name,
        // with 0 as the second argument.
        if (bean.blueDevice != null) {
            return bean.blueDevice;
        }
        return new Device(bean.getBluetoothUuid(), 0, bean.getDeviceName());
    }
}
