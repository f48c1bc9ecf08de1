/*
 * Adapter for the nested settings list that reads directly from the list it was given. Changes to
 * that list appear only after the owner calls a notify method, and each row is a SettingHolder
 * created with the activity.
 */
package com.xh.hotme.me.holder;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import model.SettingMenuItem;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<SettingHolder> {

    public final Activity activity;
    public final List<SettingMenuItem> items;

    public SettingAdapter(Activity activity, List<SettingMenuItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        holder.onBind(items.get(position),position);
    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SettingHolder.create(activity, parent);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
