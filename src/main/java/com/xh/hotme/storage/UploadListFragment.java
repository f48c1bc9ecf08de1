/*
 * Mirrors the download list for upload tasks. It shows a RecyclerView over the shared manager's
 * visible upload list, adds one swipe delete button per row, and has observer callbacks that post
 * single-row or full refreshes onto the UI thread. initView must run before initData, because
 * initData's call to onFinish posts a refresh on the adapter that initView creates. The fragment
 * registers with the manager in initView and unregisters in onDestroyView.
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
import com.xh.hotme.utils.SwipeHelper;

import java.util.List;

import app.download.TaskListener;
import app.download.TransferTaskManager;

public class UploadListFragment extends BaseFragment<FragmentGeneralVideoListBinding> implements TaskListener {
    public TaskItemAdapter adapter;
    public SwipeHelper swipeHelper;

    @Override
    public SwitchType getSwitchType() {
        return SwitchType.VIEW_PAGER;
    }

    @Override
    public void initData() {
        // Emptiness is checked on the full upload task list, while the adapter shows the visible
        // list.
        if (!TransferTaskManager.getSharedManager().getUploadTaskList().isEmpty()) {
            _viewBinding.lltEmpty.setVisibility(View.GONE);
        }
        // Posts a full refresh so the rows match the manager's current uploads.
        onFinish();
    }

    @Override
    public void initView() {
        _viewBinding.noDataView.setText(R.string.no_transfer_data);
        _viewBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        _viewBinding.rv.setEmptyView(_viewBinding.lltEmpty);
        adapter = new TaskItemAdapter(getActivity(), TransferTaskManager.getSharedManager().getUploadVisibleList());
        adapter.setItemClickListener(position -> closeSwipeMenu(position));
        _viewBinding.rv.setAdapter(adapter);
        // Built with the activity as context; each row gets one red delete button that removes the
        // upload at that adapter position.
        swipeHelper = new SwipeHelper(getActivity(), _viewBinding.rv, 0) {
            @Override
            public void addSwipeButtons(RecyclerView.ViewHolder viewHolder, List<SwipeHelper.SwipeButton> buffer) {
                buffer.add(new SwipeHelper.SwipeButton(getString(R.string.delete), 0, Color.parseColor("#FF3C30"), position -> {
                    deleteItem(position);
                }));
            }

            private void deleteItem(int position) {
                TransferTaskManager.getSharedManager().deleteUploadItem(position);
                // Clears the helper's swiped-row state once the row has been removed.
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

    private void refreshAll() {
        adapter.notifyDataSetChanged();
    }

    private void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onProgress(int position) {
        // View.post runs the row refresh on the UI thread, whatever thread reports progress.
        _viewBinding.rv.post(() -> {
            refreshItem(position);
        });
    }

    @Override
    public void onFinish() {
        //更新上传列表
        _viewBinding.rv.post(this::refreshAll);
    }

    @Override
    public boolean isCancelled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Removing the observer stops later callbacks from posting to a RecyclerView that is no
        // longer shown.
        super.onDestroyView();
        //移除观察者
        TransferTaskManager.getSharedManager().removeObserver(this);
    }
}
