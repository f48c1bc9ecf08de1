/*
 * Renders one collapsible card per month of usage records. Each card has a header with the month
 * title and an arrow, a one-line tally of uses per type, and a nested RecyclerView that lists that
 * month's records through RecordContentItemAdapter. Each RecordContentBean carries its own retract
 * flag. Tapping a header flips that flag and rebinds the whole list, which redraws the arrow and
 * shows or hides the nested list. The caller's list is kept by reference, so the flag change lands
 * on the caller's own beans.
 */
package com.xh.hotme.me.setmeal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.R;
import com.xh.hotme.databinding.AdapterSetmealRecordContentBinding;
import com.xh.hotme.me.setmeal.bean.RecordContentBean;
import com.xh.hotme.utils.ClickGuard;

import java.util.ArrayList;
import java.util.List;

public class RecordContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<RecordContentBean> contents = new ArrayList<>();

    public RecordContentAdapter() {
    }


    /**
     * Flips the collapsed state of the row at position. It then refreshes all rows rather than
     * just that one, so every visible card, including its nested adapter, is rebuilt.
     */
    public void toggleRetract(int position) {
        contents.get(position).retract = !contents.get(position).retract;
        notifyDataSetChanged();
    }

    public void setContents(List<RecordContentBean> contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VHRecord record = (VHRecord) holder;
        Context context = record.itemView.getContext();
        String times = context.getString(R.string.times);
        String use = context.getString(R.string.use);
        if (contents.get(position).retract) {
            // A retracted row shows this arrow and hides its nested list; the else branch shows
            // the other arrow and makes the list visible.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_arrow_bottom);
            // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are
            // set to its minimum size first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            record.binding.tvMonth.setCompoundDrawables(null, null, drawable, null);
            record.binding.rv.setVisibility(View.GONE);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_arrow_bottom2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            record.binding.tvMonth.setCompoundDrawables(null, null, drawable, null);
            record.binding.rv.setVisibility(View.VISIBLE);
        }
        record.binding.tvMonth.setText(contents.get(position).title + context.getString(R.string.month));
        int sleep = 0;
        int phy = 0;
        int exp = 0;
        int run = 0;
        // Counts the month's records by usedType 1 to 4 and ignores any other type. For example,
        // types 1, 1, 2 give sleep 2 and phy 1.
        for (int i = 0; i < contents.get(position).list.size(); i++) {
            if (contents.get(position).list.get(i).usedType == 1)
                sleep++;
            else if (contents.get(position).list.get(i).usedType == 2)
                phy++;
            else if (contents.get(position).list.get(i).usedType == 3)
                exp++;
            else if (contents.get(position).list.get(i).usedType == 4)
                run++;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (sleep != 0) {
            stringBuilder.append(use).append(context.getString(R.string.competition_record)).append(sleep).append(times);
        }
        // Only the first non-zero group gets the use prefix, and each later one is joined with a
        // comma. So types 1, 1, 2 read as use, the record label, 2, times, then a comma, the cloud
        // storage label, 1, times. A month with no counted records leaves the hint empty.
        if (phy != 0) {
            if (stringBuilder.length() == 0)
                stringBuilder.append(use);
            else
                stringBuilder.append(",");
            stringBuilder.append(context.getString(R.string.cloud_storage)).append(phy).append(times);
        }
        if (exp != 0) {
            if (stringBuilder.length() == 0)
                stringBuilder.append(use);
            else
                stringBuilder.append(",");
            stringBuilder.append(context.getString(R.string.competition_live)).append(exp).append(times);
        }
        if (run != 0) {
            if (stringBuilder.length() == 0)
                stringBuilder.append(use);
            else
                stringBuilder.append(",");
            stringBuilder.append(context.getString(R.string.big_data)).append(run).append(context.getString(R.string.times));
        }
        record.binding.tvHint.setText(stringBuilder.toString());
        record.binding.tvMonth.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                toggleRetract(position);
                return true;
            }
        });
        // A fresh layout manager and item adapter are built on every bind. This way a recycled
        // card never shows the records of the month it held before.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        record.binding.rv.setLayoutManager(manager);
        RecordContentItemAdapter adapter = new RecordContentItemAdapter();
        record.binding.rv.setAdapter(adapter);
        adapter.setItems(contents.get(position).list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_setmeal_record_content, parent, false);
        return new VHRecord(view);
    }

    public class VHRecord extends RecyclerView.ViewHolder {

        public final AdapterSetmealRecordContentBinding binding;

        public VHRecord(@NonNull View itemView) {
            super(itemView);
            binding = AdapterSetmealRecordContentBinding.bind(itemView);
        }
    }
}
