/*
 * Binds SettingItem rows, each showing a title, a summary and an arrow icon, to a RecyclerView for
 * the camera about screen. setItems copies the given items into the adapter's own list, and the
 * caller must then notify the adapter; every row uses the same layout and view type.
 */
package com.xh.hotme.record.setting;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.R;
import com.xh.hotme.me.holder.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CameraAboutAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    public final Activity activity;
    public List<SettingItem> items;

    public CameraAboutAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder baseViewHolder, int position) {
        baseViewHolder.onBind(items.get(position), position);
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View values = inflater.inflate(R.layout.camera_about_item_content, viewGroup, false);
        // Every row, at any position, uses the camera_about_item_content layout and this holder.
        return new CameraAboutModule(activity, values);
    }

    public void setItems(List<SettingItem> items) {
        if (this.items == null)
            this.items = new ArrayList<>();
        // The list is copied, not kept, so the caller may clear and reuse its own list afterwards
        // without changing what is shown.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes when it moves.
        return position;
    }


    public class CameraAboutModule extends CommonViewHolder<SettingItem> {
        public CameraAboutModule(Context context, View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(SettingItem settingItem, int position) {
            TextView tvName = itemView.findViewById(R.id.tvName);
            TextView tvContent = itemView.findViewById(R.id.tv_content);
            ImageView icon = itemView.findViewById(R.id.ic_arraw);
            tvName.setText(settingItem.title);
            // An empty summary sets blank text on purpose, so a recycled row never keeps the
            // previous row's summary.
            if (!TextUtils.isEmpty(settingItem.summary)) {
                tvContent.setText(settingItem.summary);
            } else {
                tvContent.setText("");
            }
            // The arrow is shown only on rows that have a click listener and is removed from the
            // layout on the others.
            if(settingItem.clickListener!=null){
                icon.setVisibility(View.VISIBLE);
            }else {
                icon.setVisibility(View.GONE);
            }
            itemView.getRootView().setOnClickListener(settingItem.clickListener);
        }
    }
}
