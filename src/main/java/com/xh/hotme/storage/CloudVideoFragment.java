/*
 * Shows the signed-in user's cloud-stored competitions as a paged list grouped under day headers,
 * and lets a row open its videos or start AI analysis. Pages come from loadCompetitions, which
 * shares pageNum, hasNextPage, loading and loadFailed with refresh, load-more and the event
 * handlers; each of these restarts from the top by setting pageNum to 0 and hasNextPage to true
 * before calling it. Replies are merged into the shared competitions list, which the adapter, the
 * header decoration and each view holder read by position. Competitions with no videos are
 * filtered out, and further pages are pulled until at least ten rows remain or the pages run out.
 */
package com.xh.hotme.storage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.base.BaseFragment;
import com.xh.hotme.base.BaseVH;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.SwitchType;
import com.xh.hotme.bean.AIEnableAnalyseBean;
import com.xh.hotme.bean.CompetitionListRequestBean;
import com.xh.hotme.bean.CompetitionListResultBean;
import com.xh.hotme.bean.CompetitionVideoRequestBean;
import com.xh.hotme.bean.HmCompetition;
import com.xh.hotme.bean.HmVideo;
import com.xh.hotme.bluetooth.event.DeviceUnbindEvent;
import com.xh.hotme.bluetooth.event.ICloudFileUpdateEvent;
import com.xh.hotme.bluetooth.event.LoginEvent;
import com.xh.hotme.databinding.FragmentGeneralVideoListBinding;
import com.xh.hotme.databinding.ItemCloudVideoBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DayHeaderUtil;
import com.xh.hotme.utils.GlideUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.ListUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.TitleItemDecoration;

import api.ApiUtil;

import callback.ApiCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Dismissible
public class CloudVideoFragment extends BaseFragment<FragmentGeneralVideoListBinding> {

    public static final String TAG = "CloudVideoFragment";
    public CloudVideoAdapter adapter;
    /**
     * Number of the last page requested; 0 means none yet, so the next load asks for page 1, and a
     * failed request rolls it back.
     */
    public int pageNum = 0;
    /**
     * Set while a page request is in flight so that refresh, load-more and the fill-up chain
     * cannot start a second request at the same time.
     */
    public boolean loading = false;
    /**
     * Set by a failed page request and cleared by a successful one; while set, the automatic
     * fill-up to ten rows stops.
     */
    public boolean loadFailed = false;
    /**
     * Backing list for the adapter, the header decoration and the view holders, all of which index
     * it by adapter position, so every change must be followed by a matching adapter notification.
     */
    public final List<HmCompetition> competitions = new ArrayList<>();
    public boolean hasNextPage = true;

    @Override
    public SwitchType getSwitchType() {
        return SwitchType.VIEW_PAGER;
    }

    @Override
    public void initData() {
        // Requests the first page, because pageNum starts at 0 and hasNextPage starts true.
        loadCompetitions();
    }

    @Override
    public void initView() {
        _viewBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        _viewBinding.rv.setAdapter(adapter = new CloudVideoAdapter());
        _viewBinding.rv.setEmptyView(_viewBinding.lltEmpty);
        _viewBinding.lltEmpty.setVisibility(View.VISIBLE);
        // Tapping the empty view restarts paging from page 1.
        _viewBinding.lltEmpty.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                pageNum = 0;
                hasNextPage = true;
                loadCompetitions();
                return false;
            }
        });
        _viewBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        _viewBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Day headers are computed from the same competitions list, so a header appears wherever
        // DayHeaderUtil sees a new day at that position.
        _viewBinding.rv.addItemDecoration(new TitleItemDecoration(requireContext(), new TitleItemDecoration.TitleCallback() {
            @Override
            public boolean shouldPushHeader(int position, int mCurrentPosition) {
                return DayHeaderUtil.isNewDayAt(competitions, mCurrentPosition);
            }

            @NonNull
            @Override
            public String getTitle(int position) {
                return DayHeaderUtil.getCompetitionHumanDay(competitions.get(position));
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceUnbind(DeviceUnbindEvent deviceUnbindEvent) {
        AppTrace.d(TAG, "onDeviceUnbind");
        // Items stay on screen until page 1 arrives, because the list is only cleared when the
        // first page is applied.
        pageNum = 0;
        hasNextPage = true;
        loadCompetitions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent loginEvent) {
        AppTrace.d(TAG, "onLogin");
        if (loginEvent != null) {
            // The list is cleared at once here, so the previous account's rows disappear before
            // the new pages load.
            competitions.clear();
            adapter.notifyDataSetChanged();
            pageNum = 0;
            hasNextPage = true;
            loadCompetitions();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCompetition(ICloudFileUpdateEvent event) {
        if (event == null || competitions.isEmpty()) {
            return;
        }
        int size = competitions.size();
        // Ids are compared case-insensitively and only the first match is updated.
        for (int i = 0; i < size; i++) {
            HmCompetition competition = competitions.get(i);
            if (competition.getCompetitionId().equalsIgnoreCase(event.id)) {
                if (event.allVideoNumber == 0) {
                    // The check runs before the removal: if the removed row carried a day header,
                    // the next row may now need one, so every row is rebound instead of only one
                    // being removed.
                    boolean isNewDay = DayHeaderUtil.isNewDayAt(competitions, i);
                    competitions.remove(i);
                    if (isNewDay) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRemoved(i);
                    }
                } else {
                    competition.setVideoHighlightCount(event.highlightNumber);
                    competition.setVideoTotalCount(event.allVideoNumber);
                    competition.setVideoReplayCount(event.playbackNumber);
                    adapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(LoginEvent loginEvent) {
        AppTrace.e(TAG, "onUpdate for login");
        if (loginEvent != null) {
            // Resets paging the same way as onLogin, but without clearing the rows first.
            pageNum = 0;
            hasNextPage = true;
            loadCompetitions();
        }
    }

    /**
     * load list
     */
    public final void loadCompetitions() {
        // Without a logged-in user the list is emptied and any refresh spinner is stopped, so the
        // screen shows the empty view.
        if (LoginManager.getUserLoginInfo() == null) {
            competitions.clear();
            adapter.notifyDataSetChanged();
            _viewBinding.refreshLayout.finishRefresh();
            return;
        }
        if (!hasNextPage) {
            _viewBinding.refreshLayout.finishRefresh();
            return;
        }
        // A call made while a request is in flight is dropped; the fill-up step after the reply
        // issues the next request if it is still needed.
        if (loading) {
            return;
        }
        pageNum++;
        // Captured so the reply can tell whether a reset moved pageNum in the meantime.
        final int requestPage = pageNum;
        loading = true;
        CompetitionListRequestBean request = new CompetitionListRequestBean();
        request.setPageNum(pageNum);
        request.setPageSize(20);
        ApiUtil.queryCompetitionViewList(request, new ApiCallback<CompetitionListResultBean>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                loading = false;
                loadFailed = true;
                // The page number is rolled back only if nothing reset it, so a retry asks for the
                // same page: with pageNum at 2, a failed request for page 3 returns it to 2, and
                // the next load-more asks for 3 again.
                if (pageNum == requestPage) {
                    pageNum--;
                }
                // Both spinners are stopped because the failed request may have been started by
                // either refresh or load-more.
                _viewBinding.refreshLayout.finishRefresh();
                _viewBinding.refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onSuccess(CompetitionListResultBean dataBean) {
                loading = false;
                loadFailed = false;
                MainHandler.runOnUiThread(() -> {
                    try {
                        // A reload from the top was asked for while this page was in flight, so
                        // this reply is dropped and the first page is requested.
                        if (pageNum != requestPage) {
                            loadCompetitions();
                            return;
                        }
                        if (pageNum == 1) {
                            // Page 1 replaces the list, while later pages are appended to it.
                            competitions.clear();
                        }
                        if (dataBean != null && dataBean.getList() != null && !dataBean.getList().isEmpty()) {
                            competitions.addAll(dataBean.getList());
                            // Rows whose total video count is 0 or less are dropped right after
                            // each page is merged, so the list can end up shorter than the page
                            // size.
                            removeEmptyCompetitions();
                        }
                        hasNextPage = dataBean.getHasNextPage();
                        adapter.notifyDataSetChanged();
                        // Page 1 comes from a refresh or reset, so only the refresh spinner is
                        // stopped; later pages stop the load-more spinner, marking the end once
                        // the server reports no next page.
                        if (pageNum == 1) {
                            _viewBinding.refreshLayout.finishRefresh();
                        } else {
                            if (hasNextPage) {
                                _viewBinding.refreshLayout.finishLoadMore(true);
                            } else {
                                _viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // Posted to the main queue so the fill-up check runs after this reply has
                        // finished; for example, if 20 rows arrive and 15 of them have no videos,
                        // only 5 remain, which is under 10, so the next page is requested.
                        new Handler(Looper.getMainLooper()).post(() -> loadMoreIfNeeded());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFinish() {
                loading = false;
            }

            // keeps loading pages while the filtered list is still short
            private void loadMoreIfNeeded() {
                if (loadFailed) {
                    return;
                }
                if (competitions.size() < 10 && hasNextPage) {
                    loadCompetitions();
                }
            }
        });
    }

    public final void removeEmptyCompetitions() {
        // Iterates from the end so that removing an item does not shift the indices still to be
        // visited.
        for (int i = competitions.size() - 1; i >= 0; i--) {
            HmCompetition competition = competitions.get(i);
            if (competition.getVideoTotalCount() <= 0) {
                competitions.remove(i);
            }
        }
    }

    public final void loadCompetitionVideos(HmCompetition competition, int position) {
        CompetitionVideoRequestBean requestBean = new CompetitionVideoRequestBean();
        requestBean.setCompetitionId(competition.getCompetitionId());
        ApiUtil.queryAllCompetitionVideos(requestBean, new ApiCallback<List<HmVideo>>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (isAdded()) {
                    ToastUtil.s(getString(R.string.info_get_video_fail));
                }
            }

            @Override
            public void onSuccess(List<HmVideo> videos) {
                // A non-empty result opens the detail screen, passing the videos and the
                // competition as JSON extras.
                if (videos != null && !videos.isEmpty()) {
                    Intent intent = new Intent(getActivity(), CloudVideoListDetailActivity.class);
                    intent.putExtra("videos", GsonUtil.toJson(videos));
                    intent.putExtra("competition", GsonUtil.toJson(competition));
                    requireActivity().startActivity(intent);
                } else {
                    // An empty result removes the competition on the server; type 1 uses the plain
                    // delete call and any other type uses the live delete call. The row is then
                    // removed locally on the UI thread at the position captured when the row was
                    // bound.
                    if (competition.getCompetitionType() == 1) {
                        ApiUtil.deleteCompetition(competition.getCompetitionId(), null);
                    } else {
                        ApiUtil.deleteCompetitionLive(competition.getCompetitionId(), null);
                    }
                    MainHandler.runOnUiThread(() -> {
                        competitions.remove(competition);
                        adapter.notifyItemRemoved(position);
                    });
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadCompetitions();
    }

    public final void onRefresh(RefreshLayout refreshLayout) {
        if (NetUtil.isConnectedAvailableNetwork()) {
            pageNum = 0;
            hasNextPage = true;
            loadCompetitions();
        } else {
            AppTrace.w(TAG, getString(R.string.info_switch_avalible_network));
            ToastUtil.s(getString(R.string.info_switch_avalible_network));
            _viewBinding.refreshLayout.finishRefresh();
        }
    }

    public class CloudVideoAdapter extends RecyclerView.Adapter<BaseVH<HmCompetition, ItemCloudVideoBinding>> {

        @NonNull
        @Override
        public BaseVH<HmCompetition, ItemCloudVideoBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CompetitionViewHolder(ItemCloudVideoBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseVH<HmCompetition, ItemCloudVideoBinding> holder, int position) {
            holder.bind(competitions.get(position), position);
        }

        @Override
        public int getItemCount() {
            // The count comes from ListUtil.safeSize on the competitions list.
            return ListUtil.safeSize(competitions);
        }
    }

    public class CompetitionViewHolder extends BaseVH<HmCompetition, ItemCloudVideoBinding> {

        public CompetitionViewHolder(ItemCloudVideoBinding binding) {
            super(binding);
        }

        @Override
        public void bind(HmCompetition competition, int position) {
            // The header is hidden first because view holders are recycled, and a row that had a
            // header may be rebound to one that needs none.
            binding.toptitle.getRoot().setVisibility(View.GONE);
            if (DayHeaderUtil.isNewDayAt(competitions, position)) {
                binding.toptitle.tvTopTitle.setText(DayHeaderUtil.getCompetitionHumanDay(competitions.get(position)));
                binding.toptitle.getRoot().setVisibility(View.VISIBLE);
                // The extra padding above the header is left out for the first row only.
                binding.toptitle.extraPadding.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }
            GlideUtil.loadRoundedCorner(HotmeApplication.getAppContext(), competition.getCompetitionImage(), binding.ivLogo, 10, R.mipmap.video_default_cover);
            binding.tvTitle.setText(competition.getCompetitionName());
            try {
                binding.tvVideoNum.setText("全部视频:" + competition.getVideoTotalCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                binding.tvGoodNum.setText("精彩视频:" + competition.getVideoHighlightCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                binding.tvGoalNum.setText("全场回放:" + competition.getVideoReplayCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.getRoot().setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    // The position is the one from bind time and is later passed to
                    // notifyItemRemoved if the competition turns out to have no videos.
                    loadCompetitionVideos(competition, position);
                    return true;
                }
            });
            binding.tvVideoNum.setBackgroundColor(Color.TRANSPARENT);
            binding.tvGoodNum.setBackgroundColor(Color.TRANSPARENT);
            binding.tvGoalNum.setBackgroundColor(Color.TRANSPARENT);
            binding.tvTitle.setBackgroundColor(Color.TRANSPARENT);
            updateAnalyseStatus(competition);
        }

        /**
         * Maps the analyse status to a label and button: null means not started, with an analyse
         * button; 0 means queued, 1 processing and 2 done, each with the button hidden and its
         * listener cleared; 3 means failed, with a retry button. Both buttons go through
         * checkAnalyseEnabled.
         */
        public final void updateAnalyseStatus(HmCompetition competition) {
            // Returns when the fragment is detached, because getString needs an attached fragment.
            if (!isAdded()) {
                return;
            }
            if (competition.getAnalyseStatus() == null) {
                binding.tvAnalyseStatus.setText(getString(R.string.ai_analyse_status_un_start));
                binding.tvAnalyse.setVisibility(View.VISIBLE);
                binding.tvAnalyse.setText(getString(R.string.ai_analyse));
                binding.tvAnalyse.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        checkAnalyseEnabled(competition);
                        return true;
                    }
                });
            } else if (competition.getAnalyseStatus() == 0) {
                binding.tvAnalyseStatus.setText(getString(R.string.ai_analyse_status_queue));
                binding.tvAnalyse.setVisibility(View.GONE);
                binding.tvAnalyse.setOnClickListener(null);
            } else if (competition.getAnalyseStatus() == 1) {
                binding.tvAnalyseStatus.setText(getString(R.string.ai_analyse_status_processing));
                binding.tvAnalyse.setVisibility(View.GONE);
                binding.tvAnalyse.setOnClickListener(null);
            } else if (competition.getAnalyseStatus() == 2) {
                binding.tvAnalyseStatus.setText(getString(R.string.ai_analyse_status_processe_ok));
                binding.tvAnalyse.setVisibility(View.GONE);
                binding.tvAnalyse.setOnClickListener(null);
            } else if (competition.getAnalyseStatus() == 3) {
                binding.tvAnalyseStatus.setText(getString(R.string.ai_analyse_status_processe_fail));
                binding.tvAnalyse.setVisibility(View.VISIBLE);
                binding.tvAnalyse.setText(getString(R.string.ai_analyse_again));
                binding.tvAnalyse.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        checkAnalyseEnabled(competition);
                        return true;
                    }
                });
            }
        }

        public final void checkAnalyseEnabled(HmCompetition competition) {
            // First asks the server whether analysis may start; AnalyseRequestCallback starts it
            // only if the answer is yes.
            ApiUtil.canEnableAnalyseTask(competition.getCompetitionId(), new AnalyseRequestCallback(this, competition));
        }

        /**
         * Keeps the holder and competition so that EnableAnalyseCallback can update the same row
         * once analysis has started.
         */
        public class AnalyseRequestCallback implements ApiCallback<AIEnableAnalyseBean> {

            final CompetitionViewHolder holder;
            final HmCompetition competition;

            public AnalyseRequestCallback(CompetitionViewHolder holder, HmCompetition competition) {
                this.holder = holder;
                this.competition = competition;
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(AIEnableAnalyseBean dataBean) {
                if (dataBean.data) {
                    // 去启动AI
                    ApiUtil.enableAnalyseTask(competition.getCompetitionId(), new EnableAnalyseCallback(this));
                } else {
                    // The server's message is shown when present; otherwise a built-in reason is
                    // shown, but only while the fragment is attached.
                    if (!TextUtils.isEmpty(dataBean.msg)) {
                        ToastUtil.s(dataBean.msg);
                    } else {
                        if (CloudVideoFragment.this.isAdded()) {
                            ToastUtil.s(CloudVideoFragment.this.getString(R.string.ai_analyse_status_processe_fail_reason));
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        }

        public class EnableAnalyseCallback implements ApiCallback<AIEnableAnalyseBean> {

            /**
             * The first-step callback, kept to reach the row's holder and competition.
             */
            private final AnalyseRequestCallback callback;

            public EnableAnalyseCallback(AnalyseRequestCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Shows the server's error message directly as a toast.
                ToastUtil.s(errorMessage);
            }

            @Override
            public void onSuccess(AIEnableAnalyseBean dataBean) {
                // The row switches to processing (1) at once. The list is then reloaded from the
                // first page to pick up the server state. The answer comes on the HTTP thread.
                if (dataBean.data) {
                    MainHandler.runOnUiThread(() -> {
                        callback.competition.setAnalyseStatus(1);
                        callback.holder.updateAnalyseStatus(callback.competition);
                        CloudVideoFragment.this.pageNum = 0;
                        CloudVideoFragment.this.hasNextPage = true;
                        CloudVideoFragment.this.loadCompetitions();
                    });
                }
            }

            @Override
            public void onFinish() {

            }
        }
    }
}
