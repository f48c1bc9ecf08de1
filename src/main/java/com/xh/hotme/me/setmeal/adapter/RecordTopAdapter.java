/*
 * Shows a row of selectable titles and reports a tapped position to a ModelSwitchListener. Each
 * title's selected look follows the isSelect flag of its RecordTopBean. The adapter never changes
 * isSelect itself, so something outside it has to update the flags and refresh the adapter before
 * the selection can move.
 */
package com.xh.hotme.me.setmeal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.R;
import com.xh.hotme.databinding.AdapterSetmealRecordBinding;
import com.xh.hotme.me.setmeal.bean.RecordTopBean;
import com.xh.hotme.utils.ClickGuard;

import listener.ModelSwitchListener;

import java.util.ArrayList;
import java.util.List;

public class RecordTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * There is no setter for this list. Callers assign it directly and must call a notify method
     * themselves, since nothing here does.
     */
    public List<RecordTopBean> items = new ArrayList<>();
    public ModelSwitchListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VHRecord record = (VHRecord) holder;
        record.binding.tv.setText(items.get(position).title);
        record.binding.tv.setSelected(items.get(position).isSelect);
        record.binding.tv.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (null!=listener){
                    // Passes the position bound to this row. With a null listener the tap does
                    // nothing.
                    listener.onResult(position);
                }
                return false;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_setmeal_record, parent, false);
        return new VHRecord(view);
    }


    public class VHRecord extends RecyclerView.ViewHolder {

        public final AdapterSetmealRecordBinding binding;

        public VHRecord(@NonNull View itemView) {
            super(itemView);
            binding = AdapterSetmealRecordBinding.bind(itemView);
        }
    }
}
