/*
 * Shows an app-update dialog built from a VersionResultBean and drives the download and install
 * through an ApkDownloader. show() closes any earlier dialog, inflates the layout, keeps the views
 * in public fields and creates a fresh downloader, so a DownloadProgressListener can update those
 * same views. The download click installs an APK that is already downloaded, or opens the
 * unknown-sources settings page when install permission is missing. Otherwise it starts a download
 * and detaches the click listener until the progress listener restores it. Dismissing the current
 * dialog marks the downloader cancelled, and the UpdateCallback is told about download, cancel and
 * dismiss.
 */
package com.xh.hotme.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xh.hotme.R;
import com.xh.hotme.bean.VersionResultBean;
import com.xh.hotme.utils.ApkDownloader;
import com.xh.hotme.utils.DensityUtil;

/**
 * 版本更新弹窗的处理
 */
public class VersionUpdateDialog {

    public static final String TAG = "p";

    /**
     * Replaced on each show(); onDialogDismiss compares against it so a dismissal of some other
     * DialogInterface does not cancel the current downloader.
     */
    public Dialog dialog;

    public ImageView cancelButton; // 取消更新

    public TextView titleView;

    public TextView contentView;

    public ImageView titleBgView;

    public TextView downloadButton; // 更新按钮

    public ProgressBar progressBar;

    public ApkDownloader downloader;

    /**
     * Kept so DownloadProgressListener can reattach it after a download completes or aborts.
     */
    public View.OnClickListener downloadClickListener;

    /**
     * dismissDialog sets this to null, so onDialogDismiss only calls dismiss() if a callback is
     * still set when the dismiss listener runs.
     */
    public UpdateCallback callback;

    public static String getTag() {
        return TAG;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            callback = null;
        }
    }

    public void cancelDownload(){
        downloader.install();
    }

    /**
     * Dismissing here fires onDialogDismiss, which marks the downloader cancelled.
     */
    private void onCancelClick(View v) {
        if (callback != null) {
            callback.cancel();
        }
        dismissDialog();
    }

    private void onDownloadClick(Context context, View v) {
        // The button stays hidden during a download and is shown again here only when the APK is
        // already present; otherwise the progress listener shows it.
        downloadButton.setVisibility(View.GONE);
        if (callback != null) {
            callback.onDownload();
        }
        if (downloader != null) {
            if (downloader.isApkDownloaded()) {
                downloadButton.setVisibility(View.VISIBLE);
                downloadButton.setText("安装");
                // A cancelled downloader skips installing even though the button now reads
                // install.
                if (!downloader.isCancelled()) {
                    // 安装应用
                    boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                    if (hasInstallPermission) {
                        downloader.install();
                    } else {
                        // 无安装权限时，打开设置页申请安装未知来源应用的权限
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        ((Activity) context).startActivityForResult(intent, 2004);
                    }
                }
            } else {
                progressBar.setVisibility(View.VISIBLE);
                //如果已经启用下载，则不能在此执行下载动作
                downloadButton.setOnClickListener(null);
                // Each download gets a new listener bound to this dialog, so its callbacks update
                // the views held right now.
                downloader.download(new DownloadProgressListener(this));
            }
        }
    }

    private void onDialogDismiss(DialogInterface dialog) {
        //终止当前下载
        if (dialog == this.dialog) {
            // Marks the downloader so a completion that arrives later skips install in
            // DownloadProgressListener.
            downloader.setCancelled(true);
        }
        if (callback != null) {
            callback.dismiss();
        }
    }

    /**
     * 展示版本升级的提示信息
     *
     * @param context 上下文对象
     * @param bean    升级信息数据结构
     */
    public void show(Context context, VersionResultBean bean, UpdateCallback cb) {
        // Runs before the new callback is stored below; in the other order, dismissDialog would
        // clear the new cb.
        dismissDialog();
        boolean canCancelable;
        // Only a flag of exactly 1 forces the update; 0 or any other value leaves the dialog
        // cancelable.
        if (bean.getForceUpdateFlag() == 1) {
            //强制升级
            canCancelable = false;
        } else {
            //非强制更新
            canCancelable = true;
        }
        this.callback = cb;
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_common_version, null);
        dialog = new Dialog(context);
        //给弹窗启用自定义界面view
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(canCancelable);
        dialog.setCancelable(canCancelable);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 307 dp is converted to pixels for the window width.
        lp.width = DensityUtil.dip2px(307f);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        cancelButton = view.findViewById(R.id.cancel_tv); // 设置关闭按钮
        titleView = view.findViewById(R.id.title);
        contentView = view.findViewById(R.id.content);
        titleBgView = view.findViewById(R.id.lebox_upgrade_title_bg);
        downloadButton = view.findViewById(R.id.btn_download);
        progressBar = view.findViewById(R.id.progressBar);
        downloadButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        titleView.setText(context.getString(R.string.find_new_version));
        // Empty or null content leaves the layout's default text in place.
        if (!TextUtils.isEmpty(bean.getContent())) {
            contentView.setText(bean.getContent());
        }
        if (canCancelable) {
            //非强制性升级时，下载界面允许关闭
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            //强制性升级时，不能允许关闭下载的弹窗提示框
            cancelButton.setVisibility(View.GONE);
        }
        
        cancelButton.setOnClickListener(v -> onCancelClick(v));

        //保存点击监听，下载结束或中断后重新设置
        downloadClickListener = v -> onDownloadClick(context, v);
        downloadButton.setOnClickListener(downloadClickListener);

        // The previous downloader is marked cancelled before it is replaced, so a download it
        // still has running will not install.
        if (downloader != null) {
            downloader.setCancelled(true);
        }
        downloader = new ApkDownloader();
        downloader.setVersionInfo(bean);
        // Set before show() so every way the dialog can close reaches onDialogDismiss.
        dialog.setOnDismissListener(v -> onDialogDismiss(v));
        dialog.show();
    }

    public interface UpdateCallback {

        /**
         * 下载按钮被点击时回调
         */
        void onDownload();

        void cancel();

        void dismiss();
    }
}
