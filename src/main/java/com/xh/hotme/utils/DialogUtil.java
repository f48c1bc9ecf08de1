package com.xh.hotme.utils;

import android.app.Activity;

import com.xh.hotme.base.ActivityStackManager;
import com.xh.hotme.widget.LoadingDialog;

/**
 * One app-wide loading dialog, shown over the top activity. A new showDialog replaces the one
 * showing; dismissDialog closes it. Both run on the main thread.
 */
public class DialogUtil {

    private static LoadingDialog loadingDialog;

    public static void showDialog(String message) {
        MainHandler.runOnUiThread(() -> {
            Activity activity = ActivityStackManager.impl.getTopActivity();
            if (BaseAppUtil.isDestroy(activity)) {
                return;
            }
            closeDialog();
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setMessage(message);
            loadingDialog.show();
        });
    }

    public static void dismissDialog() {
        MainHandler.runOnUiThread(DialogUtil::closeDialog);
    }

    private static void closeDialog() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // its activity's window is already gone
                AppTrace.e("DialogUtil", e.getLocalizedMessage());
            }
            loadingDialog = null;
        }
    }
}
