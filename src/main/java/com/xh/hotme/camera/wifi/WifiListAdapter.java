/*
 * Binds WifiHotspot items into dialog_wifilist_item rows and forwards row taps to a WifiCallback.
 * Each bind sets the SSID text, with blue marking a connected hotspot, chooses a lock or open icon
 * from the capabilities string, and sets a signal level from 0 to 4.
 */
package com.xh.hotme.camera.wifi;

import app.listener.WifiCallback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xh.hotme.R;
import com.xh.hotme.utils.ClickGuard;

import java.util.List;

public class WifiListAdapter extends BaseQuickAdapter<WifiHotspot, BaseViewHolder> {

    public WifiCallback listener;

    public WifiListAdapter(Context context, List aData) {
        super(R.layout.dialog_wifilist_item, aData);
    }

    public void setListener(WifiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WifiHotspot hotspot) {
        TextView tvName = holder.findView(R.id.ssid);
        ImageView ivWifi = holder.findView(R.id.wifi_level);
        tvName.setText(hotspot.getSsid());
        // The first bind of a view stores its original text colors in a tag, so a recycled row
        // that showed a connected hotspot in blue gets those colors back.
        if (tvName.getTag(R.id.ssid) == null) {
            tvName.setTag(R.id.ssid, tvName.getTextColors());
        }
        if (hotspot.isConnected()) {
            tvName.setTextColor(Color.BLUE);
        } else {
            tvName.setTextColor((ColorStateList) tvName.getTag(R.id.ssid));
        }
        // getLevel is parsed as an int, so a non-numeric level throws NumberFormatException.
        // calculateSignalLevel maps RSSI into five buckets: for example -50 gives 4 and -100 gives
        // 0.
        int level = Integer.parseInt(hotspot.getLevel());
        int signalLevel = WifiManager.calculateSignalLevel(level, 5);
        String capabilities = hotspot.getCapabilities();
        // Unknown or secured capabilities show the lock icon
        if (capabilities == null || capabilities.contains("WEP") || capabilities.contains("PSK") || capabilities.contains("EAP")) {
            ivWifi.setImageResource(R.drawable.wifi_signal_lock);
        } else {
            ivWifi.setImageResource(R.drawable.wifi_signal_open);
        }

        // The level selects the matching entry of the drawable's level list.
        ivWifi.setImageLevel(signalLevel);
        // Captured at bind time, so the callback gets the index from the row's last bind.
        int position = holder.getPosition();
        holder.itemView.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (listener != null) {
                    listener.onWifiResult(hotspot, position);
                }
                return true;
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever items move.
        return position;
    }
}
