/*
 * Backs the RecyclerView of the me page: each MeModuleBean's type selects one of three holder
 * kinds, and every created holder is kept so onDestroy can release them all together.
 */
package com.xh.hotme.me;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.me.holder.CommonViewHolder;
import com.xh.hotme.me.holder.MeLoginOutHolder;
import com.xh.hotme.me.holder.MeProfileHolder;
import com.xh.hotme.me.holder.MeSettingHolder;

import java.util.ArrayList;
import java.util.List;

public class MeHomeAdapter extends RecyclerView.Adapter<CommonViewHolder<MeModuleBean>> {
    public final Activity activity;
    public final List<MeModuleBean> items;
    /** Every holder this adapter created; onDestroy hands on to each. */
    public final List<CommonViewHolder<MeModuleBean>> holders = new ArrayList<>();

    public MeHomeAdapter(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
    }

    /**
     * Null or empty input is ignored and the old items stay; the adapter does not notify here, so
     * callers refresh the view themselves.
     */
    public void replaceItems(List<MeModuleBean> items) {
        if (items == null || items.isEmpty()) return;
        this.items.clear();
        this.items.addAll(items);
    }

    @NonNull
    @Override
    public CommonViewHolder<MeModuleBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonViewHolder<MeModuleBean> holder;
        // Type 1 gives the profile holder, 2 the setting holder, and any other value the logout
        // holder.
        switch (viewType){
            case 1: holder = MeProfileHolder.create(activity, parent); break;
            case 2: holder = MeSettingHolder.create(activity, parent); break;
            default: holder = MeLoginOutHolder.create(activity, parent);
        }
        // The list grows with each holder RecyclerView creates and is emptied only by onDestroy.
        holders.add(holder);
        return holder;
    }

    public void onDestroy() {
        for (CommonViewHolder<MeModuleBean> holder : holders) {
            holder.onDestroy();
        }
        holders.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder<MeModuleBean> holder, int position) {
        MeModuleBean item = items.get(position);
        holder.onBind(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }
}
