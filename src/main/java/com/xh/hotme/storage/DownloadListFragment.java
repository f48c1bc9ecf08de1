/*
 * Shows the download tasks held by the shared TransferTaskManager in a RecyclerView, with one
 * swipe-to-delete button per row. initView builds the adapter over the manager's visible download
 * list, attaches the swipe helper and registers this fragment as a task observer. initData then
 * hides the empty layout if any download tasks exist and asks for a full refresh through onFinish,
 * so it relies on initView having created the adapter. The onProgress and onFinish callbacks post
 * their adapter updates through rv.post, so they run on the UI thread whichever thread calls them,
 * and onDestroyView unregisters the observer.
 */
package com.xh.hotme.storage;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseFragment;
import com.xh.hotme.base.SwitchType;
import com.xh.hotme.databinding.FragmentGeneralVideoListBinding;
import com.xh.hotme.storage.filetransfer.TaskItemAdapter;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.SwipeHelper;

import java.util.List;

import app.download.TaskListener;
import app.download.TransferTaskManager;

public class DownloadListFragment extends BaseFragment<FragmentGeneralVideoListBinding>  implements TaskListener {
    /**
     * Set in initView; refreshAll and refreshItem both rely on it being set.
     */
    public TaskItemAdapter adapter;
    public SwipeHelper swipeHelper;

    @Override
    public SwitchType getSwitchType() {
        return SwitchType.VIEW_PAGER;
    }

    @Override
    public void initData() {
        // Logs the visible download list as JSON for tracing.
        AppTrace.d("DownloadListFragment", "downloadList：" + GsonUtil.toJson(TransferTaskManager.getSharedManager().getDownloadVisibleList()));
        // The full download task list, not the visible list the adapter shows, decides whether the
        // empty layout is hidden.
        if (!TransferTaskManager.getSharedManager().getDownloadTaskList().isEmpty()) {
            _viewBinding.lltEmpty.setVisibility(View.GONE);
        }
        // Reuses onFinish's posted full refresh so the list reflects the manager's current tasks
        // once data is loaded.
        onFinish();
    }

    @Override
    public void initView() {
        _viewBinding.noDataView.setText(R.string.no_transfer_data);
        _viewBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        _viewBinding.rv.setEmptyView(_viewBinding.lltEmpty);
        adapter = new TaskItemAdapter(getActivity(), TransferTaskManager.getSharedManager().getDownloadVisibleList());
        // A tap on a row closes whichever swipe menu is open.
        adapter.setItemClickListener(position -> closeSwipeMenu(position));
        _viewBinding.rv.setAdapter(adapter);
        // Each row gets one red delete button; pressing it removes the download at that adapter
        // position from the manager and then resets the helper's swipe state.
        swipeHelper = new SwipeHelper(getContext(), _viewBinding.rv, 0) {
            @Override
            public void addSwipeButtons(RecyclerView.ViewHolder viewHolder, List<SwipeHelper.SwipeButton> buffer) {
                buffer.add(new SwipeHelper.SwipeButton(getString(R.string.delete), 0, Color.parseColor("#FF3C30"), position -> {
                    deleteItem(position);
                }));
            }

            private void deleteItem(int position) {
                TransferTaskManager.getSharedManager().deleteDownloadItem(position);
                swipeHelper.resetSwipe();
            }
        };

        //添加观察者
        TransferTaskManager.getSharedManager().addObserver(this);
    }

    private void closeSwipeMenu(int position) {
        if (swipeHelper.hasOpenMenu()) {
            swipeHelper.closeOpenMenu();
        }
    }

    public final void refreshAll() {
        adapter.notifyDataSetChanged();
    }

    public final void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onProgress(int position) {
        // View.post moves the single-row refresh onto the UI thread, whichever thread delivers the
        // progress callback.
        _viewBinding.rv.post(() -> {
            refreshItem(position);
        });
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void onFinish() {
        //更新下载列表
        _viewBinding.rv.post(this::refreshAll);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops the manager from calling back into this fragment after its
        // views, including rv, are torn down.
        TransferTaskManager.getSharedManager().removeObserver(this);
    }
}
