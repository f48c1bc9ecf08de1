/*
 * Static helpers that build ModalDialogs for network and live-stream failures. Most of them go
 * through the private show(), which returns null without showing anything when the activity is
 * already destroyed. The only shared state is noNetworkDialog, which showIfNoNetwork and
 * dismissNoNetwork use so that repeated checks keep one prompt. Every other method creates a new
 * dialog per call and returns it, so the caller can dismiss it.
 */
package com.xh.hotme.live.dialog;

import android.app.Activity;
import android.content.Context;

import com.xh.hotme.R;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.widget.ModalDialog;

/**
 * 网络异常与直播异常提示弹窗
 * The action dialogs call their listener with code 1 when the positive button is pressed and not
 * at all on cancel. The soft-AP dialog reports both buttons (1 = open Wi-Fi settings, 0 = cancel).
 */
public class NoNetworkDialog {

    /**
     * Here code is 1 for the positive button or 0 for the soft-AP cancel; ResolutionDialog passes
     * a height instead. No method in this class passes params.
     */
    public interface OnResultListener {
        void onResult(int code, Object... params);
    }

    /** The one "no network" prompt shown by showIfNoNetwork, dismissed by dismissNoNetwork. */
    private static ModalDialog noNetworkDialog;

    /** Shows the no-network prompt when the phone has no usable network; true if it did. */
    public static boolean checkNoNetwork(Activity activity) {
        // Returns false at once when a network is usable. Otherwise each call opens a new prompt,
        // so calling it repeatedly stacks dialogs.
        if (NetUtil.isConnectedAvailableNetwork()) {
            return false;
        }
        showNoNetworkDialog(activity);
        return true;
    }

    /** Like checkNoNetwork, but keeps a single prompt open however often it is called. */
    public static boolean showIfNoNetwork(Activity activity) {
        if (NetUtil.isConnectedAvailableNetwork()) {
            return false;
        }
        // A new prompt replaces the stored one only when there is none or the user has closed it.
        // If the activity was destroyed, the stored value becomes null and the next call tries
        // again.
        if (noNetworkDialog == null || !noNetworkDialog.isShowing()) {
            noNetworkDialog = showNoNetworkDialog(activity);
        }
        return true;
    }

    /**
     * Clears the reference even when the prompt was already closed, so the next showIfNoNetwork
     * creates a new one instead of keeping a stale dialog.
     */
    public static void dismissNoNetwork() {
        if (noNetworkDialog != null) {
            if (noNetworkDialog.isShowing()) {
                noNetworkDialog.dismiss();
            }
            noNetworkDialog = null;
        }
    }

    /**
     * Identical to showNoNetworkDialog.
     */
    public static ModalDialog showDialog(Activity activity) {
        return showNoNetworkDialog(activity);
    }

    public static ModalDialog showNoNetworkDialog(Activity activity) {
        // The negative id 0 leaves only the acknowledge button, and the null listener means
        // nothing is reported when it is pressed.
        return show(activity, R.string.phone_no_network_title, R.string.phone_no_network_message, R.string.know, 0, null);
    }

    /** The phone is on the camera's hotspot, which has no internet. */
    public static ModalDialog showSoftApDialog(Activity activity, OnResultListener listener) {
        // Built here rather than through show(), because show() never reports the negative button
        // and this dialog must report cancel as 0.
        if (BaseAppUtil.isDestroy(activity)) {
            return null;
        }
        ModalDialog dialog = new ModalDialog(activity);
        dialog.setTitle(activity.getString(R.string.info_switch_avalible_network));
        dialog.setMessage(activity.getString(R.string.info_switch_avalible_network_for_camera_softap));
        dialog.setNegativeButton(activity.getString(R.string.cancel), v -> {
            if (listener != null) listener.onResult(0);
        });
        dialog.setPositiveButton(activity.getString(R.string.setting), v -> {
            if (listener != null) listener.onResult(1);
        });
        dialog.show();
        return dialog;
    }

    public static ModalDialog showRestartDevice(Activity activity, OnResultListener listener) {
        // Shares its title and buttons with showCameraRestartDialog; only the message text
        // differs.
        return show(activity, R.string.info_camera_network_exception, R.string.restart_camera_on_live_stream_exception, R.string.record_restart, R.string.cancel, listener);
    }

    public static ModalDialog showCameraRestartDialog(Activity activity, OnResultListener listener) {
        return show(activity, R.string.info_camera_network_exception, R.string.info_camera_network_exception_message, R.string.record_restart, R.string.cancel, listener);
    }

    public static ModalDialog showStopRecord(Activity activity, OnResultListener listener) {
        return show(activity, R.string.stop_record_title, R.string.info_connect_live_server_exception_message, R.string.stop_record, R.string.cancel, listener);
    }

    public static ModalDialog showRetryPreview(Activity activity, OnResultListener listener) {
        return show(activity, R.string.info_live_fail, R.string.info_live_fail_message, R.string.retry, R.string.cancel, listener);
    }

    /**
     * Shows the same title, message and buttons as showRetryPreview, showPullStreamErrorDialog and
     * showStartLiveFailedDialog.
     */
    public static ModalDialog showAddPushUrl(Activity activity, OnResultListener listener) {
        return show(activity, R.string.info_live_fail, R.string.info_live_fail_message, R.string.retry, R.string.cancel, listener);
    }

    public static ModalDialog showPauseLiveDialog(Activity activity, OnResultListener listener) {
        return show(activity, R.string.info_pause_live_title, R.string.info_pause_live_message, R.string.info_pause_live_message_btn, R.string.cancel, listener);
    }

    public static ModalDialog showStopLiveDialog(Activity activity, OnResultListener listener) {
        return show(activity, R.string.info_stop_live_title, R.string.info_stop_live_message, R.string.confirm, R.string.cancel, listener);
    }

    public static ModalDialog showLiveServerErrorDialog(Activity activity, OnResultListener listener) {
        // Negative id 0, so only the confirm button shows.
        return show(activity, R.string.info_connect_live_server_exception, R.string.info_connect_live_server_exception_message, R.string.confirm, 0, listener);
    }

    public static ModalDialog showPullStreamErrorDialog(Activity activity, OnResultListener listener) {
        return show(activity, R.string.info_live_fail, R.string.info_live_fail_message, R.string.retry, R.string.cancel, listener);
    }

    public static ModalDialog showStartLiveFailedDialog(Activity activity, OnResultListener listener) {
        return show(activity, R.string.info_live_fail, R.string.info_live_fail_message, R.string.retry, R.string.cancel, listener);
    }

    /** negative 0 leaves only the positive button. */
    private static ModalDialog show(Activity activity, int title, int message, int positive, int negative, OnResultListener listener) {
        // Null tells the caller that nothing was shown, so every caller of these helpers must
        // allow for a null dialog.
        if (BaseAppUtil.isDestroy(activity)) {
            return null;
        }
        Context context = activity;
        ModalDialog dialog = new ModalDialog(context);
        dialog.setTitle(context.getString(title));
        dialog.setMessage(context.getString(message));
        if (negative != 0) {
            // No listener is attached, so pressing the negative button reports nothing to the
            // caller.
            dialog.setNegativeButton(context.getString(negative), null);
        }
        dialog.setPositiveButton(context.getString(positive), v -> {
            // The positive button always reports code 1 with no params; a null listener ignores
            // it.
            if (listener != null) listener.onResult(1);
        });
        if (negative == 0) {
            // Runs after both buttons are set, so the dialog is left with only the positive
            // button.
            dialog.hideNegativeButton();
        }
        dialog.show();
        return dialog;
    }
}
