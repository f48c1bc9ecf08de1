/*
 * Relays download events to the owning VersionUpdateDialog and updates its progress bar and
 * download button. Each callback posts its work to a Handler on the main looper, so the view
 * changes run on the UI thread. On completion it installs unless the downloader was cancelled,
 * then shows an install button. On abort it resets the bar and shows a retry button. Both paths
 * reattach the saved downloadClickListener, which onDownloadClick removed when the download
 * started.
 */
package com.xh.hotme.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.xh.hotme.listener.IProgressListener;
import com.xh.hotme.utils.AppTrace;

public class DownloadProgressListener implements IProgressListener {

    /**
     * The dialog whose public view fields and downloader are read directly; they are only set once
     * its show() has run.
     */
    private final VersionUpdateDialog owner;

    public DownloadProgressListener(VersionUpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        new Handler(Looper.getMainLooper()).post(() -> showCompleteState());
    }

    @Override
    public void onProgressUpdate(long progress, long totalSoFarBytes, long totalBytes) {
        new Handler(Looper.getMainLooper()).post(() -> showProgress(progress));
    }

    private void showCompleteState() {
        AppTrace.d(VersionUpdateDialog.getTag(), "onComplete");
        try {
            // The cancelled flag is set when the dialog is dismissed or replaced, so a download
            // finishing after that does not start the installer.
            if (!owner.downloader.isCancelled()){
                //安装
                owner.downloader.install();
            }
            if (this.owner.progressBar != null) {
                this.owner.progressBar.setVisibility(View.GONE);
            }
            owner.downloadButton.setVisibility(View.VISIBLE);
            owner.downloadButton.setText("安装");
            //安装动作支持反复点击触发
            owner.downloadButton.setOnClickListener(owner.downloadClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAbortState() {
        AppTrace.d(VersionUpdateDialog.getTag(), "download abort....");
        try {
            // Progress is reset to 0 so a retried download starts from an empty bar.
            owner.progressBar.setProgress(0);
            owner.progressBar.setVisibility(View.GONE);
            owner.downloadButton.setVisibility(View.VISIBLE);
            owner.downloadButton.setText("重新下载");
            //恢复点击监听，以便重新下载
            owner.downloadButton.setOnClickListener(owner.downloadClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgress(long progress) {
        AppTrace.d(VersionUpdateDialog.getTag(), "progress: " + progress);
        try {
            // The raw progress value is narrowed to int and used unscaled, so it only fills the
            // bar correctly when it falls within the bar's own range.
            owner.progressBar.setProgress((int)progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void abort(String errorMsg) {
        // errorMsg is not used; every abort leads to the same retry state.
        new Handler(Looper.getMainLooper()).post(() -> showAbortState());
    }
}
