/*
 * Shows each bound device as a one-line row holding its name, and a tap on a name sends that
 * device's name to the registered ModelSwitchListener. setDevices replaces the whole list and
 * refreshes every row. The adapter keeps the caller's list by reference rather than copying it.
 * The listener may be set or left null at any time, because the click path checks it first.
 */
package com.xh.hotme.me.setmeal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.R;
import com.xh.hotme.bean.BindDeviceBean;
import com.xh.hotme.databinding.AdapterPopDevicesBinding;

import listener.ModelSwitchListener;

import java.util.ArrayList;
import java.util.List;

public class PopDevicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setDevices is called. Passing null to
     * setDevices would make getItemCount throw when the list is next measured.
     */
    public List<BindDeviceBean> devices=new ArrayList<>();
    public ModelSwitchListener listener;

    public PopDevicesAdapter() {
    }

    public void setListener(ModelSwitchListener listener) {
        this.listener = listener;
    }

    public void setDevices(List<BindDeviceBean> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VHRecord record= (VHRecord) holder;
        record.itemView.getContext();
        record.binding.tvName.setText(devices.get(position).getDeviceName());
        // The position is captured when the row is bound. onItemClick uses it to read the name
        // from the current list at that index.
        record.binding.tvName.setOnClickListener(v -> onItemClick(position,v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pop_devices, parent, false);
        return new VHRecord(view);
    }

    public class VHRecord extends RecyclerView.ViewHolder {

        public final AdapterPopDevicesBinding binding;

        public VHRecord(@NonNull View itemView) {
            super(itemView);
            binding = AdapterPopDevicesBinding.bind(itemView);
        }
    }

    private void onItemClick(int position, View view) {
        if (null!=listener){
            listener.onResult(1,devices.get(position).getDeviceName());
        }
    }
}
