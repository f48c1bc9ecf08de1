/*
 * Lets the user power a camera on, power it off or reboot it, keeping the believed power state in
 * powerOn and showing it through the button styles. On start it guesses the state from cached
 * camera info, then asks the device for status; either a reply through onWeldarelInfo or a
 * 10-second statusTimeoutTask settles it. Power-on is sent through BleManager, while power-off,
 * reboot and status go through DeviceApiManager. Each power or reboot command arms a 20-second
 * requestTimeoutTask, which the matching EventBus event cancels before it changes powerOn. Every
 * state change ends in updatePowerButtons.
 */
package com.xh.hotme.me.camsetting;

import app.listener.WeldarelCallback;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.WeldarelInfo;
import com.xh.hotme.bluetooth.bean.PoweroffRequestBean;
import com.xh.hotme.bluetooth.bean.RestartRequestBean;
import com.xh.hotme.bluetooth.bean.WeldarelInfoRequestBean;
import com.xh.hotme.bluetooth.event.DeviceWeldarelStartEvent;
import com.xh.hotme.bluetooth.event.PowerOffEvent;
import com.xh.hotme.bluetooth.event.RebootEvent;
import com.xh.hotme.bluetooth.event.WeldarelInfoOutEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.ActivityPowerOnOffBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.BluetoothLoadingDialog;

import api.DeviceApiManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.ble.BleManager;
import app.ble.CommandDispatcher;

@Dismissible
public class PowerOnOffActivity extends BaseActivity<ActivityPowerOnOffBinding> implements WeldarelCallback {
    public BluetoothLoadingDialog loadingDialog;
    /**
     * Set by cached camera info at start, by a status reply or by a launch event. Cleared by
     * power-off, reboot, status timeout and WeldarelInfoOutEvent.
     */
    public boolean powerOn = false;

    public String timeoutMessage;

    @Override
    public void initData() {
        // Any cached camera info counts as powered on until the device answers; the real state
        // comes later from onWeldarelInfo or the status timeout.
        if(DeviceManager.getCameraInfo("") != null) {
            powerOn = true;
        }else{
            powerOn = false;
        }
        updatePowerButtons();
        // Posting to _handler runs the status request after initData has returned, once the
        // buttons already show the guessed state.
        _handler.post(new Runnable() {
            @Override
            public void run() {
                requestWeldarelStatus();
            }
        });
    }

    /**
     * Greys out the action matching the current state: when on, power-on text and icon turn grey
     * and power-off is black, and when off the reverse. Clicks stay enabled; the request methods
     * check powerOn themselves and show a toast instead.
     */
    private void updatePowerButtons() {
        if (powerOn){
            viewBinding.tvPowerOn.setTextColor(getResources().getColor(R.color.color_C5C5C5));
            viewBinding.ivPowerOn.setImageResource(R.mipmap.photo_open_gray);

            viewBinding.tvPowerOff.setTextColor(getResources().getColor(R.color.black));
            viewBinding.ivPowerOff .setImageResource(R.mipmap.photo_close);
        }else{
            viewBinding.tvPowerOn.setTextColor(getResources().getColor(R.color.black));
            viewBinding.ivPowerOn.setImageResource(R.mipmap.photo_open);

            viewBinding.tvPowerOff.setTextColor(getResources().getColor(R.color.color_C5C5C5));
            viewBinding.ivPowerOff.setImageResource(R.mipmap.photo_close_gray);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {

        // Registers for onWeldarelInfo callbacks. It is removed again in onDestroy.
        CommandDispatcher.addWeldarelListener(this);
        timeoutMessage = getString(R.string.request_timeout);
        viewBinding.titleBar.tvTitle.setText(R.string.remote_device_on_off_title);
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        viewBinding.btnPowerOn.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // When Constants.ACCESS_MODEL is 1, power-on stops at a toast before any command
                // is built; power-off and reboot have no such check here.
                if (Constants.ACCESS_MODEL == 1) {
                    ToastUtil.s(getString(R.string.remote_model_offline_message));
                    return true;
                }
                requestPowerOn();
                return true;
            }
        });
        viewBinding.btnPowerOff.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                requestPowerOff();
                return true;
            }
        });
        viewBinding.btnReboot.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                requestReboot();
                return true;
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The status loading dialog otherwise closes only after power-off completes, a status
        // reply arrives or the status request times out.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Both dialog helpers skip work once the activity is destroyed and switch to the UI thread, so
     * they can be called from any thread.
     */
    private void dismissConnectingDialog() {
        AppTrace.d(TAG,"dismissConnectingDialog");
        if(!BaseAppUtil.isDestroy(this)){
            runOnUiThread(()->{
                hideLoadingDialog();
            });
        }
    }

    private void showConnectingDialog(String msg) {
        AppTrace.d(TAG,"showConnectingDialog: " + msg);
        if(!BaseAppUtil.isDestroy(this)){
            PowerOnOffActivity activity = this;
            runOnUiThread(()->{
                activity.showLoadingDialog(msg);
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommandDispatcher.removeWeldarelListener(this);
    }

    // Fires when a power or reboot request gets no answer in time
    public final Runnable requestTimeoutTask = () -> {
        onPowerOnTimeout();
    };
    // Fires when no device status arrives in time; the device is then treated as off
    public final Runnable statusTimeoutTask = () -> {
        onStatusTimeout();
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPowerOff(PowerOffEvent event){
        AppTrace.d(TAG,"onPowerOff");
        if(_handler != null) {
            _handler.removeCallbacks(requestTimeoutTask);
        }
        powerOn = false;
        if(!BaseAppUtil.isDestroy(this)){
            if(_handler != null) {
                _handler.post(() -> {
                    onPowerOffDone();
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRebootEvent(RebootEvent event ) {
        if(_handler != null) {
            _handler.removeCallbacks(requestTimeoutTask);
        }
        if(BaseAppUtil.isDestroy(this)){
            return;
        }
        powerOn = false;
        DialogUtil.dismissDialog();
        updatePowerButtons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onWeldarelInfoOutEvent( WeldarelInfoOutEvent event ){
        if(BaseAppUtil.isDestroy(this) ){
            return;
        }
        powerOn = false;
        updatePowerButtons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeldarelStart(DeviceWeldarelStartEvent event) {
        AppTrace.d(TAG,"onWeldarelStart");
        if(_handler != null) {
            _handler.removeCallbacks(requestTimeoutTask);
        }
        if(!BaseAppUtil.isDestroy(this)){
            if(_handler != null) {
                _handler.post(() -> {
                    onDeviceLaunched();
                });
            }
        }

    }



    /**
     * Only a device believed off gets the command; the timeout and progress dialog start only when
     * sendPowerOn reports success, so a failed send shows nothing at all. Power-off below follows
     * the same pattern for a device believed on.
     */
    private void requestPowerOn() {
        if (powerOn) {
            ToastUtil.s(getString(R.string.info_device_had_been_power_on));
        } else {
            if (BleManager.getInstance().sendPowerOn()) {
                _handler.postDelayed(requestTimeoutTask, 20 * 1000);
                DialogUtil.showDialog(getString(R.string.loading_request_power_on));
            }
        }
    }

    public final void requestPowerOff() {
        if (!powerOn) {
            ToastUtil.s(getString(R.string.info_device_had_been_power_off));
        } else {
            if (DeviceApiManager.sendCommand(new PoweroffRequestBean())) {
                _handler.postDelayed(requestTimeoutTask, 20 * 1000);
                DialogUtil.showDialog(getString(R.string.loading_request_power_off));
            }
        }
    }

    /**
     * Reboot first checks the connection and shows the disconnect dialog if it is down. After a
     * sent command, ACCESS_MODEL 0 waits for RebootEvent under the 20-second timeout; any other
     * value shows a toast and closes the screen at once.
     */
    public final void requestReboot() {
        if (!powerOn) {
            ToastUtil.s(getString(R.string.info_device_had_been_power_off));
        } else {
            if(!DeviceApiManager.isConnected()) {
                showDisconnectDialog();
                return;
            }
            if (DeviceApiManager.sendCommand(new RestartRequestBean())) {
                if(Constants.ACCESS_MODEL == 0){
                    _handler.postDelayed(requestTimeoutTask, 20 * 1000);
                    DialogUtil.showDialog(getString(R.string.loading_request_reboot));
                } else {
                    ToastUtil.s("请等待重启成功再试");
                    finish();
                }


            }
        }
    }

    private void requestWeldarelStatus() {
        // On a failed send only a toast appears and powerOn keeps the guess made from cached
        // camera info.
        if (!DeviceApiManager.sendCommand(new WeldarelInfoRequestBean())) {
            ToastUtil.s(getString(R.string.info_bluetooth_disconnected));
        } else {
            // If no onWeldarelInfo arrives within 10 s, onStatusTimeout treats the device as off.
            _handler.postDelayed(statusTimeoutTask, 10 * 1000);
            showConnectingDialog("正在获取相机状态...");
        }
    }

    /**
     * Runs when no reply event arrives within 20 s; it closes the dialog and shows the timeout
     * text but leaves powerOn unchanged.
     */
    private void onPowerOnTimeout() {
        DialogUtil.dismissDialog();
        ToastUtil.s(timeoutMessage);
    }

    public final void onPowerOffDone() {
        DialogUtil.dismissDialog();
        dismissConnectingDialog();
        // The success toast appears only while this activity is in the foreground, as the event
        // may arrive after the user has moved on.
        if (BaseAppUtil.isForegroundActivity(PowerOnOffActivity.this, getClass().getName()))
        {
            ToastUtil.s(getString(R.string.device_power_off_success));
        }

        updatePowerButtons();
    }

    /**
     * Besides marking the device off, it posts WeldarelInfoOutEvent so other subscribers also
     * treat the device as off.
     */
    private void onStatusTimeout() {
        DialogUtil.dismissDialog();
        dismissConnectingDialog();
        powerOn = false;
        updatePowerButtons();
        EventBus.getDefault().post(new WeldarelInfoOutEvent());
    }

    public final void onWeldarelStatusDone() {
        dismissConnectingDialog();
        DialogUtil.dismissDialog();
        updatePowerButtons();
    }

    /**
     * The powerOn check makes repeated launch events harmless: only the first toasts, sets the
     * flag and asks for fresh status. No statusTimeoutTask is armed for that status request.
     */
    public final void onDeviceLaunched() {
        if (!powerOn) {
            ToastUtil.s(getString(R.string.device_launch_success));
            powerOn = true;
            DeviceApiManager.sendCommand(new WeldarelInfoRequestBean());
            DialogUtil.dismissDialog();
            updatePowerButtons();
        }
    }

    /**
     * Empty; showLoadingDialog routes the dialog's click callback here.
     */
    public static void onLoadingCancel(DialogInterface dialogInterface, int i) {

    }

    public final void hideLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        // Cleared even when the dialog was not showing, so showLoadingDialog always builds a new
        // one.
        loadingDialog = null;
    }

    public final void showLoadingDialog(String message) {
        // A dialog that is still showing is dismissed first, so two loading dialogs never stack.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }

        loadingDialog = new BluetoothLoadingDialog(this);
        loadingDialog.setMessage(message);
        loadingDialog.setOnClickListener((dialogInterface, i) -> {
            PowerOnOffActivity.onLoadingCancel(dialogInterface, i);
        });
        loadingDialog.show();
    }


    @Override
    public void onWeldarelInfo(WeldarelInfo info) {

        // A status reply means powered on; a failed one (null) means off. Removing statusTimeoutTask
        // stops it from flipping the state afterwards.
        powerOn = info != null;
        if(_handler != null) {
            _handler.removeCallbacks(statusTimeoutTask);
        }
        // powerOn and the timeout are handled even after destruction; only the dialog and button
        // refresh are skipped.
        if(!BaseAppUtil.isDestroy(this)){
            if(_handler != null) {
                _handler.post(() -> {
                    onWeldarelStatusDone();
                });
            }
        }
    }
}
