/*
 * Lists the usage records of one month. Each row shows a colored label for its usedType, the
 * competition name and the creation time, and tapping a row opens UsageRecordDetailsActivity with
 * that record. RecordContentAdapter fills it through setItems, which keeps the given list by
 * reference and refreshes every row.
 */
package com.xh.hotme.me.setmeal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.R;
import com.xh.hotme.databinding.AdapterSetmealRecordContentItemBinding;
import com.xh.hotme.me.setmeal.bean.UsageRecordBean;
import com.xh.hotme.me.setmeal.records.UsageRecordDetailsActivity;
import com.xh.hotme.utils.ClickGuard;

import java.util.ArrayList;
import java.util.List;

public class RecordContentItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<UsageRecordBean.DataBean.RowsBean> items = new ArrayList<>();

    public RecordContentItemAdapter() {
    }

    public void setItems(List<UsageRecordBean.DataBean.RowsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VHRecord record = (VHRecord) holder;
        Context context = record.itemView.getContext();
        // Types 1 to 4 each pick a label string and a rounded background. Any other type sets
        // neither, so a recycled row keeps the label and color it last showed.
        if (items.get(position).usedType==1){
            record.binding.tvStatus.setText(context.getString(R.string.competition_record));
            record.binding.tvStatus.setBackgroundResource(R.drawable.bg_f16c2f_raduis5);
        }else if (items.get(position).usedType==2){
            record.binding.tvStatus.setText(context.getString(R.string.cloud_storage));
            record.binding.tvStatus.setBackgroundResource(R.drawable.bg_f1b72f_raduis5);
        }else if (items.get(position).usedType==3){
            record.binding.tvStatus.setText(context.getString(R.string.competition_live));
            record.binding.tvStatus.setBackgroundResource(R.drawable.bg_2a387c_raduis5);
        }else if (items.get(position).usedType==4){
            record.binding.tvStatus.setText(context.getString(R.string.big_data));
            record.binding.tvStatus.setBackgroundResource(R.drawable.bg_0472e8_raduis5);
        }
        record.binding.tvName.setText(items.get(position).competitionName);
        // replaceAll treats "T" as a pattern and replaces every letter T, so a value shaped like
        // yyyy-MM-ddTHH:mm:ss gets a space between date and time. createTime must not be null
        // here.
        record.binding.tvTime.setText(items.get(position).createTime.replaceAll("T", " "));

        // The listener captures the position and the item view's context at bind time. It reads
        // the record from the current list only when the row is tapped.
        record.itemView.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                Intent intent = new Intent(context, UsageRecordDetailsActivity.class);
                // The record travels under the key bean. This overload of putExtra requires
                // RowsBean to be Serializable or Parcelable.
                intent.putExtra("bean", items.get(position));
                context.startActivity(intent);
                return true;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_setmeal_record_content_item, parent, false);
        return new VHRecord(view);
    }

    public class VHRecord extends RecyclerView.ViewHolder {

        public final AdapterSetmealRecordContentItemBinding binding;

        public VHRecord(@NonNull View itemView) {
            super(itemView);
            binding = AdapterSetmealRecordContentItemBinding.bind(itemView);
        }
    }
}
