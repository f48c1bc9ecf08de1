/*
 * Binds match stat entries to rows showing the stat name, its time formatted by TimeUtil and the
 * team it belongs to, and highlights the entry the caller marked as selected. Team labels come
 * from the names set through setHomeTeamName and setAwayTeamName, with fixed home and away labels
 * when those are empty. Row taps go to the OnStatClickListener with the row position and item.
 * setSelectedItem and the name setters only store values, so rows change only after the caller
 * refreshes the adapter.
 */
package com.xh.hotme.record.score;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseQuickViewBindingAdapter;
import com.xh.hotme.base.BaseViewBindingHolder;
import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.databinding.VideoDotListItemDotBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.TimeUtil;

import java.util.List;

public class VideoStatListAdapter extends BaseQuickViewBindingAdapter<GameStatusListBean, BaseViewBindingHolder<VideoDotListItemDotBinding>> {

    public String awayTeamName;

    public String homeTeamName;

    public GameStatusListBean selectedItem;

    public OnStatClickListener listener;

    public VideoStatListAdapter(Context context, List<GameStatusListBean> datalist) {
        super(R.layout.video_dot_list_item_dot, datalist);
    }

    @Override
    public void convert(@NonNull BaseViewBindingHolder<VideoDotListItemDotBinding> helper, GameStatusListBean item) {
        // Captured at bind time, so the position passed to the listener is the row's layout
        // position when it was last bound.
        int position = helper.getLayoutPosition();
        VideoDotListItemDotBinding itemDotBinding = helper.binding;
        itemDotBinding.tvStatName.setText(item.getName());
        itemDotBinding.tvStatTime.setText(TimeUtil.intToTimeMin2(item.getTime()));

        // Any host value other than 1, including 0, is treated as the away team.
        if(item.getHost() == 1) {// 1：主队
            if(!TextUtils.isEmpty(homeTeamName)){
                itemDotBinding.tvTeamName.setText(homeTeamName);
            }else{
                itemDotBinding.tvTeamName.setText("主队");
            }
        } else {
            if(!TextUtils.isEmpty(awayTeamName)){
                itemDotBinding.tvTeamName.setText(awayTeamName);
            }else{
                itemDotBinding.tvTeamName.setText("客队");
            }
        }

        itemDotBinding.getRoot().setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if(listener != null){
                    listener.onStatClick(position, item);
                }
                return true;
            }
        });

        // Selection is matched by time, not by object, so every row whose time equals the selected
        // item's time is highlighted; for example, two stats at the same second both show white
        // text and the pause icon.
        if(selectedItem != null && selectedItem.getTime() == item.getTime()){
            itemDotBinding.getRoot().setSelected(true);
            itemDotBinding.tvStatName.setTextColor(getContext().getColor(R.color.white));
            itemDotBinding.tvStatTime.setTextColor(getContext().getColor(R.color.white));
            itemDotBinding.tvTeamName.setTextColor(getContext().getColor(R.color.white));

            itemDotBinding.ivPlay.setImageResource(R.mipmap.iv_video_dot_pause);
        }else{
            // Each branch sets the selected state, all three text colors and the icon, so a
            // recycled row never keeps the previous item's highlight.
            itemDotBinding.getRoot().setSelected(false);
            itemDotBinding.tvStatName.setTextColor(getContext().getColor(R.color.text_black_3D));
            itemDotBinding.tvStatTime.setTextColor(getContext().getColor(R.color.text_black_3D));
            itemDotBinding.tvTeamName.setTextColor(getContext().getColor(R.color.text_black_3D));

            itemDotBinding.ivPlay.setImageResource(R.mipmap.iv_video_dot_play);
        }
    }

    @Override
    public BaseViewBindingHolder createViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return new BaseViewBindingHolder<>(VideoDotListItemDotBinding.inflate(inflater, parent, false));
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setOnStatClickListener(OnStatClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(GameStatusListBean item) {
        selectedItem = item;
    }

    public interface OnStatClickListener {
        void onStatClick(int position, GameStatusListBean bean);
    }

    /**
     * Ids equal positions, so they identify slots rather than items and shift when items are
     * inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
