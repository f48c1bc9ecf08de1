/*
 * Settings block of the me list: a nested RecyclerView of menu entries rebuilt on every bind. The
 * holder and its SettingAdapter share the same settingItems list object. buildSettingItems
 * therefore refills that list in place, and onBind follows with notifyDataSetChanged; assigning a
 * new list object would leave the adapter showing the old one.
 */
package com.xh.hotme.me.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.R;
import com.xh.hotme.me.MeModuleBean;

import model.SettingMenuItem;

import java.util.ArrayList;
import java.util.List;

public class MeSettingHolder extends CommonViewHolder<MeModuleBean> {

    public final Activity activity;
    public final RecyclerView recyclerView;
    public final View splitSpace;
    public final SettingAdapter adapter;

    public List<SettingMenuItem> settingItems = new ArrayList<>();

    public MeSettingHolder(@NonNull Activity activity, @NonNull View itemView) {
        super(itemView);
        this.activity = activity;

        recyclerView = itemView.findViewById(R.id.recyclerView);
        splitSpace = itemView.findViewById(R.id.split_space);

        adapter = new SettingAdapter(activity, settingItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Nested scrolling is off so the inner list moves with the outer me list instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public static MeSettingHolder create(Activity activity, ViewGroup parent){
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.me_layout_setting, parent, false);
        return new MeSettingHolder(activity, view);
    }

    /**
     * Each numeric id here selects the click action in SettingHolder; for example, 6 opens batch
     * transfer and 2 opens settings. The order of the adds is the order shown on screen.
     */
    private void buildSettingItems() {
        if (settingItems == null) {
            settingItems = new ArrayList<>();
        } else {
            settingItems.clear();
        }

        settingItems.add(new SettingMenuItem(6, R.mipmap.me_kuaichuan, activity.getString(R.string.ly_me_kuaichuan)));
        settingItems.add(new SettingMenuItem(13, R.mipmap.me_photo, activity.getString(R.string.ly_me_photo_set)));
        settingItems.add(new SettingMenuItem(15, R.mipmap.me_live, activity.getString(R.string.ly_me_live)));
        settingItems.add(new SettingMenuItem(17,R.mipmap.me_clip_video,activity.getString(R.string.ly_me_manual_dotting_clip)));
        settingItems.add(new SettingMenuItem(16,R.mipmap.me_clip_ai,activity.getString(R.string.ly_me_ai_video_clip)));
        settingItems.add(new SettingMenuItem(18, R.mipmap.me_setting_contact, activity.getString(R.string.me_setting_contact)));
        settingItems.add(new SettingMenuItem(2,R.mipmap.me_set,activity.getString(R.string.ly_me_setting)));
    }

    @Override
    public void onBind(MeModuleBean data,int pos) {

        itemView.getContext();

        // The spacer above the block is hidden when this block is the first item of the outer
        // list.
        splitSpace.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);

        buildSettingItems();
        adapter.notifyDataSetChanged();
    }
}
