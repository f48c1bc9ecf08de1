/*
 * Shows the camera's automatic video upload as one of three panels (nothing to upload, in progress
 * with a percentage, finished), chosen by uploadState. Shortly after the view is built it asks the
 * device for upload status. Each AutoUploadStatusEvent that reports a running upload shows its
 * progress and schedules another poll one second later, so polling goes on until the device
 * reports no upload or a forced end. A forced end that lists failures offers to restart the
 * upload, and AutoUploadStartEvent resumes polling. All delayed tasks run on _handler and are
 * cleared in onDestroy.
 */
package com.xh.hotme.me.camsetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bluetooth.bean.AutoUploadStatusRequestBean;
import com.xh.hotme.bluetooth.bean.StartAutoUploadRequestBean;
import com.xh.hotme.bluetooth.event.AutoUploadStartEvent;
import com.xh.hotme.bluetooth.event.AutoUploadStatusEvent;
import com.xh.hotme.databinding.ActivityCameraVideoUploadBinding;
import com.xh.hotme.databinding.LayoutCameraVideoUploadEmptyBinding;
import com.xh.hotme.databinding.LayoutCameraVideoUploadFinishBinding;
import com.xh.hotme.databinding.LayoutCameraVideoUploadProcessBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.widget.ModalDialog;

import api.DeviceApiManager;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Dismissible
public class VideoUploadStatusActivity extends BaseActivity<ActivityCameraVideoUploadBinding> {
    private static final int STATUS_NONE = 0;
    private static final int STATUS_UPLOADING = 1;
    private static final int STATUS_COMPLETE = 2;

    public LayoutCameraVideoUploadEmptyBinding emptyBinding;
    public LayoutCameraVideoUploadProcessBinding processBinding;
    public LayoutCameraVideoUploadFinishBinding finishBinding;

    /**
     * Starts as uploading so the first status request goes out; requestUploadStatus sends nothing
     * in any other state.
     */
    public int uploadState = STATUS_UPLOADING;
    public ModalDialog errorDialog;

    public boolean uploadRequested = false;

    /**
     * A null context returns without starting anything.
     */
    public static void start(Context activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, VideoUploadStatusActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {


    }

    /**
     * Closes the loading dialog 20 s after a start-upload command is sent; errors while dismissing
     * are printed and swallowed.
     */
    public final Runnable dismissDialogTask = () -> {
        dismissLoadingDialog();
    };

    private static void dismissLoadingDialog() {
        try {
            DialogUtil.dismissDialog();
        } catch (Throwable w) {
            w.printStackTrace();
        }
    }

    /**
     * Setting complete before finishing makes any poll still pending send nothing, since
     * requestUploadStatus only sends while uploading.
     */
    private void onOkClicked(View v) {
        uploadState = STATUS_COMPLETE;
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        viewBinding.titleBar.tvTitle.setText(R.string.video_upload);
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        // All three layout bindings bind to the same root, so the panels live in one layout and
        // updateUploadView switches between them by visibility.
        emptyBinding = LayoutCameraVideoUploadEmptyBinding.bind(viewBinding.getRoot());
        processBinding = LayoutCameraVideoUploadProcessBinding.bind(viewBinding.getRoot());
        finishBinding = LayoutCameraVideoUploadFinishBinding.bind(viewBinding.getRoot());
        finishBinding.btnOk.setOnClickListener(this::onOkClicked);

        uploadState = STATUS_UPLOADING;
        // Shows the progress panel at 0% until the first status reply arrives.
        updateUploadView(0);

        _handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestUploadStatus();
            }
        }, 100);


    }

    // Polls the upload status again while the upload is running
    public final Runnable refreshStatusTask = () -> {
        refreshStatusSafely();
    };

    /**
     * Exceptions from a poll are swallowed so they cannot escape the handler task; the next poll
     * is scheduled only by a status event.
     */
    private void refreshStatusSafely() {
        try {
            requestUploadStatus();
        } catch (Throwable w) {

        }
    }


    /**
     * Needs a live connection. On a successful send a 20-second dialog dismissal is scheduled; on
     * failure a disconnect toast is shown.
     */
    public final void requestStartUpload() {
        if(!DeviceApiManager.isConnected()){
            showDisconnectDialog();
            return;
        }
        StartAutoUploadRequestBean requestBean = new StartAutoUploadRequestBean();

        if (DeviceApiManager.sendCommand(requestBean)) {
            _handler.postDelayed(dismissDialogTask, 20 * 1000);
        } else {
            showDisconnectToast();
        }
    }

    public final void requestUploadStatus() {
        if (uploadState == STATUS_UPLOADING) {
            AutoUploadStatusRequestBean requestBean = new AutoUploadStatusRequestBean();

            if (DeviceApiManager.sendCommand(requestBean)) {
                // The loading dialog is only shown for the first status request
                if (!uploadRequested) {
                    uploadRequested = true;
                    DialogUtil.showDialog(getString(R.string.check_upload_file_status));
                }
            } else {
                AppTrace.d(TAG, "send fail");
            }
        }
    }

    /**
     * Has only a positive button; pressing it sends the start-upload command again before closing
     * the dialog.
     */
    public final void showUploadErrorDialog() {
        errorDialog = new ModalDialog(this);
        errorDialog.setTitle(getString(R.string.video_clip_title_help));
        errorDialog.setMessage(getString(R.string.video_upload_error_message));
        errorDialog.hideNegativeButton();

        errorDialog.setPositiveButton(getString(R.string.ok), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                requestStartUpload();
                errorDialog.dismiss();
                return true;
            }
        });
        errorDialog.show();
    }

    /**
     * Exactly one panel is visible for each known state. Progress is used as given, so 37 sets the
     * bar to 37 and the text to "37%". Any other uploadState value leaves visibility untouched.
     */
    public final void updateUploadView(int progress) {
        if (uploadState == STATUS_COMPLETE) {
            processBinding.layoutProcessing.setVisibility(View.GONE);
            emptyBinding.layoutEmpty.setVisibility(View.GONE);
            finishBinding.layoutFinish.setVisibility(View.VISIBLE);
        } else if (uploadState == STATUS_UPLOADING) {
            processBinding.layoutProcessing.setVisibility(View.VISIBLE);
            finishBinding.layoutFinish.setVisibility(View.GONE);
            emptyBinding.layoutEmpty.setVisibility(View.GONE);

            processBinding.progressBar.setProgress(progress);
            String text = progress + "%";
            processBinding.tvProgress.setText(text);
        } else if (uploadState == STATUS_NONE) {
            emptyBinding.layoutEmpty.setVisibility(View.VISIBLE);
            processBinding.layoutProcessing.setVisibility(View.GONE);
            finishBinding.layoutFinish.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoUploadStatusEvent(AutoUploadStatusEvent event) {
        // Every status reply closes the loading dialog first, whatever it reports.
        DialogUtil.dismissDialog();
        if (!event.hasUpload) {
            uploadState = STATUS_NONE;
            updateUploadView(0);
        } else {
            // Each in-progress reply schedules exactly one poll 1 s later, so replies at 40% and
            // then 55% keep the cycle going until the device reports a forced end or no upload.
            if (!event.isForceEnd) {
                uploadState = STATUS_UPLOADING;
                updateUploadView(event.progress);
                _handler.postDelayed(refreshStatusTask, 1000);
            } else {

                // A non-empty failed list after a forced end opens the error dialog and leaves
                // uploadState as uploading, so a restart can poll again.
                if (event.failed != null && !event.failed.isEmpty()) {
                    showUploadErrorDialog();
                } else {
                    uploadState = STATUS_COMPLETE;
                    updateUploadView(100);
                }

            }
        }
    }



    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(_handler != null) {
            // A null token removes every pending task, including polls and the dismiss timer, so
            // none of them runs after destruction.
            _handler.removeCallbacksAndMessages(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartAutoUploadEvent(AutoUploadStartEvent event) {
        AppTrace.d(TAG, "onStartAutoUploadEvent");
        // Resets to uploading before asking, so a previous none or complete state does not block
        // the request; uploadRequested stays true, so no loading dialog appears again.
        _handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                uploadState = STATUS_UPLOADING;
                requestUploadStatus();
            }
        }, 100);
    }
}
