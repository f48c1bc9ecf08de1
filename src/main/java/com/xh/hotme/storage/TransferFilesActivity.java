/*
 * Shows the progress of the running camera-to-phone download in the title bar by polling
 * ConnectLogic every 500 ms on the main looper. The activity closes when a
 * CameraFilesDownloadedEvent arrives. Polling ends by itself once isDownloading turns false, and
 * that last pass shows the completion text.
 */
package com.xh.hotme.storage;

import android.os.Handler;
import android.os.Looper;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bluetooth.event.CameraFilesDownloadedEvent;
import com.xh.hotme.databinding.ActivityTransferfilesBinding;
import com.xh.hotme.http.ConnectLogic;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The camera -> phone transfer under way (started by ConfirmDownloadActivity): its progress in
 * the title bar, until the transfer ends.
 */
@Dismissible
public class TransferFilesActivity extends BaseActivity<ActivityTransferfilesBinding> {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The runnable re-posts itself only while a download is running, so the loop ends after the
     * first pass that finds none.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            showProgress();
            if (ConnectLogic.getInstance().isDownloading()) {
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    public void initData() {
        handler.post(progressRunnable);
    }

    @Override
    public void initView() {
        viewBinding.titleBar.tvTitle.setText(R.string.camera_video_transfer);
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
    }

    private void showProgress() {
        ConnectLogic logic = ConnectLogic.getInstance();
        if (logic.isDownloading()) {
            // The session progress is a fraction that is truncated to a whole percent: 0.437 gives
            // 43 and shows "43%".
            viewBinding.titleBar.tvRight.setText((int) (logic.getSessionProgress() * 100) + "%");
        } else {
            viewBinding.titleBar.tvRight.setText(R.string.download_complete);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDownloaded(CameraFilesDownloadedEvent event) {
        // The view is refreshed one last time before the toast and the close.
        showProgress();
        ToastUtil.s(getString(R.string.download_complete));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending poll, so it cannot touch the views after the activity is destroyed.
        handler.removeCallbacks(progressRunnable);
        super.onDestroy();
    }
}
