/*
 * Shows camera video groups as list cards and reports which row was tapped. When a row starts a
 * new day, a day header sits above the card; the first header gets no extra top padding. Each card
 * shows a rounded thumbnail, the competition name and three video counts, and tapping it passes
 * the row position to the optional listener.
 */
package com.xh.hotme.storage;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseVH;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.databinding.VideoListItemContentBinding;
import com.xh.hotme.utils.DayHeaderUtil;
import com.xh.hotme.utils.GlideUtil;

import java.util.ArrayList;

import app.ble.BleManager;

/**
 * The list is kept as passed, not copied, so the caller must notify this adapter after changing
 * it.
 */
public class CameraVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<CameraVideoListBean.VideosBean> videos;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnItemClickListener listener;

    public CameraVideoListAdapter(ArrayList<CameraVideoListBean.VideosBean> videos) {
        this.videos = videos;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, which is why onBindViewHolder can always cast the holder to
        // VideoViewHolder.
        return 0;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        ((VideoViewHolder) holder).bind(videos.get(position), position);
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        return new VideoViewHolder(VideoListItemContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class VideoViewHolder extends BaseVH<CameraVideoListBean.VideosBean, VideoListItemContentBinding> {
        public VideoViewHolder(VideoListItemContentBinding binding) {
            super(binding);
        }

        private void dispatchClick(int position, View view) {
            if (listener != null) listener.onItemClick(position);
        }

        @Override
        public void bind(CameraVideoListBean.VideosBean data, int position) {

            // The header is hidden first so a recycled row does not keep a header from the
            // position it showed before.
            binding.toptitle.getRoot().setVisibility(View.GONE);
            if (DayHeaderUtil.isNewDayAt(videos, position)) {
                binding.toptitle.tvTopTitle.setText(DayHeaderUtil.getHumanDay(videos.get(position)));
                binding.toptitle.getRoot().setVisibility(View.VISIBLE);
                // Extra padding appears only on headers below the first row, to separate one day
                // group from the one above it.
                binding.toptitle.extraPadding.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
            }
            // An empty path skips everything below, so such rows show the default cover, no
            // texts and open nothing; a recycled row drops what it showed before.
            Context context = HotmeApplication.getAppContext();
            if (TextUtils.isEmpty(data.path)) {
                GlideUtil.loadRoundedCorner(context, null, binding.ivLogo, 10, R.mipmap.video_default_cover);
                binding.tvTitle.setText(null);
                binding.tvVideoNum.setText(null);
                binding.tvGoodNum.setText(null);
                binding.tvGoalNum.setText(null);
                binding.getRoot().setOnClickListener(null);
                return;
            }

            // The thumbnail URL joins the folder path and thumbnail name with a slash before
            // BleManager turns it into a file URL.
            String url = BleManager.getFileUrl(data.path + "/" + data.thumb);
            GlideUtil.loadRoundedCorner(context, url, binding.ivLogo, 10, R.mipmap.video_default_cover);

            binding.tvTitle.setText(data.competition_name);
            int videoSum = data.getVideoTotalCount();
            // Highlight count adds clips, both teams' goals and AI clips, e.g. 2 + 1 + 1 + 3 = 7;
            // the replay count adds full videos and playbacks.
            int goodNum = data.highlights_number + data.home_goals + data.away_goals + data.ai_highlights_number;
            int goalNum = data.full_video_number + data.playback_number;
            binding.tvVideoNum.setText("全部视频:" + videoSum);
            binding.tvGoodNum.setText("精彩视频:" + goodNum);
            binding.tvGoalNum.setText("全场回放:" + goalNum);

            // The position is captured at bind time, so the listener gets the index the row had
            // when it was last bound.
            binding.getRoot().setOnClickListener(v -> dispatchClick(position, v));

            binding.tvVideoNum.setBackgroundColor(Color.TRANSPARENT);
            binding.tvGoodNum.setBackgroundColor(Color.TRANSPARENT);
            binding.tvGoalNum.setBackgroundColor(Color.TRANSPARENT);
            binding.tvTitle.setBackgroundColor(Color.TRANSPARENT);

        }


    }
}
