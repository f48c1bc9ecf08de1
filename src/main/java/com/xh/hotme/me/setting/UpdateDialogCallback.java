/*
 * Receives update dialog events for SettingActivity; all three callbacks are empty, so download,
 * cancel and dismiss do nothing here.
 */
package com.xh.hotme.me.setting;

import com.xh.hotme.widget.VersionUpdateDialog;

public class UpdateDialogCallback implements VersionUpdateDialog.UpdateCallback {

    public final SettingActivity activity;

    public UpdateDialogCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownload() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void dismiss() {
    }
}
