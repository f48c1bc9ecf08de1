/*
 * Binds the activity's flat row list to a RecyclerView, drawing type 1 rows as day headers and
 * every other type as video cards. It holds the very ArrayList objects the activity fills and
 * edits, so each call reads the current rows, and the owner must send the notify calls after any
 * change. Video rows report taps through OnItemClickListener with the position captured at bind
 * time.
 */
package com.xh.hotme.record.video;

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
import com.xh.hotme.databinding.VideoListItemHeadBinding;
import com.xh.hotme.utils.DayHeaderUtil;
import com.xh.hotme.utils.GlideUtil;

import java.util.ArrayList;

import app.ble.BleManager;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * items and itemTypes are indexed together. getItemCount uses only items, so both lists must
     * stay the same length.
     */
    public final ArrayList<CameraVideoListBean.VideosBean> items;

    public final ArrayList<Integer> itemTypes;

    public OnItemClickListener listener;

    public VideoListAdapter(ArrayList<CameraVideoListBean.VideosBean> items, ArrayList<Integer> types) {
        this.items = items;
        this.itemTypes = types;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).bind(items.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 builds a header; any other value builds a video card.
        if (viewType == 1) {
            return new HeadViewHolder(VideoListItemHeadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new ContentViewHolder(VideoListItemContentBinding.inflate
                    (LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Shows the day title of the bean it shares with the next video row. The extra top padding is
     * hidden on row 0 only.
     */
    public static class HeadViewHolder extends BaseVH<CameraVideoListBean.VideosBean, VideoListItemHeadBinding> {

        public HeadViewHolder(VideoListItemHeadBinding binding) {
            super(binding);
        }

        @Override
        public void bind(CameraVideoListBean.VideosBean data, int position) {
            binding.extraPadding.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            binding.tvTopTitle.setText(DayHeaderUtil.getHumanDay(data));
        }
    }

    /**
     * Inner, not static, so bind can reach the adapter's listener.
     */
    public class ContentViewHolder extends BaseVH<CameraVideoListBean.VideosBean, VideoListItemContentBinding> {

        public ContentViewHolder(VideoListItemContentBinding binding) {
            super(binding);
        }

        private void onItemClicked(int position, View view) {
            if (listener != null) {
                listener.onItemClick(position);
            }
        }

        @Override
        public void bind(CameraVideoListBean.VideosBean data, int position) {
            // The embedded title is always hidden, because day titles come from separate header
            // rows.
            binding.toptitle.getRoot().setVisibility(View.GONE);
            binding.toptitle.tvTopTitle.setVisibility(View.GONE);
            // An empty path clears thumbnail, texts and the click listener for this bind.
            if (TextUtils.isEmpty(data.path)) {
                binding.ivLogo.setImageResource(R.mipmap.video_default_cover);
                binding.tvTitle.setText("");
                binding.tvVideoNum.setText("");
                binding.tvGoodNum.setText("");
                binding.tvGoalNum.setText("");
                binding.getRoot().setOnClickListener(null);
                return;
            }
            // The thumbnail URL is built by passing path + "/" + thumb to BleManager.getFileUrl.
            // It is drawn with corner radius 10, and the default cover is passed as the fallback
            // image.
            GlideUtil.loadRoundedCorner(HotmeApplication.getAppContext(), BleManager.getFileUrl(data.path + "/" + data.thumb), binding.ivLogo, 10, R.mipmap.video_default_cover);
            binding.tvTitle.setText(data.competition_name);

            int totalCount = data.getVideoTotalCount();
            // The highlight count adds highlights, both teams' goals and AI highlights, for
            // example 2 + 1 + 0 + 3 = 6. The replay count adds full videos and playbacks.
            int goodCount = data.highlights_number + data.home_goals + data.away_goals + data.ai_highlights_number;
            int goalVideoCount = data.full_video_number + data.playback_number;

            binding.tvVideoNum.setText("全部视频:" + totalCount);
            binding.tvGoodNum.setText("精彩视频:" + goodCount);
            binding.tvGoalNum.setText("全场回放:" + goalVideoCount);
            // The lambda keeps the position from this bind. After rows are removed, later rows
            // report stale positions until they are rebound, which is why the owner notifies the
            // shifted range.
            binding.getRoot().setOnClickListener((view) -> onItemClicked(position, view));

            // A transparent colour clears any background set on these views.
            binding.tvVideoNum.setBackgroundColor(Color.TRANSPARENT);
            binding.tvGoodNum.setBackgroundColor(Color.TRANSPARENT);
            binding.tvGoalNum.setBackgroundColor(Color.TRANSPARENT);
            binding.tvTitle.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
