/*
 * Records the current time as the upgrade show time through PrefsUtil when the version-update
 * dialog reports a download or a cancel. MainActivity passes in a new instance each time it shows
 * the dialog.
 */
package com.xh.hotme.main;

import com.xh.hotme.utils.PrefsUtil;
import com.xh.hotme.widget.VersionUpdateDialog;

/**
 * 版本升级弹窗处理回调
 * 主要是记录升级弹窗展示时间
 */
public class DialogCloseListener implements VersionUpdateDialog.UpdateCallback {

    private final MainActivity activity;

    public DialogCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownload() {
        PrefsUtil.getInstance().setUpgradeShowTime(System.currentTimeMillis());
    }

    /**
     * A plain dismiss records no show time, unlike onDownload and cancel.
     */
    @Override
    public void dismiss() {
    }

    @Override
    public void cancel() {
        PrefsUtil.getInstance().setUpgradeShowTime(System.currentTimeMillis());
    }

}
